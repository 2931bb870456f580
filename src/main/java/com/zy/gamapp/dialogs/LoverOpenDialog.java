package com.zy.gamapp.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tim.uikit.modules.message.CloseLevelUp;

/** Tells the user who raised the closeness level that the lovers' relation is now open. */
public class LoverOpenDialog extends ChatNoticePopup {
    private CloseLevelUp data;

    public LoverOpenDialog(@NonNull Context context) {
        super(context);
    }

    public void setData(CloseLevelUp data) {
        this.data = data;
    }

    public CloseLevelUp getData() {
        return data;
    }

    @Override
    protected void bindViews() {
        titleView.setText("情侣关系已开通");
        contentView.setText("你们的亲密度已升级，现在可以一起完成情侣任务了");
        singleButton("知道了");
    }
}
