/*
 * This is one state of CameraStateMachine. It does camera work through the CameraController
 * singleton and changes state by calling back into the machine it was built with. Calls with empty
 * bodies are ignored while previewing, and closeCamera and stopPreview both lead to stop.
 */
package app.camera;

import android.view.Surface;
import android.view.SurfaceHolder;

import cameraview.CameraController;

/**
 * The camera shows its preview: it takes a picture (startRecording with isCamera) or starts a
 * video, which moves the machine to its recording state; stop moves it to the stopped state.
 */
public class PreviewState implements CameraState {
    private final CameraStateMachine machine;
    /**
     * This is set by setOutputPath, which must run before a video is started.
     */
    private String outputPath;

    public PreviewState(CameraStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void openCamera(SurfaceHolder previewSurface, float previewRatio) {
    }

    @Override
    public void closeCamera(SurfaceHolder previewSurface, float previewRatio) {
        stop();
    }

    @Override
    public void startPreview() {
    }

    @Override
    public void stopPreview() {
        stop();
    }

    @Override
    public void startRecording(boolean isCamera, long defaultMaxCaptureTime) {
        if (isCamera) {
            machine.getCallback().onPictureTaken(CameraController.getInstance().takePicture());
        } else {
            // Each video file is named by the current time in milliseconds under outputPath, so
            // successive recordings get distinct names unless two start within the same
            // millisecond.
            CameraController.getInstance().startRecord(outputPath + "/" + System.currentTimeMillis() + ".mp4");
            machine.setCurrentState(machine.getRecordingState());
        }
    }

    @Override
    public void stopRecording() {
    }

    @Override
    public void focusAt(float x, float y, CameraController.FocusCallback callback) {
        CameraController.getInstance().focus(x, y, callback);
    }

    @Override
    public void setZoom(float zoom, int action) {
    }

    @Override
    public void stop() {
        machine.setCurrentState(machine.getStoppedState());
    }

    @Override
    public void drawFrame(Surface previewSurface, float previewRatio) {
    }

    @Override
    public void setPreviewSurface(SurfaceHolder previewSurface, float previewRatio) {
    }

    @Override
    public void setOutputPath(String path) {
        outputPath = path;
    }
}
