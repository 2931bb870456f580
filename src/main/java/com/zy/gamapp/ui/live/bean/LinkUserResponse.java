package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * A room's co-host link users (requestParam 74, and the answers of 76-78) with the room's link
 * settings: fans only, invited only, and viewers' video off.
 */
public class LinkUserResponse extends BaseResponse<LinkUserResponse> {
    private List<LinkUser> userList;
    private int micOnlyFans;
    private int micOnlyInvite;
    private int micViewDisable;

    public List<LinkUser> getUserList() {
        return userList;
    }

    public int getMicOnlyFans() {
        return micOnlyFans;
    }

    public int getMicOnlyInvite() {
        return micOnlyInvite;
    }

    public int getMicViewDisable() {
        return micViewDisable;
    }
}
