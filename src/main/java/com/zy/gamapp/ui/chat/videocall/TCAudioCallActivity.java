package com.zy.gamapp.ui.chat.videocall;

import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.zy.gamapp.base.TitlePageActivity;

/** The one-to-one voice call screen (plainest form): the call under way, as CallConfig holds it. */
public class TCAudioCallActivity extends TitlePageActivity {
    @Override
    protected CharSequence pageTitle() {
        return "语音通话";
    }

    @Override
    protected CharSequence pageBody() {
        return CallConfig.isToAnswer ? "等待接听" : CallConfig.isCalling ? "通话中" : "通话已结束";
    }
}
