package report;

import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the data of the DNA SDK's ad events (AnalyticsApi). The last touch on an ad slot is kept
 * and goes with that slot's next event, so a click carries where it was made.
 */
public class ReportBuilder {
    private static final Map<String, JSONObject> lastTouch = new HashMap<>();

    public static synchronized String buildAdEvent(String slotId, int adType, String adSdkId, String sdkAdId, String eventName) {
        JSONObject data = new JSONObject();
        try {
            data.put("slotId", slotId);
            data.put("adType", adType);
            data.put("adSdkId", adSdkId);
            data.put("sdkAdId", sdkAdId);
            data.put("event", eventName);
            data.put("time", System.currentTimeMillis());
            JSONObject touch = lastTouch.remove(slotId);
            if (touch != null) {
                data.put("touch", touch);
            }
        } catch (JSONException ignored) {
        }
        return data.toString();
    }

    public static synchronized void trackTouch(String pageCode, String slotCode, MotionEvent event) {
        if (event == null) {
            return;
        }
        JSONObject touch = new JSONObject();
        try {
            touch.put("page", pageCode);
            touch.put("action", event.getAction());
            touch.put("x", event.getRawX());
            touch.put("y", event.getRawY());
            touch.put("time", event.getEventTime());
        } catch (JSONException ignored) {
        }
        lastTouch.put(slotCode, touch);
    }
}
