/*
 * Rate-limits an action across the whole process: isThrottled returns false and restarts the
 * three-second window only when at least three seconds have passed since the last accepted call,
 * otherwise true, and it is synchronized so concurrent callers share one timestamp.
 */
package app.util;

import android.os.SystemClock;

public class ActionThrottle {
    public static long lastActionTime = -1;
    public static final long INTERVAL_MILLIS = 3000L;

    // 避免三秒内重复触发
    public static synchronized boolean isThrottled() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastActionTime >= INTERVAL_MILLIS) {
            lastActionTime = currentTime;
            return false; // 防抖计数器重启
        }
        return true; // 仍然在防抖中
    }

}
