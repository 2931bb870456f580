// Stand-in for EasyPhotos' path helper (JitPack only), under the name the app calls it: the album
// key of a folder.
package util;

import java.io.File;

public class PathUtils {
    /** The folder's own name, so that the photos of one folder share one album. */
    public static String getFolderKey(String folderPath) {
        return new File(folderPath).getName();
    }
}
