package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** The background music offered to an anchor (requestParam 29, effectType 1). */
public class BGMResponse extends BaseResponse<BGMResponse> {
}
