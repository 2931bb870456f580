package com.zy.gamapp.base;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes a tap on to the wrapped listener unless the previous tap passed on
 * was less than the interval ago, so a double tap opens a screen only once.
 */
public class ClickListenerWrapper implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final long interval;
    private long lastClick;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this(listener, MainKt.CLICK_INTERVAL);
    }

    public ClickListenerWrapper(View.OnClickListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < interval) {
            return;
        }
        lastClick = now;
        listener.onClick(v);
    }
}
