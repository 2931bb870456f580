package config;

/** App-wide switches. */
public final class AppState {
    /** Binding a phone after login first offers the carrier one-key bind page. */
    public static boolean phoneBindingEnabled = true;

    private AppState() {
    }
}
