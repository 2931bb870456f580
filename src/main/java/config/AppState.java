package config;

import androidx.lifecycle.MutableLiveData;

/** App-wide switches. */
public final class AppState {
    /** Binding a phone after login first offers the carrier one-key bind page. */
    public static boolean phoneBindingEnabled = true;

    /** The app's state text, as the chat module reads it (ChatApi.getAppStateValue); empty until set. */
    public static String value = "";

    /** Whether a medal the user has not seen yet is waiting on the medal wall. */
    public static final MutableLiveData<Boolean> newMedalFlag = new MutableLiveData<>(false);

    /** Whether one of the app's activities is started (kept by api.ActivityStack). */
    public static volatile boolean isForeground = false;

    /** The app's id on Tencent's room and call services. */
    public static int appId() {
        return 0;
    }

    private AppState() {
    }
}
