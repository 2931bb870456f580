package com.zy.gamapp.dialogs;

/** What the sign-in popup's callbacks share. */
public final class SignInDialogCallbacks {
    private SignInDialogCallbacks() {
    }

    /** A skipped popup ends as a dismissal from the skip. */
    public static void onPopupSkipped(SignInDialog.EventBusHelper callback) {
        callback.onDismiss(true);
    }
}
