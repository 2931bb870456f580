package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Named second-by-second countdowns on the main thread. A timer reports each second it has run
 * and its end, then removes itself; adding a timer under a running name replaces it.
 */
public class TimerDispatchHelper {
    private static TimerDispatchHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> timers = new HashMap<>();

    public interface OnTimerDispatchListener {
        /** After each second: count is the number of seconds run so far. */
        default void onExecution(String key, int count) {
        }

        void onTimeEnd(String key);
    }

    public static synchronized TimerDispatchHelper getInstance() {
        if (instance == null) {
            instance = new TimerDispatchHelper();
        }
        return instance;
    }

    public synchronized void addTimer(String key, int seconds, OnTimerDispatchListener listener) {
        removeTimer(key);
        Runnable tick = new Runnable() {
            int count;

            @Override
            public void run() {
                count++;
                listener.onExecution(key, count);
                synchronized (TimerDispatchHelper.this) {
                    if (timers.get(key) != this) {
                        return; // removed or replaced meanwhile
                    }
                    if (count < seconds) {
                        handler.postDelayed(this, 1000);
                        return;
                    }
                    timers.remove(key);
                }
                listener.onTimeEnd(key);
            }
        };
        timers.put(key, tick);
        handler.postDelayed(tick, 1000);
    }

    /** Stops the timer without reporting its end. */
    public synchronized void removeTimer(String key) {
        Runnable tick = timers.remove(key);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }

    public void removeValueKeyOrCancelTimerKey(String key) {
        removeTimer(key);
    }
}
