package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** What an offline push carries to open its chat: the chat's type and who sent the message. */
public class OfflineMessageBean {
    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    public int chatType;
    /** The user id (C2C) or group id the chat is with. */
    public String sender;
}
