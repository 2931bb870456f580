package com.zy.gamapp.ui.live.bean;

/**
 * A user in a co-host link list: the link (micId), its state and the mic state. type tells what a
 * tap does: 2 an application to accept, 3 a user to invite, 4 a link to end.
 */
public class LinkUser {
    private String userId;
    private String nickName;
    private String headImgUrl;
    private String micId;
    private int type;
    private int micState;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getMicId() {
        return micId;
    }

    public int getType() {
        return type;
    }

    public int getMicState() {
        return micState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }
}
