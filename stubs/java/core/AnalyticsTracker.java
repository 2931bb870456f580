// Stand-in for the app's event statistics service (Umeng-style custom events with attributes,
// not served): an event is written to the log with its name and values, nothing is sent.
package core;

import android.content.Context;

import com.zy.gamlib.base.utils.LogUtil;

import java.util.Arrays;

public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String eventId, String... values) {
        LogUtil.i("AnalyticsTracker", "event " + eventId + " " + Arrays.toString(values));
    }

    public void trackEventFail(Context context, String eventId, String reason) {
        LogUtil.i("AnalyticsTracker", "event " + eventId + " failed: " + reason);
    }
}
