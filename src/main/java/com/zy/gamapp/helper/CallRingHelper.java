/*
 * Plays the incoming-call ringtone and a looping vibration, and stops both. Both effects are gated
 * by per-user switches read from preferences named by the current user id, defaulting to on when
 * unset; stopCallEffects is the one call that ends them.
 */
package com.zy.gamapp.helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Vibrator;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.App;
import com.zy.gamapp.R;

public class CallRingHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile CallRingHelper instance;

    public static CallRingHelper getInstance() {
        if (instance == null) {
            synchronized (CallRingHelper.class) {
                if (instance == null) {
                    instance = new CallRingHelper();
                }
            }
        }
        return instance;
    }

    //震动
    public void vibrate2(Context context, long[] pattern) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Repeat index 0 makes the pattern loop from its start until cancelled; the alarm usage
        // attributes are passed with it.
        AudioAttributes aa = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        //5.0开始支持
        vibrator.vibrate(pattern, 0, aa);
    }

    /**
     * 来电铃声和震动
     *
     * @param isMute 静默模式
     */
    public void playCallRing(boolean isMute) {
        SPUtils spUtils = SPUtils.getInstance(UserInfo.getInstance().getUserId());
        if (spUtils.getBoolean("sp_open_call_ring", true)) {
            MediaPlayerHelper.getInstance(App.getInstance()).play(R.raw.call, true);
        }
        // Vibration starts only when isMute is true; the ringtone check above does not depend on
        // it.
        if (isMute) {
            playCallVibration();
        }
    }

    /**
     * 播放来电震动
     */
    public void playCallVibration() {
        SPUtils spUtils2 = SPUtils.getInstance(UserInfo.getInstance().getUserId());
        if (spUtils2.getBoolean("sp_open_call_vibration", true)) {
            // The pattern alternates off and on times in ms: wait 1000, vibrate 1000, pause 2500,
            // vibrate 1000, then repeat from the start.
            vibrate2(App.getInstance(), new long[]{1000L, 1000L, 2500L, 1000L});
        }
    }

    /**
     * 关闭铃声震动
     */
    public void stopCallEffects() {
        MediaPlayerHelper.getInstance(App.getInstance()).stop();
        VibrateUtils.cancel();
    }


}
