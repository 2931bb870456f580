package app.camera;

import android.content.Context;
import android.os.Environment;

import com.zy.gamapp.App;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the camera and picture helpers keep their files (under the app's own external storage,
 * made when missing) and the threads they work on.
 */
public class ThreadPoolProvider {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public static ExecutorService get() {
        return EXECUTOR;
    }

    /** Saved pictures. */
    public static String getSaveDir() {
        return dir(Environment.DIRECTORY_PICTURES);
    }

    /** Cropped pictures. */
    public static String getCropDir() {
        return dir("crop");
    }

    /** Recorded videos and photos. */
    public static String getStorageDir() {
        return dir(Environment.DIRECTORY_DCIM);
    }

    private static String dir(String name) {
        Context context = App.getAppContext();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getPath();
    }
}
