package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * The body of a red-packet chat message (the custom message's data, as JSON): the packet's id and
 * words; a cover marks a styled red packet.
 */
public class RedPacketMsgBody {
    private int redPacketId;
    private String words;
    private String redPacketCover;

    public int getRedPacketId() {
        return redPacketId;
    }

    public String getWords() {
        return words;
    }

    public String getRedPacketCover() {
        return redPacketCover;
    }

    /** The red packet that message carries, or null when it is no red-packet message. */
    public static RedPacketMsgBody of(MessageInfo message) {
        V2TIMMessage tim = message.getTimMessage();
        if (tim == null || tim.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return null;
        }
        return fromJson(new String(tim.getCustomElem().getData(), StandardCharsets.UTF_8));
    }

    /** The body in json, or null when json holds none. */
    public static RedPacketMsgBody fromJson(String json) {
        try {
            RedPacketMsgBody body = new Gson().fromJson(json, RedPacketMsgBody.class);
            return body == null || body.redPacketId == 0 ? null : body;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
