package com.zy.gamapp.ui.chat.chat;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMConversation;

/** A family's group chat: the chat of the group the "ChatInfo" names, as ChatActivity shows it. */
public class GroupChatActivity extends ChatActivity {

    public static void start(Context context, String groupId, String name) {
        ChatActivity.start(context, V2TIMConversation.V2TIM_GROUP, groupId, name);
    }
}
