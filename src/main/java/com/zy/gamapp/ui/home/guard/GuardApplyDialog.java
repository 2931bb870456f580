package com.zy.gamapp.ui.home.guard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zy.gamapp.dialogs.ChatNoticePopup;

/**
 * Asks whether to apply to guard the chat partner (or, for lovers, to be guarded together) for
 * the offered number of days; confirm hands the choice to the callback.
 */
public class GuardApplyDialog extends ChatNoticePopup {

    /** Told the guard application the user confirmed. */
    public interface GuardCallback {
        void onApply(String targetUserId, int dayType, boolean isLover);
    }

    private int dayType;
    private String targetUserId;
    private boolean lover;
    private GuardCallback callback;

    public GuardApplyDialog(@NonNull Context context) {
        super(context);
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setLover(boolean lover) {
        this.lover = lover;
    }

    public void setCallback(GuardCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void bindViews() {
        titleView.setText(lover ? "情侣守护" : "申请守护");
        contentView.setText((lover ? "和TA互相守护" : "成为TA的守护") + "，为期" + dayType + "天");
        confirmView.setText("申请");
    }

    @Override
    protected boolean onConfirm() {
        if (callback != null) callback.onApply(targetUserId, dayType, lover);
        return true;
    }
}
