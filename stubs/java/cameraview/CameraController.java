// Stand-in for the device camera under the app's camera view (cameraview.CameraController): this
// host has no camera. A picture is a grey frame of the preview's size; a recording writes an empty
// video file at the path given and reports how long it ran. Focus always succeeds.
package cameraview;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.IOException;

public class CameraController {
    private static final CameraController INSTANCE = new CameraController();
    private String recordPath;
    private long recordStart;

    public interface FocusCallback {
        void focusSuccess();
    }

    /** What the camera view asks of the camera: the video bit rate and where videos go. */
    public static class Config {
        public int mediaQuality;
        public String savePath;
    }

    public static CameraController getInstance() {
        return INSTANCE;
    }

    public Bitmap takePicture() {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        return frame;
    }

    public void startRecord(String path) {
        recordPath = path;
        recordStart = System.currentTimeMillis();
    }

    /** The file recorded since startRecord, or null when none was started. */
    public String stopRecord() throws IOException {
        String path = recordPath;
        recordPath = null;
        if (path == null) return null;
        File file = new File(path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return path;
    }

    public long recordedMillis() {
        return System.currentTimeMillis() - recordStart;
    }

    public void focus(float x, float y, FocusCallback callback) {
        callback.focusSuccess();
    }
}
