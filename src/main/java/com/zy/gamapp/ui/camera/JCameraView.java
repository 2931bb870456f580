/*
 * Builds its own bottom bar in code, a tip line above a 72dp capture button placed 48dp over the
 * bottom edge, and hands all camera work to a CameraStateMachine. The machine calls back through
 * CameraCallback. A tap goes to capture and a long press to record; between them they choose a
 * picture, a timed recording or the end of a recording. The choice depends on the machine's
 * current state, the feature value and takePhotoOnly. Results are forwarded to
 * OnNewJCameraListener; resume opens the camera, and pause and release stop the machine.
 */
package com.zy.gamapp.ui.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.camera.CameraStateMachine;
import cameraview.CameraController;
import eventbus.EventBusHelper;
import listener.CameraCallback;

/**
 * The shooting screen's camera view: the preview with the capture button under it. A tap takes a
 * picture, a long press starts a video and the next tap ends it, as the features allow (257
 * pictures only, 258 videos only, 259 both); the camera itself runs through CameraStateMachine.
 */
public class JCameraView extends FrameLayout implements CameraCallback {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;

    public interface OnNewJCameraListener {
        void onTakePicture(Bitmap bitmap);

        void onRecordFinished(String url, Bitmap firstFrame, long time);
    }

    public interface ClickListener {
        void onClick();
    }

    /**
     * The same Config instance is handed to the machine in the constructor, so setSaveVideoPath
     * and setMediaQuality write to the object the machine holds.
     */
    private final CameraController.Config config = new CameraController.Config();
    private final CameraStateMachine machine;
    private final TextView tipView;
    private final TextView captureButton;
    private int features = BUTTON_STATE_BOTH;
    /**
     * In seconds; record converts it to milliseconds, so 10 becomes 10000.
     */
    private int durationTime = ShootingActivity.DEFAULT_DURATION;
    private boolean takePhotoOnly;
    private OnNewJCameraListener listener;
    private EventBusHelper errorListener;

    public JCameraView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        machine = new CameraStateMachine(context, this, config);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER_HORIZONTAL);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setText("轻触拍照，长按摄像");
        captureButton = new TextView(context);
        captureButton.setId(com.zy.gamapp.R.id.capture_button);
        captureButton.setText("拍摄");
        captureButton.setGravity(Gravity.CENTER);
        captureButton.setTextColor(Color.BLACK);
        captureButton.setBackgroundResource(com.zy.gamapp.R.drawable.zentetec_bg_capture_button);
        captureButton.setOnClickListener(v -> capture());
        // The long-click result is record's return value, so a refused recording leaves the press
        // unhandled.
        captureButton.setOnLongClickListener(v -> record());
        bar.addView(tipView);
        bar.addView(captureButton, new LinearLayout.LayoutParams(SizeUtils.dp2px(72), SizeUtils.dp2px(72)));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = SizeUtils.dp2px(48);
        addView(bar, lp);
    }

    private void capture() {
        // While recording, any tap stops it, whatever the features say.
        if (machine.getCurrentState() == machine.getRecordingState()) {
            machine.stopRecording();
        } else if (features == BUTTON_STATE_ONLY_RECORDER) {
            // With videos only, a tap starts a timed recording instead. If takePhotoOnly is also
            // set, record refuses and the tap does nothing.
            record();
        } else {
            // Both paths go through startRecording: a tap passes true with a duration of 0, and
            // record passes false with the duration in milliseconds.
            machine.startRecording(true, 0);
        }
    }

    private boolean record() {
        // Returning false leaves the long press unhandled, and Android then treats the release as
        // a click, so capture runs and a picture is taken instead.
        if (features == BUTTON_STATE_ONLY_CAPTURE || takePhotoOnly) return false;
        machine.startRecording(false, durationTime * 1000L);
        // The tip changes because the next tap, which capture routes to stopRecording, ends the
        // recording.
        tipView.setText("录制中，轻触结束");
        return true;
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        // Results from the machine are passed on only while a listener is set; otherwise they are
        // dropped.
        if (listener != null) listener.onTakePicture(bitmap);
    }

    @Override
    public void onRecordFinished(String path, Bitmap firstFrame, long duration) {
        if (listener != null) listener.onRecordFinished(path, firstFrame, duration);
    }

    public void setSaveVideoPath(String path) {
        config.savePath = path;
        // The path goes both into the shared config and to the machine directly.
        machine.setOutputPath(path);
    }

    public void setMediaQuality(int quality) {
        config.mediaQuality = quality;
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    public void setUiType(int uiType) {
    }

    public void setDurationTime(int seconds) {
        durationTime = seconds;
    }

    public void setMinDuration(int seconds) {
    }

    public void setupCaptureMode() {
        machine.startPreview();
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setTakePhotoOnly(boolean takePhotoOnly) {
        this.takePhotoOnly = takePhotoOnly;
    }

    public void setErrorLisenter(EventBusHelper errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnNewJCameraListener(OnNewJCameraListener listener) {
        this.listener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        // The back button is made on first use and found by id after that, so each call replaces
        // the click listener on the same view instead of adding another button.
        findOrAddBack().setOnClickListener(v -> listener.onClick());
    }

    public void setReturnListener(ClickListener listener) {
        // Same back button as setLeftClickListener; the last listener set wins.
        setLeftClickListener(listener);
    }

    private TextView findOrAddBack() {
        TextView back = findViewById(com.zy.gamapp.R.id.toolbar_back_all);
        // Created only when no view with this id is present, so the back button is added once, at
        // the top start corner.
        if (back == null) {
            back = new TextView(getContext());
            back.setId(com.zy.gamapp.R.id.toolbar_back_all);
            back.setText("返回");
            back.setTextColor(Color.WHITE);
            back.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16));
            addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        return back;
    }

    public void resume() {
        machine.openCamera(null, 0);
    }

    public void pause() {
        // pause and release make the same call to the machine.
        machine.stop();
    }

    public void release() {
        machine.stop();
    }
}
