package com.tencent.qcloud.tim.uikit.modules.message;

/** A lucky-bag system event; only the helper it is meant for acts on it. */
public class LuckyBagEvent {
    private long helperUid;

    public long getHelperUid() {
        return helperUid;
    }
}
