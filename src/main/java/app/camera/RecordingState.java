/*
 * In this state the work happens only in stopRecording, which stop and closeCamera both call. It
 * reads the recorded length and stops the CameraController, then reports the path, a frame and the
 * length to the machine's callback.
 */
package app.camera;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

import cameraview.CameraController;

/**
 * A video is being recorded: stopRecording (or stop) ends it, hands the file to the callback and
 * goes back to the preview state; nothing else applies while recording.
 */
public class RecordingState implements CameraState {
    private final CameraStateMachine machine;

    public RecordingState(CameraStateMachine machine) {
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
    }

    @Override
    public void startRecording(boolean isCamera, long defaultMaxCaptureTime) {
    }

    @Override
    public void stopRecording() {
        CameraController camera = CameraController.getInstance();
        long duration = camera.recordedMillis();
        // The machine switches to preview before the recorder is stopped, so it is back in preview
        // even if stopRecord throws.
        machine.setCurrentState(machine.getPreviewState());
        try {
            String path = camera.stopRecord();
            // When the path is null the callback is not called, and neither is it on an
            // IOException, which is only printed.
            if (path != null) {
                machine.getCallback().onRecordFinished(path, camera.takePicture(), duration);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void focusAt(float x, float y, CameraController.FocusCallback callback) {
    }

    @Override
    public void setZoom(float zoom, int action) {
    }

    @Override
    public void stop() {
        stopRecording();
    }

    @Override
    public void drawFrame(Surface previewSurface, float previewRatio) {
    }

    @Override
    public void setPreviewSurface(SurfaceHolder previewSurface, float previewRatio) {
    }

    @Override
    public void setOutputPath(String path) {
    }
}
