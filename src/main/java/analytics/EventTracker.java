package analytics;

import android.content.Context;

import com.zy.gamapp.utils.PointReporter;

import java.util.HashMap;
import java.util.Map;

/** Counts a screen event (an event id with its label and action) as one of the app's points. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId, String label, String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("label", label);
        params.put("action", action);
        PointReporter.INSTANCE.trackPoint(eventId, params);
    }
}
