package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** The server's answer to a live ended (liveReq 2, endLive). */
public class LiveOverResponse extends BaseResponse<LiveOverResponse> {
}
