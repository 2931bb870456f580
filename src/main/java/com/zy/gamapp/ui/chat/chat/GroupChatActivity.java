package com.zy.gamapp.ui.chat.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zy.gamapp.base.TitlePageActivity;

/** A family's group chat (plainest form): the group's name as the caller passes it. */
public class GroupChatActivity extends TitlePageActivity {
    @Override
    protected CharSequence pageTitle() {
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("ChatInfo");
        return chatInfo == null || chatInfo.getChatName() == null ? "家族群聊" : chatInfo.getChatName();
    }
}
