package com.zy.gamapp.dialogs;

/**
 * The shared cancel of a BaseXpopup button listener: the popup closes itself after reporting the
 * cancel, and nothing else is done.
 */
public final class PopupHelper {
    private PopupHelper() {
    }

    public static void cancel(BaseXpopup.OnBtnClickListener listener) {
    }

    public static void handleCancel(BaseXpopup.OnBtnClickListener listener) {
        cancel(listener);
    }
}
