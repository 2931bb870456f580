// Stand-in for EasyPhotos' Setting (com.huantansheng.easyphotos, JitPack only), under the name the
// app calls it: the album's global settings; the app sets the image engine.
package settings;

import loader.DynamicPresenter;

public class AlbumSettings {
    public static DynamicPresenter imageLoader;
}
