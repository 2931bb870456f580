package listener;

import android.graphics.Bitmap;

/** What the camera states hand back to the camera view: a picture taken, a video recorded. */
public interface CameraCallback {
    void onPictureTaken(Bitmap bitmap);

    void onRecordFinished(String path, Bitmap firstFrame, long duration);
}
