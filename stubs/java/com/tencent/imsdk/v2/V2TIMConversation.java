// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): one account's conversation
// (a one-to-one chat or a group) with its last message and unread count.
package com.tencent.imsdk.v2;

import java.util.HashSet;
import java.util.Set;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String peer;
    int unreadCount;
    V2TIMMessage lastMessage;
    long orderKey;
    final Set<Long> marks = new HashSet<>();

    V2TIMConversation(int type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    static String idOf(int type, String peer) {
        return (type == V2TIM_GROUP ? "group_" : "c2c_") + peer;
    }

    /** "c2c_" + user id, or "group_" + group id. */
    public String getConversationID() {
        return idOf(type, peer);
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? peer : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? peer : null;
    }

    /** A chat's other account's nickname (its id when it set none); a group's id. */
    public String getShowName() {
        String nickName = type == V2TIM_C2C ? ImCloud.INSTANCE.profile(peer).getNickName() : null;
        return nickName == null || nickName.isEmpty() ? peer : nickName;
    }

    public String getFaceUrl() {
        return type == V2TIM_C2C ? ImCloud.INSTANCE.profile(peer).getFaceUrl() : null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /** Larger for more recent activity: the list is sorted on it, newest first. */
    public long getOrderKey() {
        return orderKey;
    }
}
