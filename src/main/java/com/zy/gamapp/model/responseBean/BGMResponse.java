package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.tencent.qcloud.tuikit.tuiaudioeffect.model.BGMItemEntity;

import java.util.List;

/** The background music offered to an anchor (requestParam 29, effectType 1). */
public class BGMResponse extends BaseResponse<BGMResponse> {
    private List<BGMItemEntity> list;

    public List<BGMItemEntity> getList() {
        return list;
    }
}
