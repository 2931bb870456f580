/*
 * Maps IM V2TIMConversation objects onto ConversationInfo rows. ConversationManagerKit uses it
 * both for a freshly loaded list and for each conversation IM reports as new or changed, so both
 * paths build rows the same way.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** Turns IM conversations into conversation-list rows. */
public class ConversationUtils {

    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversations) {
        List<ConversationInfo> list = new ArrayList<>();
        // A null list from IM gives an empty list rather than an error.
        if (conversations != null) {
            for (V2TIMConversation conversation : conversations) {
                list.add(convertV2TIMConversation(conversation));
            }
        }
        return list;
    }

    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(conversation.getConversationID());
        info.setGroup(group);
        // The row id is the group id for groups and the peer user id for one-to-one chats; userId
        // is copied either way.
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setUserId(conversation.getUserID());
        info.setTitle(conversation.getShowName());
        // An empty face URL adds nothing, so the icon list can stay empty.
        if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
            info.getIconUrlList().add(conversation.getFaceUrl());
        }
        info.setUnRead(conversation.getUnreadCount());
        // Without a last message the field stays null, which the adapter shows as blank text and
        // time.
        if (conversation.getLastMessage() != null) {
            info.setLastMessage(new MessageInfo(conversation.getLastMessage()));
        }
        return info;
    }
}
