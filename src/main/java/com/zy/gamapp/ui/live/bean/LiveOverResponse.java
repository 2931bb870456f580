package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * The server's answer to a live ended (liveReq 2, endLive): how long it ran, its viewers, heat,
 * gift income and new fans, and the viewers the anchor may thank.
 */
public class LiveOverResponse extends BaseResponse<LiveOverResponse> {
    private String liveId;
    private long duration;
    private int viewerNum;
    private long hot;
    private long income;
    private int newFans;
    private LiveThankResponse thank;

    public String getLiveId() {
        return liveId;
    }

    /** Seconds on air. */
    public long getDuration() {
        return duration;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    public long getHot() {
        return hot;
    }

    public long getIncome() {
        return income;
    }

    public int getNewFans() {
        return newFans;
    }

    public LiveThankResponse getThank() {
        return thank;
    }
}
