package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/** A user's public card as the server sends it with moments and comments. */
public class UserBase implements Serializable {
    private long userId;
    private String nickName;
    private String headImgUrl;
    /** 1 man, 2 woman. */
    private int gender;
    /** The logged-in user follows this one. */
    private boolean myLike;
    /** 1 for the app's official account. */
    private int officialAccount;
    /** 0 while the account is in order; any other value: closed or banned. */
    private int accountStatus;
    /** The account is banned. */
    private boolean banned;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public boolean isMan() {
        return gender == 1;
    }

    public boolean isMyLike() {
        return myLike;
    }

    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public int getOfficialAccount() {
        return officialAccount;
    }

    public boolean getBanned() {
        return banned;
    }
}
