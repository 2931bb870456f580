package com.zy.gamapp.model.responseBean;

/** One gift of the server's gift list: its name, price in diamonds, picture and animation (with the animation file's md5). */
public class GiftListBean {
    private int id;
    private String title;
    private int diamond;
    private String staticImgUrl;
    private String effectImgUrl;
    private String md5Key;
    private int giftType;
    private int effectType;
    private String giftFunction;
    private int comboTriggerCount;
    private int specialEffects;
    private int freeNum;
    private int defaultFreeNum;
    private long countdownEnd;
    private boolean disable;
    private int unlockLevel;
    private boolean wishGift;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getStaticImgUrl() {
        return staticImgUrl;
    }

    public String getEffectImgUrl() {
        return effectImgUrl;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setStaticImgUrl(String staticImgUrl) {
        this.staticImgUrl = staticImgUrl;
    }

    public void setEffectImgUrl(String effectImgUrl) {
        this.effectImgUrl = effectImgUrl;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    /** The kind of gift; 11 changes the room's gift list once sent. */
    public int getGiftType() {
        return giftType;
    }

    /** How the gift is played; 4 plays without a combo. */
    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public String getGiftFunction() {
        return giftFunction;
    }

    public void setGiftFunction(String giftFunction) {
        this.giftFunction = giftFunction;
    }

    public int getComboTriggerCount() {
        return comboTriggerCount;
    }

    /** 0 when the gift may combo, 1 when the server will not combo it. */
    public int getSpecialEffects() {
        return specialEffects;
    }

    public void setSpecialEffects(int specialEffects) {
        this.specialEffects = specialEffects;
    }

    /** Free gifts left now, out of defaultFreeNum; one comes back every two minutes. */
    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public int getDefaultFreeNum() {
        return defaultFreeNum;
    }

    /** When the free gifts started coming back (milliseconds), 0 while they are all there. */
    public long getCountdownEnd() {
        return countdownEnd;
    }

    public void setCountdownEnd(long countdownEnd) {
        this.countdownEnd = countdownEnd;
    }

    /** Locked until the viewer's fans-group level reaches unlockLevel. */
    public boolean getDisable() {
        return disable;
    }

    public int getUnlockLevel() {
        return unlockLevel;
    }

    public boolean isWishGift() {
        return wishGift;
    }

    public void setWishGift(boolean wishGift) {
        this.wishGift = wishGift;
    }
}
