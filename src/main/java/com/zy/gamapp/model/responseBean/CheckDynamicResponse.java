package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;

import java.util.List;

/** A page of a user's moments (dynamics) and how many the user has in all. */
public class CheckDynamicResponse {
    private List<MomentData> momentList;
    private int momentCount;

    public List<MomentData> getMomentList() {
        return momentList;
    }

    public void setMomentList(List<MomentData> momentList) {
        this.momentList = momentList;
    }

    public int getMomentCount() {
        return momentCount;
    }

    public void setMomentCount(int momentCount) {
        this.momentCount = momentCount;
    }
}
