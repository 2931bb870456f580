/*
 * getCountDownTimer() gives a fresh builder and the setters chain on it. start() reads the length
 * and interval once, into a new CountDownTimer. Later changes to those two settings do not reach a
 * running timer. The delegates are read at every tick and at the end, so replacing them still
 * takes effect.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.CountDownTimer;

/** Builds a countdown: its length, its tick interval, what each tick and the end do. */
public class CountDownTimerHelper {
    private long millisInFuture;
    /**
     * Defaults to 1000 ms, so without setCountDownInterval the tick fires about once a second.
     */
    private long countDownInterval = 1000;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public static CountDownTimerHelper getCountDownTimer() {
        return new CountDownTimerHelper();
    }

    public CountDownTimerHelper setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerHelper setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerHelper setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownTimerHelper setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    /** Starts it and returns the running timer, which cancel() stops. */
    public CountDownTimer start() {
        // The timer is already started when it is returned, so the caller only keeps it to cancel
        // it.
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Both delegates are optional; with neither set, the countdown still runs to its
                // end silently.
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        }.start();
    }
}
