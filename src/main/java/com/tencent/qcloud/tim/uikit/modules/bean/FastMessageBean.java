package com.tencent.qcloud.tim.uikit.modules.bean;

/** A ready-made chat line (quick or flirt message) offered in the chat input: a text (type 1) or a voice (type 2). */
public class FastMessageBean {
    private String id;
    private String messageName;
    private String voiceUrl;
    private int voiceTime;
    private int type;

    public String getId() {
        return id;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public int getType() {
        return type;
    }
}
