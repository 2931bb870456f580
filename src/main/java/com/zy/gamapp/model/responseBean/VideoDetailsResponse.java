package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;

/** A moment as the server has it now (userMoment 130), and whether its author is black-listed. */
public class VideoDetailsResponse {
    private MomentData momentObject;
    private boolean blackList;

    public MomentData getMomentObject() {
        return momentObject;
    }

    public boolean isBlackList() {
        return blackList;
    }
}
