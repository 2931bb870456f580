package callback;

/**
 * Answer of a dialog to the code that opened it. Every method does nothing unless overridden; a
 * confirmed value arrives through onConfirm(value), which hands it to onResult.
 */
public interface DialogCallback<T> {

    /** A confirmed value; by default handed to onSuccess. */
    default void onResult(T result) {
        onSuccess(result);
    }

    default void onSuccess(T result) {
    }

    default void onConfirm(T result) {
        onResult(result);
    }

    default void onConfirm() {
        DialogCallbackUtil.onConfirm(this);
    }

    default void confirm() {
        DialogCallbackUtil.defaultConfirm(this);
    }

    default void onOk() {
        DialogCallbackUtil.onOk(this);
    }

    default void cancel() {
        DialogCallbackUtil.defaultCancel(this);
    }

    default void dismiss() {
        DialogCallbackUtil.dismiss(this);
    }

    default void onDismiss() {
    }
}
