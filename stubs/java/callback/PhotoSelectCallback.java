// Stand-in for EasyPhotos' SelectCallback (com.huantansheng.easyphotos, JitPack only) under the
// other name the app calls it (the cover video page), with the library's onResult: it is the
// picker's callback (picker.PhotoSelectCallback), so the album hands its choice to onResult.
package callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class PhotoSelectCallback extends picker.PhotoSelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    @Override
    public void onPhotosSelected(ArrayList<Photo> photos, boolean isOriginal) {
        onResult(photos, isOriginal);
    }
}
