// Stand-in for the carrier one-key login SDK (not served; core.LoginCore answers "not available").
package callback;

/** A result of the one-key login SDK: a code and a JSON text with innerCode/innerDesc. */
public interface LoginEventListener {
    void onResult(int code, String result);
}
