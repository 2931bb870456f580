package com.tencent.qcloud.tim.uikit.modules.message;

/** A line for a notice barrage (e.g. family recruiting), with a key telling its kind. */
public class NotifyBarrageMessage {
    private String content;
    private String key;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
