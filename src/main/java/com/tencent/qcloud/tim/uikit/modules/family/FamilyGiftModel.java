package com.tencent.qcloud.tim.uikit.modules.family;

/** A gift sent in a family group: what it is, how many, and its animation. */
public class FamilyGiftModel {
    private String giftId;
    private String giftName;
    private int giftNum;
    /** The group message type it came in: FAMILY_GIFT or GIFT_INTERACT_EFFECT. */
    private String giftType;
    private String imageUrl;
    private String animationUrl;
    /** Names the downloaded animation file. */
    private String md5Key;

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }
}
