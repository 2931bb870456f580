package com.tencent.qcloud.tim.uikit.modules.message;

/** Message helpers. */
public class MessageInfoUtil {
    /** The anti-cheat token sent along with chat messages; AntiCheatManager keeps it current. */
    public static String ydToken;
}
