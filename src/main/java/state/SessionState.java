package state;

/** Whether a video match is going on now: another one waits until it ends. */
public final class SessionState {
    private static boolean busy;

    private SessionState() {
    }

    public static boolean isBusy() {
        return busy;
    }

    public static void setBusy(boolean value) {
        busy = value;
    }
}
