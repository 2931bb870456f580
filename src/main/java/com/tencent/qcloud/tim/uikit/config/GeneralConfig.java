package com.tencent.qcloud.tim.uikit.config;

/** General chat-kit switches. */
public class GeneralConfig {
    /** The app offers audio and video calls from chat. */
    private final boolean supportAVCall = true;

    public boolean isSupportAVCall() {
        return supportAVCall;
    }
}
