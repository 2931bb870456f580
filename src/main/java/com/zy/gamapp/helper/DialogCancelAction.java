/*
 * Adapts a popup button listener: confirm hands the stored activity to DialogHelper.handleConfirm,
 * and cancel passes this listener to PopupHelper.cancel.
 */
package com.zy.gamapp.helper;

import android.app.Activity;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupHelper;

public final class DialogCancelAction implements BaseXpopup.OnBtnClickListener {
    public final Activity activity;

    public DialogCancelAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        DialogHelper.handleConfirm(this.activity);
    }

    @Override
    public void cancel() {
        PopupHelper.cancel(this);
    }
}
