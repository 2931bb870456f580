package config;

/** Whether live streaming is open for this account, as the login answer says (read by home). */
public final class LiveConfig {
    public static boolean isLiveOpen = true;

    private LiveConfig() {
    }
}
