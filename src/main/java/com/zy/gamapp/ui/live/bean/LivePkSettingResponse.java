package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * The anchor's PK settings (requestParam 43, 46, 47): a PK's length, whether PKs are open and the
 * thank-you time after a PK, in seconds.
 */
public class LivePkSettingResponse extends BaseResponse<LivePkSettingResponse> {
    private int pkDuration;
    private int pkOpen;
    private int pkThankDuration;

    public int getPkDuration() {
        return pkDuration;
    }

    public int getPkOpen() {
        return pkOpen;
    }

    public int getPkThankDuration() {
        return pkThankDuration;
    }
}
