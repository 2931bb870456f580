/*
 * Declares the camera operations that each state of the camera state machine implements, so the
 * machine can forward every call to whichever state is current and let that state decide what the
 * call does.
 */
package app.camera;

import android.view.Surface;
import android.view.SurfaceHolder;

import cameraview.CameraController;

public interface CameraState {

    void openCamera(SurfaceHolder previewSurface, float previewRatio);

    void closeCamera(SurfaceHolder previewSurface, float previewRatio);

    void startPreview();

    void stopPreview();

    void startRecording(boolean isCamera, long defaultMaxCaptureTime);

    void stopRecording();

    void focusAt(float x, float y, CameraController.FocusCallback callback);

    void setZoom(float zoom, int action);


    void stop();

    void drawFrame(Surface previewSurface, float previewRatio);

    void setPreviewSurface(SurfaceHolder previewSurface, float previewRatio);

    void setOutputPath(String path);
}
