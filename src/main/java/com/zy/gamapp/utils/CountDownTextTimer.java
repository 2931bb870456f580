/*
 * Drives a TextView as a seconds countdown: each tick writes the remaining whole seconds and
 * disables the view, and on finish it re-enables the view, restores full alpha, resets text and
 * colour, then calls the optional listener. One shared timer lives in the static instance field.
 * getInstance builds it only when none exists, so later calls get the existing timer with its
 * original view, durations and listener until cancelInstance clears it. getInstance does not start
 * the timer, so the caller must call start().
 */
package com.zy.gamapp.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public class CountDownTextTimer extends CountDownTimer {

    public TextView textView;
    public static CountDownTextTimer instance;

    public CountDownListener listener;

    public interface CountDownListener {
        void onFinish();
    }

    public CountDownTextTimer(TextView textView, long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.listener = listener;
    }

    public static synchronized CountDownTimer getInstance(@NotNull TextView textView, long millisInFuture, long countDownInterval, CountDownListener listener) {
        if (instance == null) {
            instance = new CountDownTextTimer(textView, millisInFuture, countDownInterval, listener);
        }
        return instance;
    }

    public static void cancelInstance() {
        if (instance != null) {
            instance.cancel();
            instance = null;
        }
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setAlpha(1.0f);
        textView.setText("");
        textView.setTextColor(Color.parseColor(""));
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms remaining shows 4 and the final partial second
        // shows 0.
        textView.setText("" + millisUntilFinished / 1000 + "");
        textView.setEnabled(false);
    }
}
