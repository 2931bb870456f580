/*
 * Every method goes through MAIN, one Handler on the main looper made when the class loads, so
 * work queued from any thread runs on the main thread in the order it was posted.
 */
package com.zy.gamapp.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Running work on the main thread, now or later.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    /** Runs now when called on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void post(Runnable runnable) {
        // Always queues, even on the main thread, so the runnable runs after the current message
        // instead of at once.
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Same as postDelayed: it posts even when called on the main thread.
        MAIN.postDelayed(runnable, delayMillis);
    }
}
