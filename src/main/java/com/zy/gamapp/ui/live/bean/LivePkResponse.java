package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * A PK invitation sent (requestParam 36): its id and length, both sides' stream addresses, and
 * visual 1 when the match is shown only to the inviter.
 */
public class LivePkResponse extends BaseResponse<LivePkResponse> {
    private String pkId;
    private int pkDuration;
    private String rtcPlayUrl;
    private String toRtcPlayUrl;
    private int visual;

    public String getPkId() {
        return pkId;
    }

    public int getPkDuration() {
        return pkDuration;
    }

    public String getRtcPlayUrl() {
        return rtcPlayUrl;
    }

    public String getToRtcPlayUrl() {
        return toRtcPlayUrl;
    }

    public int getVisual() {
        return visual;
    }
}
