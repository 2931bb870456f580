package app.core;

import android.content.Context;

import com.zy.gamlib.base.utils.LogUtil;

/**
 * The app's custom event statistics: an event is written to the log with its name.
 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId) {
        LogUtil.i("AnalyticsManager", "event " + eventId);
    }
}
