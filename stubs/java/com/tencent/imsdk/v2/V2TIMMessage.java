// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): one message as one account
// sees it (each side of a one-to-one chat holds its own copy).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final String msgID;
    private final String sender;
    private final String userID;
    private final String groupID;
    private final long timestamp;
    private final boolean self;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(String msgID, String sender, String userID, String groupID, long timestamp, boolean self,
                 V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.msgID = msgID;
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.timestamp = timestamp;
        this.self = self;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** One-to-one chats: the other account. Null for group messages. */
    public String getUserID() {
        return userID;
    }

    /** Group messages: the group. Null for one-to-one messages. */
    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch, as the cloud stamped it. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        return customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
