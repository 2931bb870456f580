/*
 * Runs the camera as a state pattern. The machine builds a preview, a recording and a stopped
 * state, hands each of them a reference back to itself, and starts in the preview state. Every
 * CameraState call is forwarded to currentState, so behaviour changes by swapping currentState
 * through setCurrentState, and all later calls then reach the new state. Beyond that delegation,
 * the machine only holds the context and callback that states can read through its getters.
 */
package app.camera;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import cameraview.CameraController;

import listener.CameraCallback;

import state.StoppedState;

public class CameraStateMachine implements CameraState {
    public CameraState previewState;
    public CameraState recordingState;
    public CameraState stoppedState;
    public CameraState currentState;
    public Context context;
    public CameraCallback callback;

    public CameraStateMachine(Context context, CameraCallback callback, CameraController.Config config) {
          this.context = context;
          this.previewState = new PreviewState(this);
          this.recordingState = new RecordingState(this);
          this.stoppedState = new StoppedState(this);
          this.currentState = previewState;
          // The callback is assigned only after the three states are constructed, so a state
          // constructor that called getCallback() would get null; the context is set first and is
          // already available to them.
          this.callback = callback;
    }

    /**
     * There is no null check here, so setting null makes the next forwarded call throw
     * NullPointerException.
     */
    public void setCurrentState(CameraState state) {
          this.currentState = state;
     }

    public CameraState getCurrentState() {
          return currentState;
     }

    public CameraState getPreviewState() {
          return previewState;
    }

    public CameraState getRecordingState() {
          return recordingState;
    }

    public CameraState getStoppedState() {
         return stoppedState;
     }

    @Override
    public void openCamera(SurfaceHolder holder, float previewRatio) {
        // Each override below is a pure pass-through, so what a call does depends entirely on
        // which state is current at the moment it is made.
        currentState.openCamera(holder, previewRatio);
    }
    @Override
    public void closeCamera(SurfaceHolder holder, float previewRatio) {
        currentState.closeCamera(holder, previewRatio);
    }
    @Override
    public void startPreview() {
        currentState.startPreview();
    }

    @Override
    public void stopPreview() {
        currentState.stopPreview();
    }
    @Override
    public void startRecording(boolean isCamera, long defaultMaxCaptureTime) {
        currentState.startRecording(isCamera, defaultMaxCaptureTime);
    }
    @Override
    public void stopRecording() {
        currentState.stopRecording();
    }

    @Override
    public void focusAt(float x, float y, CameraController.FocusCallback callback) {
        currentState.focusAt(x, y, callback);
    }

    @Override
    public void setZoom(float zoom, int action) {
        currentState.setZoom(zoom, action);
    }

    @Override
    public void stop() {
        currentState.stop();
    }
    @Override
    public void drawFrame(Surface previewSurface, float previewRatio) {
        currentState.drawFrame(previewSurface, previewRatio);
    }
    @Override
    public void setPreviewSurface(SurfaceHolder previewSurface, float previewRatio) {
        currentState.setPreviewSurface(previewSurface, previewRatio);
    }
    @Override
    public void setOutputPath(String path) {
        currentState.setOutputPath(path);
    }
    public CameraCallback getCallback() {
        return callback;
    }

    public Context getContext() {
        return context;
    }
}
