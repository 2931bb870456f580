// Stand-in for the app's event statistics service (Umeng-style custom events, not served): an
// event is written to the log with its name, nothing is sent.
package app.core;

import android.content.Context;

import com.zy.gamlib.base.utils.LogUtil;

public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId) {
        LogUtil.i("AnalyticsManager", "event " + eventId);
    }
}
