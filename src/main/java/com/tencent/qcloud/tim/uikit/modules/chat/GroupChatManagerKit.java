package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The group chat open on screen: setting it joins its group and hands the group's text messages
 * that arrive to the chat's listener; destroyChat leaves the group and closes the chat.
 */
public class GroupChatManagerKit {
    private static GroupChatManagerKit instance;

    /** Told of each text message of the current group, as it arrives. */
    public interface MessageListener {
        void onGroupText(String groupId, String sender, String text);
    }

    private ChatInfo currentChatInfo;
    private MessageListener listener;

    public static synchronized GroupChatManagerKit getInstance() {
        if (instance == null) {
            instance = new GroupChatManagerKit();
        }
        return instance;
    }

    private GroupChatManagerKit() {
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                ChatInfo chat = currentChatInfo;
                MessageListener l = listener;
                if (chat != null && l != null && groupID != null && groupID.equals(chat.getId())) {
                    l.onGroupText(groupID, sender == null ? "" : sender.getUserID(), text);
                }
            }
        });
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    /** Opens the group chat info (leaving the group of another chat open before). */
    public void setCurrentChatInfo(ChatInfo info, MessageListener messageListener, V2TIMCallback callback) {
        if (currentChatInfo != null && !currentChatInfo.getId().equals(info.getId())) destroyChat();
        currentChatInfo = info;
        listener = messageListener;
        V2TIMManager.getInstance().joinGroup(info.getId(), "", callback);
    }

    public void destroyChat() {
        ChatInfo chat = currentChatInfo;
        currentChatInfo = null;
        listener = null;
        if (chat != null && chat.getId() != null) {
            V2TIMManager.getInstance().quitGroup(chat.getId(), null);
        }
    }
}
