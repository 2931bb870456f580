package callback;

/**
 * The default bodies of DialogCallback, for implementations that keep the default of a method
 * while overriding it: confirming without a value, cancelling and dismissing do nothing.
 */
public final class DialogCallbackUtil {
    private DialogCallbackUtil() {
    }

    public static void defaultConfirm(DialogCallback<?> callback) {
    }

    public static void onConfirm(DialogCallback<?> callback) {
    }

    public static void onOk(DialogCallback<?> callback) {
    }

    public static void defaultCancel(DialogCallback<?> callback) {
    }

    public static void cancel(DialogCallback<?> callback) {
    }

    public static void dismiss(DialogCallback<?> callback) {
    }

    public static void onDismiss(DialogCallback<?> callback) {
    }
}
