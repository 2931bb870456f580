package com.tencent.qcloud.tim.uikit.modules.message;

/** A closeness level-up notice between two users. */
public class CloseLevelUp {
    private String fromUserId;

    public String getFromUserId() {
        return fromUserId;
    }
}
