package com.zy.gamapp.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Sets the remark name shown for a user: the input starts with the current one; confirm hands the
 * text as typed (empty clears the remark) to the callback.
 */
public class RemarkNameDialog extends ChatNoticePopup {

    /** Told the remark name the user confirmed. */
    public interface RemarkNameCallback {
        void onConfirm(String remarkName);
    }

    private String remarkName;
    private RemarkNameCallback callback;

    public RemarkNameDialog(@NonNull Context context) {
        super(context);
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    /** The same as {@link #setRemarkName}: the name the input starts with. */
    public void setOldName(String oldName) {
        setRemarkName(oldName);
    }

    public void setCallback(RemarkNameCallback callback) {
        this.callback = callback;
    }

    public void setOnConfirmListener(RemarkNameCallback callback) {
        setCallback(callback);
    }

    @Override
    protected void bindViews() {
        titleView.setText("设置备注名");
        contentView.setText("备注名只有你自己可见");
        inputView.setVisibility(VISIBLE);
        inputView.setHint("请输入备注名");
        if (remarkName != null) {
            inputView.setText(remarkName);
            inputView.setSelection(inputView.getText().length());
        }
    }

    @Override
    protected boolean onConfirm() {
        if (callback != null) callback.onConfirm(inputView.getText().toString());
        return true;
    }
}
