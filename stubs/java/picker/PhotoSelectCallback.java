// Stand-in for EasyPhotos' SelectCallback (com.huantansheng.easyphotos, JitPack only), under the
// name the app calls it: the album's answer, the chosen photos or a cancel.
package picker;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class PhotoSelectCallback {
    /** The chosen photos; isOriginal: the user asked for the original files. */
    public abstract void onPhotosSelected(ArrayList<Photo> photos, boolean isOriginal);

    /** The album was closed without a choice. */
    public void onCancel() {
    }
}
