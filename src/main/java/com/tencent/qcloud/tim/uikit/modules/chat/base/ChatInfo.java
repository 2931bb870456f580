package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/** Which chat a screen shows: its IM type, the user or group id and the name in its title. */
public class ChatInfo implements Serializable {
    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    private int type;
    private String id;
    private String chatName;
    private boolean topChat;
    /** The live room the chat was opened from, if any. */
    private String liveId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
