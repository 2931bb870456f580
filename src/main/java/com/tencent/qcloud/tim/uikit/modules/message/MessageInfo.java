package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A chat message as the kit lists it. */
public class MessageInfo {
    private final Object extra;
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
        this.extra = timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                ? timMessage.getTextElem().getText()
                : timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                ? summary(timMessage.getCustomElem().getData()) : "";
    }

    /** A custom message in a line: a red packet's words, a gift's name and count, else a placeholder. */
    private static String summary(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (json.has("redPacketId")) {
                return "[红包]" + json.optString("words");
            }
            if (json.has("giftId")) {
                return "[礼物]" + json.optString("giftName") + " x" + json.optInt("giftNum", 1);
            }
            if ("FAMILY_GIFT".equals(json.optString("type"))) {
                JSONObject content = new JSONObject(json.optString("content"));
                return "[礼物]" + content.optString("giftName") + " x" + content.optInt("giftNum", 1);
            }
        } catch (JSONException e) {
            // not one of the kit's bodies
        }
        return "[自定义消息]";
    }

    /** The message's summary text: its text, or what a custom message carries. */
    public Object getExtra() {
        return extra;
    }

    /** The IM message this entry shows. */
    public V2TIMMessage getTimMessage() {
        return timMessage;
    }
}
