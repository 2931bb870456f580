/*
 * Merges two JSON objects into a new one by copying the keys of object and then of other, so
 * other's value wins on a duplicate key; null inputs are skipped, and on a JSONException the keys
 * copied so far are returned.
 */
package app.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    public static JSONObject mergeJson(JSONObject object, JSONObject other) {
        JSONObject result = new JSONObject();
        try {
            JSONObject[] jsons = {object, other};
            for (JSONObject json : jsons) {
                if (json == null) continue;
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    result.put(key, json.get(key));
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return result;
    }
}
