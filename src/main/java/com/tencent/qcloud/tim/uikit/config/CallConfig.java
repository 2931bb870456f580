package com.tencent.qcloud.tim.uikit.config;

/** State of the one audio/video call that can run at a time, read by screens that must not disturb it. */
public class CallConfig {
    /** A call is on. */
    public static boolean isCalling;
    /** The call screen is shrunk to its floating window. */
    public static boolean isSmallCalling;
    /** An incoming call waits to be answered. */
    public static boolean isToAnswer;
    /** 0 audio call, 1 video call. */
    public static int callType;
    /** This user started the call. */
    public static boolean isCaller;
    /** The other user of the call. */
    public static String peerId;
    /** The IM invitation that started the call. */
    public static String inviteId;
}
