package selection;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * The photo picker's state while the album and its preview are open: every photo shown, the ones
 * picked so far (in picking order) and how many may be picked.
 */
public class SelectedPhotos {
    public static ArrayList<Photo> allPhotos = new ArrayList<>();
    public static ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /** A moment takes at most nine pictures. */
    public static int maxSelectCount = 9;

    public static void select(Photo photo) {
        photo.selected = true;
        if (!selectedPhotos.contains(photo)) {
            selectedPhotos.add(photo);
        }
    }

    public static void unselect(Photo photo) {
        photo.selected = false;
        selectedPhotos.remove(photo);
    }

    public static void clear() {
        for (Photo photo : selectedPhotos) {
            photo.selected = false;
        }
        selectedPhotos.clear();
    }
}
