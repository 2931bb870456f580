package click;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A click listener that takes one click per interval (ms); the clicks between are dropped. */
public class DebouncedClickListener implements View.OnClickListener {
    private final long interval;
    private final Function1<View, Unit> action;
    private long last = -1;

    public DebouncedClickListener(long interval, Function1<View, Unit> action) {
        this.interval = interval;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (last >= 0 && now - last < interval) return;
        last = now;
        action.invoke(v);
    }
}
