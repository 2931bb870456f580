/*
 * Counts down a fixed total in one-second steps on a Handler, calling onTick with the time left
 * after each step that stays above zero and onFinish once it reaches zero or below. start and
 * resume post the same runnable one second ahead, guarded by running; pause, stop and reset remove
 * it. reset restores the total but does not restart.
 */
package com.zy.gamapp.ui.login.splash;

import android.os.Handler;

public class CountDownHelper {
    public long initialMillis;
    public long remaining;
    public CountDownListener listener;
    public Handler handler;
    public Runnable tickRunnable;
    public boolean running;

    public interface CountDownListener {
        void onTick(long remainingMillis);
        void onFinish();
    }

    public CountDownHelper(long totalMillis, CountDownListener listener) {
        this.initialMillis = totalMillis;
        this.remaining = totalMillis;
        // The no-argument Handler uses the constructing thread's Looper, so the helper must be
        // built on a thread that has one, and callbacks run there.
        this.handler = new Handler();
        this.running = false;
        this.listener = listener;

        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // With 3000 ms: ticks 2000 and 1000, then 0 fires onFinish; with 2500 ms: ticks
                // 1500 and 500, then -500 fires onFinish.
                remaining -= 1000;
                if (remaining > 0) {
                    if (listener != null) {
                        listener.onTick(remaining);
                    }
                    handler.postDelayed(this, 1000);
                } else {
                    running = false;
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            }
        };
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tickRunnable);
    }

    public void resume() {
        // Unlike start, resume does nothing once the time has run out.
        if (!running && remaining > 0) {
            running = true;
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    public void stop() {
        if (running) {
            running = false;
            handler.removeCallbacks(tickRunnable);
        }
    }

    public void reset() {
        remaining = initialMillis;
        running = false;
        handler.removeCallbacks(tickRunnable);
    }

    public long getRemaining() {
        return remaining;
    }
}
