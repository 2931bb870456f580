package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.HashSet;
import java.util.Set;

/**
 * The one-to-one chat open on screen: while a chat is current, the messages its peer sends
 * arrive as read (its conversation's unread count is cleared in IM); destroyChat closes it.
 * Messages from users the user blocked arrive as read too.
 */
public class C2CChatManagerKit {
    private static C2CChatManagerKit instance;

    private ChatInfo currentChatInfo;
    private final Set<String> blackList = new HashSet<>();

    public static synchronized C2CChatManagerKit getInstance() {
        if (instance == null) {
            instance = new C2CChatManagerKit();
        }
        return instance;
    }

    private C2CChatManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (msg.getGroupID() == null && msg.getUserID() != null && blackList.contains(msg.getUserID())) {
                    ConversationManagerKit.getInstance().markConversationAsRead("c2c_" + msg.getUserID(), null);
                    return;
                }
                ChatInfo chat = currentChatInfo;
                if (chat != null && msg.getGroupID() == null && chat.getId() != null && chat.getId().equals(msg.getUserID())) {
                    ConversationManagerKit.getInstance().markConversationAsRead("c2c_" + chat.getId(), null);
                }
            }
        });
    }

    public void setCurrentChatInfo(ChatInfo info) {
        currentChatInfo = info;
    }

    public void destroyChat() {
        currentChatInfo = null;
    }

    /** The user left a party seat or room (idle), or took a seat; [reason] names the change for the log. */
    public void setSelfPartyStatus(boolean idle, String reason) {
        android.util.Log.d("C2CChatManagerKit", "party status " + idle + ": " + reason);
    }

    /** The user blocked this user. */
    public void addBlack(String userId) {
        blackList.add(userId);
    }

    public void deleteBlack(String userId) {
        blackList.remove(userId);
    }
}
