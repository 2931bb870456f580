package com.zy.gamapp.ui.chat.chat;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zy.gamapp.base.TitlePageActivity;

/** A chat with one user or group (plainest form): the chat's name as the caller passes it. */
public class ChatActivity extends TitlePageActivity {

    /** type: V2TIMConversation's C2C (1) or group; id: the user or group id. */
    public static void start(Context context, int type, String id, String name) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(type);
        chatInfo.setId(id);
        chatInfo.setChatName(name);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ChatInfo", chatInfo);
        context.startActivity(intent);
    }

    @Override
    protected CharSequence pageTitle() {
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("ChatInfo");
        return chatInfo == null || chatInfo.getChatName() == null ? "" : chatInfo.getChatName();
    }
}
