package com.zy.gamapp.ui.home.guard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zy.gamapp.dialogs.ChatNoticePopup;

/**
 * The lovers' task with the chat partner: confirm starts it through the callback. When either of
 * the two has blocked the other ({@code black}) the task cannot start and the popup only says so.
 */
public class LoveTaskDialog extends ChatNoticePopup {

    /** Told that the user starts the lovers' task with [targetUserId] (their pair [loversId]). */
    public interface LoveTaskCallback {
        void onStartTask(String targetUserId, String loversId);
    }

    private String targetUserId;
    private String loversId;
    private boolean black;
    private LoveTaskCallback callback;

    public LoveTaskDialog(@NonNull Context context) {
        super(context);
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setLoversId(String loversId) {
        this.loversId = loversId;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public void setCallback(LoveTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void bindViews() {
        titleView.setText("情侣任务");
        if (black) {
            contentView.setText("你们之间存在拉黑关系，无法进行情侣任务");
            singleButton("知道了");
        } else {
            contentView.setText("和TA一起完成每日情侣任务，提升亲密度");
            confirmView.setText("去完成");
        }
    }

    @Override
    protected boolean onConfirm() {
        if (!black && callback != null) callback.onStartTask(targetUserId, loversId);
        return true;
    }
}
