/*
 * Sends debug and info lines to Android's Log. Every overload funnels into Log.d or Log.i, under
 * the fixed tag unless a tag is passed.
 */
package com.zy.gamapp.utils;

import android.util.Log;

/**
 * The app's debug log, under the tag "AppLogger" unless one is given.
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    /**
     * Only static helpers, so no instances.
     */
    private AppLogger() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        log(message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        log(message);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
