// Stand-in for the carrier one-key login SDK (not served; core.LoginCore answers "not available").
package callback;

/** A listener the one-key login SDK keeps; the stand-in never has anything to report to it. */
public interface AuthListener {
    void onEvent(int code, String message);
}
