/*
 * Hosts a camera screen that another activity opens for a result and that returns either a saved
 * photo or a recorded video. The static starters pack the mode, UI type and duration limits into
 * intent extras, and initCamera reads them back to configure the JCameraView. The view's callbacks
 * route a captured bitmap through saveBitmap, or a finished recording directly, into
 * finishWithResult, which returns path, size, type and duration to the caller. Lifecycle callbacks
 * forward pause, resume and release to the view.
 */
package com.zy.gamapp.ui.camera;

import eventbus.EventBusHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zy.gamapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.camera.ThreadPoolProvider;

public class ShootingActivity extends AppCompatActivity {
    public static final String TAG = "ShootingActivity";
    /**
     * Both starters use this code, so the caller's result handler matches on it.
     */
    public static final int REQUEST_CODE = 1001;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * The four extra keys below are written by the starters and read in initCamera.
     */
    public static final String ONLY_CAMERA_KEY = "onlyCamera";
    public static final String UI_TYPE_KEY = "uiType";
    public static final String TIME_KEY = "time";
    public static final String TIME_SHORT_KEY = "time_short";
    /**
     * Used when TIME_KEY is absent, as with startForResultSimple.
     */
    public static final int DEFAULT_DURATION = 15;

    public static void startForResult(Activity activity,int onlyCamera,int uiType,int durationTime,int minDuration) {
        Intent intent = new Intent(activity, ShootingActivity.class);
        intent.putExtra(ONLY_CAMERA_KEY, onlyCamera);
        intent.putExtra(UI_TYPE_KEY, uiType);
        intent.putExtra(TIME_KEY, durationTime);
        intent.putExtra(TIME_SHORT_KEY, minDuration);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
    /**
     * Omits both duration extras, so initCamera falls back to 15 and 5.
     */
    public static void startForResultSimple(Activity activity,int onlyCamera,int uiType) {
        Intent intent = new Intent(activity, ShootingActivity.class);
        intent.putExtra(ONLY_CAMERA_KEY, onlyCamera);
        intent.putExtra(UI_TYPE_KEY, uiType);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public JCameraView cameraView;


    /**
     * The "time" key written here carries the long duration of the result, not the int limit sent
     * in with TIME_KEY; photos pass 0.
     */
    public final void finishWithResult(int type, String imgPath, int bpWidth, int bpHeight, long duration) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("path", imgPath);
        intent.putExtra("bpWidth", bpWidth);
        intent.putExtra("bpHeight", bpHeight);
        intent.putExtra("time", duration);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The status bar is set up before the layout is inflated.
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)

                .init();


        setContentView(R.layout.activity_shooting);
        // Must follow setContentView, because initCamera looks up the view by id.
        initCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Exceptions from the view are printed and swallowed so that destruction still completes;
        // pause and resume do the same.
        try {
            cameraView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        try {
            cameraView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            cameraView.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initCamera() {
        cameraView = findViewById(R.id.mJCameraView);

        cameraView.setSaveVideoPath(ThreadPoolProvider.getStorageDir());
        cameraView.setMediaQuality(2000000);
        //录制参数(可选)
        int onlyCamera = getIntent().getIntExtra(ONLY_CAMERA_KEY, 0);
        if (onlyCamera == 0) {
            // The feature value depends on onlyCamera: 0 or a missing extra gives 259, 1 gives
            // 258, and any other value gives 257.
            cameraView.setFeatures(259);
        } else if (onlyCamera == 1) {
            cameraView.setFeatures(258);
        }else {
            cameraView.setFeatures(257);
        }

        // A missing extra defaults to UI type 1 and, below, to a minimum duration of 5.
        int uiType = getIntent().getIntExtra(UI_TYPE_KEY, 1);
        cameraView.setUiType(uiType);
        int durationTime = getIntent().getIntExtra(TIME_KEY, DEFAULT_DURATION);
        cameraView.setDurationTime(durationTime);
        int minDuration = getIntent().getIntExtra(TIME_SHORT_KEY,5);
        cameraView.setMinDuration(minDuration);

        // Only modes 1 and 2 switch to capture mode and set a tip, and mode 2 also restricts the
        // view to photos; mode 0 keeps the view's defaults.
        if (onlyCamera == 1) {
            cameraView.setupCaptureMode();
            cameraView.setTip("长按录制");
        }else if (onlyCamera == 2){
            cameraView.setupCaptureMode();
            cameraView.setTip("点击拍照");
            cameraView.setTakePhotoOnly(true);
        }


        // Camera and audio-permission errors are only logged, so the activity stays open.
        cameraView.setErrorLisenter(new EventBusHelper() {
            @Override
            public void onError() {
                //错误监听
                LogUtils.i(TAG, "open camera error");
            }

            @Override
            public void onAudioPermissionError() {
                LogUtils.i(TAG, "AudioPermissionError");
            }

        });
        //JCameraView监听
        cameraView.setOnNewJCameraListener(new JCameraView.OnNewJCameraListener() {
            @Override
            public void onTakePicture(Bitmap bitmap) {
                LogUtils.e(TAG, "拍照成功");
                String s = saveBitmap(bitmap);
                // Not saved: the caller gets RESULT_CANCELED, as from the exits.
                if (s == null) {
                    finish();
                    return;
                }
                // Photos report their bitmap size and a duration of 0.
                deliverResult(ShootingActivity.this, TYPE_PHOTO, s, bitmap.getWidth(), bitmap.getHeight(), 0L);
            }

            @Override
            public void onRecordFinished(String url, Bitmap firstFrame, long time) {
                LogUtils.e(TAG, "录制成功" + url + "===时间==" + time);
                // A video's width and height come from its first frame.
                deliverResult(ShootingActivity.this, TYPE_VIDEO, url, firstFrame.getWidth(), firstFrame.getHeight(), time);
            }


        });

        // Both exits finish without setResult, so the caller receives RESULT_CANCELED.
        cameraView.setLeftClickListener(ShootingActivity.this::finish);

        cameraView.setReturnListener(ShootingActivity.this::finish);
    }


    public static String saveBitmap(Bitmap bitmap) {

        // The file name is the current time in milliseconds.
        String name = System.currentTimeMillis() + ".png";

        File dir = new File(ThreadPoolProvider.getStorageDir(), name);


        // Try-with-resources closes the stream even on failure; an IOException makes the method
        // return null.
        try (FileOutputStream outputStream = new FileOutputStream(dir)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // On success the caller gets the absolute path, which is stored as the result's "path"
        // extra.
        return dir.getAbsolutePath();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static entry for the listener callbacks; it simply calls finishWithResult on the given
     * activity.
     */
    public static void deliverResult(ShootingActivity shootingActivity, int type, String s, int width, int height, long time) {
        shootingActivity.finishWithResult(type, s, width, height, time);
    }
}
