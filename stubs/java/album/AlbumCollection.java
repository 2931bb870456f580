// Stand-in for EasyPhotos' album (com.huantansheng.easyphotos.models.album.entity.Album, JitPack
// only), under the name the app calls it: the album's folders in the order they were first seen.
package album;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AlbumCollection {
    private final LinkedHashMap<String, AlbumFolder> folders = new LinkedHashMap<>();

    public boolean isAlbumsEmpty() {
        return folders.isEmpty();
    }

    /** Adds the folder unless one of that name is there already. */
    public void addAlbum(String name, String folderPath, String coverPath, Uri cover) {
        if (!folders.containsKey(name)) {
            folders.put(name, new AlbumFolder(name, folderPath, coverPath, cover));
        }
    }

    public AlbumFolder getAlbum(String name) {
        return folders.get(name);
    }

    public ArrayList<AlbumFolder> getAlbums() {
        return new ArrayList<>(folders.values());
    }
}
