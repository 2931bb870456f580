package com.tencent.qcloud.tim.uikit.modules.message;

/** The body of a red-packet chat message; a cover marks a styled red packet. */
public class RedPacketMsgBody {
    private String redPacketCover;

    public String getRedPacketCover() {
        return redPacketCover;
    }
}
