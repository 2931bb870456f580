/*
 * Stopped state of the camera state machine, where only two calls do anything. openCamera and
 * startPreview each set the machine's current state to the preview state that the machine hands
 * out. Every other call is ignored, including recording, focus, zoom and frame drawing. No method
 * here uses its surface, ratio or path arguments.
 */
package state;

import android.view.Surface;
import android.view.SurfaceHolder;

import app.camera.CameraState;
import app.camera.CameraStateMachine;

import cameraview.CameraController;

/** The camera is closed: opening it or starting the preview goes back to the preview state. */
public class StoppedState implements CameraState {
    /**
     * The machine whose current state this object switches, and which supplies the preview state
     * to switch to.
     */
    private final CameraStateMachine machine;

    public StoppedState(CameraStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void openCamera(SurfaceHolder previewSurface, float previewRatio) {
        machine.setCurrentState(machine.getPreviewState());
    }

    @Override
    public void closeCamera(SurfaceHolder previewSurface, float previewRatio) {
    }

    @Override
    public void startPreview() {
        machine.setCurrentState(machine.getPreviewState());
    }

    @Override
    public void stopPreview() {
    }

    /**
     * Empty: while stopped, no picture or video is made and no callback fires.
     */
    @Override
    public void startRecording(boolean isCamera, long defaultMaxCaptureTime) {
    }

    @Override
    public void stopRecording() {
    }

    @Override
    public void focusAt(float x, float y, CameraController.FocusCallback callback) {
    }

    @Override
    public void setZoom(float zoom, int action) {
    }

    /**
     * Already stopped, so stopping again changes nothing.
     */
    @Override
    public void stop() {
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
