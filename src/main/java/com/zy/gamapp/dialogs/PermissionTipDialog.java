package com.zy.gamapp.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import callback.DialogCallback;

/**
 * Explains why a permission is wanted before it is asked for. The answer reaches the callback's
 * onResult as RESULT_CONFIRM ("去开启") or RESULT_CANCEL ("暂不").
 */
public class PermissionTipDialog extends BaseXpopup {
    public static final String RESULT_CONFIRM = "confirm";
    public static final String RESULT_CANCEL = "cancel";

    public DialogCallback<Object> callback;

    public PermissionTipDialog(@NonNull Context context, String title, String content) {
        super(context);
        setTitle(title);
        setContent(content);
        setCancelText("暂不");
        setConfirmText("去开启");
        setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onConfirm() {
                if (callback != null) callback.onResult(RESULT_CONFIRM);
            }

            @Override
            public void cancel() {
                if (callback != null) callback.onResult(RESULT_CANCEL);
            }
        });
    }

    public void setCallback(DialogCallback<Object> callback) {
        this.callback = callback;
    }
}
