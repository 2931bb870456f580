package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/** A chat message as the kit lists it. */
public class MessageInfo {
    private final Object extra;
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
        this.extra = timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                ? timMessage.getTextElem().getText() : "[自定义消息]";
    }

    /** The message's summary text: its text, or a placeholder for custom messages. */
    public Object getExtra() {
        return extra;
    }

    /** The IM message this entry shows. */
    public V2TIMMessage getTimMessage() {
        return timMessage;
    }
}
