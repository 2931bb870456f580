// Stand-in for EasyPhotos' entry class (com.huantansheng.easyphotos.EasyPhotos, JitPack only), under
// the name the app calls it: album and camera builders, saving a picture, opening a file. The
// album itself is the system's picker (see AlbumBuilder).
package album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bitmap.SaveCallback;
import loader.DynamicPresenter;
import settings.AlbumSettings;

public class AlbumLauncher {

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, DynamicPresenter imageLoader) {
        AlbumSettings.imageLoader = imageLoader;
        return new AlbumBuilder(activity, false);
    }

    public static AlbumBuilder createFragmentAlbum(Fragment fragment, boolean isShowCamera, DynamicPresenter imageLoader) {
        return createAlbum(fragment.requireActivity(), isShowCamera, imageLoader);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }

    /** Writes the bitmap as dirPath/namePrefix_<time>.png (told to the media store when asked). */
    public static void saveBitmap(Activity activity, String dirPath, String namePrefix, Bitmap bitmap,
                                  boolean notifyMedia, SaveCallback callback) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            callback.onCreateDirFailed();
            return;
        }
        File file = new File(dir, namePrefix + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            callback.onIOFailed(e);
            return;
        }
        if (notifyMedia) {
            MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
        }
        callback.onSuccess(file);
    }

    /** Opens the file with an app that views its type. */
    public static void openFile(Context context, String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(filePath)), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
