/*
 * Holds a session's label, token and numeric status, with predicates that each compare status to
 * one of the class-wide codes 0 to 5.
 */
package security.adapter;

public class SessionStatus {
    public String label;
    public String token;

    public static int stateIdle = 1;
    public static int stateBusy = 2;
    public static int stateHidden = 4;
    public static int stateBlocked = 3;
    public static int stateOffline = 5;
    public static int stateUnknown = 0;

    /**
     * Starts at stateUnknown, so a new object reports isUnknown() until status is set.
     */
    public int status = stateUnknown;

    public boolean isHidden() {
        return status == stateHidden;
    }

    public boolean isBusy() {
        return status == stateBusy;
    }

    public boolean isOffline() {
        return status == stateOffline;
    }

    public boolean isBlocked() {
        return status == stateBlocked;
    }

    public boolean isUnknown() {
        return status == stateUnknown;
    }

    public boolean isIdle() {
        return status == stateIdle;
    }
}
