package com.zy.gamapp.family;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent;
import com.zy.gamapp.dialogs.ChatNoticePopup;

/** Tells the user that he helped open a family lucky bag ({@link #luckyBagEvent} names him as its helper). */
public class LuckyBagDialog extends ChatNoticePopup {
    public LuckyBagEvent luckyBagEvent;

    public LuckyBagDialog(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected void bindViews() {
        titleView.setText("福袋");
        contentView.setText("你助力开启了家族福袋，奖励已发放");
        singleButton("知道了");
    }
}
