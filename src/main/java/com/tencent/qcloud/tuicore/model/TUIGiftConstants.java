/*
 * String constants for gift messages: business id values that tag each message kind, platform and
 * version values, map keys for sender details and a crit flag, and a broadcast action string.
 */
package com.tencent.qcloud.tuicore.model;

public class TUIGiftConstants {
    public static final String VALUE_BUSINESS_ID = "TUIGift";
    public static final String VALUE_BUSINESS_ID_LIKE = "TUILike";
    public static final String VALUE_BUSINESS_ID_TUIVOICE_PLAY = "TUIVoicePlay";
    public static final String VALUE_BUSINESS_ID_SYSTEM = "TUISystem";
    public static final String VALUE_PLATFORM = "Android";
    public static final String VALUE_VERSION = "1.0";

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_USER_AVATAR = "userAvatar";
    public static final String KEY_IS_CRIT = "isCrit";

    /**
     * Used as an Android broadcast action. Intent filters compare action strings exactly, so
     * sender and receiver must use this same spelling.
     */
    public static final String ACTION_RECEVICE_GIFT = "com.zentetec.trtc.talk.room.broadcast.ACTION_RECEVICE_GIFT";
}
