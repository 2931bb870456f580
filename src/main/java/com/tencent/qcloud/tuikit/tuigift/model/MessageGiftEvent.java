package com.tencent.qcloud.tuikit.tuigift.model;

/**
 * A gift that an IM message points at: the scene it belongs to (2 = a live room), the id of that
 * room's live (commonId) and the gift.
 */
public class MessageGiftEvent {
    private int scen;
    private long commonId;
    private int giftId;

    public int getScen() {
        return scen;
    }

    public long getCommonId() {
        return commonId;
    }

    public int getGiftId() {
        return giftId;
    }
}
