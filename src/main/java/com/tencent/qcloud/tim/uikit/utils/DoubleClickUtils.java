package com.tencent.qcloud.tim.uikit.utils;

import android.os.SystemClock;

/** Guards click handlers: true when the previous click came less than the interval ago. */
public class DoubleClickUtils {
    private static final long DEFAULT_INTERVAL = 500;
    private static long lastClickTime;
    private static long lastClickTimeL;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < interval;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /** The same check with its own clock, so it does not block the plain one. */
    public static synchronized boolean isFastDoubleClickL(long interval) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTimeL != 0 && now - lastClickTimeL < interval;
        if (!fast) {
            lastClickTimeL = now;
        }
        return fast;
    }
}
