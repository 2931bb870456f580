package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * A co-host link as the server sets it up (requestParam 70, 72, 75, 79): the link id and the
 * stream addresses of both sides, or the queue of applicants when the user must wait.
 */
public class LiveLinkResponse extends BaseResponse<LiveLinkResponse> {
    private String micId;
    private String toUserId;
    private String rtcPlayUrl;
    private String toRtcPlayUrl;
    private String livePushUrl;
    private List<LinkUser> applyMicQueueList;

    public String getMicId() {
        return micId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getRtcPlayUrl() {
        return rtcPlayUrl;
    }

    public String getToRtcPlayUrl() {
        return toRtcPlayUrl;
    }

    public String getLivePushUrl() {
        return livePushUrl;
    }

    public List<LinkUser> getApplyMicQueueList() {
        return applyMicQueueList;
    }
}
