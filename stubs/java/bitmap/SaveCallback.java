// Stand-in for EasyPhotos' SaveBitmapCallBack (com.huantansheng.easyphotos, JitPack only), under the
// name the app calls it: how saving a picture ended.
package bitmap;

import java.io.File;
import java.io.IOException;

public interface SaveCallback {
    void onSuccess(File file);

    void onIOFailed(IOException exception);

    void onCreateDirFailed();
}
