package storage;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * The app's key-value store on SharedPreferences (blankj SPUtils' default file). Reached as
 * instance / prefs from Kotlin and instance() / prefs() / getInstance() / get() from Java.
 */
public final class SharedPrefs {
    public static final SharedPrefs instance = new SharedPrefs();
    public static final SharedPrefs prefs = instance;

    private SharedPrefs() {
    }

    public static SharedPrefs instance() {
        return instance;
    }

    public static SharedPrefs prefs() {
        return instance;
    }

    public static SharedPrefs getInstance() {
        return instance;
    }

    public static SharedPrefs get() {
        return instance;
    }

    public void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    /** Stores value as JSON (a String as it is). */
    public void save(String key, Object value) {
        putString(key, value instanceof String ? (String) value : GsonUtils.toJson(value));
    }

    /** The value stored as JSON under key, read as type; null when none or unreadable. */
    public <T> T load(String key, Class<T> type) {
        String json = getString(key, "");
        if (json == null || json.isEmpty()) return null;
        try {
            return GsonUtils.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean contains(String key) {
        return SPUtils.getInstance().contains(key);
    }

    public void remove(String key) {
        SPUtils.getInstance().remove(key);
    }
}
