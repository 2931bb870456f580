package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** The anchor's PK settings (requestParam 43, 46, 47): the thank-you time after a PK, in seconds. */
public class LivePkSettingResponse extends BaseResponse<LivePkSettingResponse> {
    private int pkThankDuration;

    public int getPkThankDuration() {
        return pkThankDuration;
    }
}
