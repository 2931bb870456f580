/*
 * Mutable result holder returned by the signature methods. Its public fields default to empty
 * strings, false and SessionStatus.stateUnknown, and value and flag also have accessors.
 */
package security.adapter;

public class SecurityResult {
    public static SecurityResult instance;

    public String message = "";
    public int code = SessionStatus.stateUnknown;
    public String tip = "";
    public String detail = "";
    public boolean success = false;
    public boolean cached = false;
    public String note = "";

    public boolean flag = false;
    public String value = "";

    public static final SecurityResult defaultResult() {
        // The object is created on first use and then returned on every call. All callers of
        // defaultResult therefore share one object and see each other's field changes.
        if (instance == null) {
            instance = new SecurityResult();
        }
        return instance;
    }

    public SecurityResult() {
    }

    public SecurityResult(String value) {
        this.value = value;
    }

    /**
     * Unlike defaultResult, this returns a new object each time, with only value set.
     */
    public static final SecurityResult of(String str) {
        return new SecurityResult(str);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
