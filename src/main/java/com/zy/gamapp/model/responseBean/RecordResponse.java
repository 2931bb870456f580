package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** The type 59 load: the user's ready-made chat lines (quick messages and voices). */
public class RecordResponse extends BaseResponse<RecordResponse> {
    private List<FastMessageBean> userSendVoices;

    public List<FastMessageBean> getUserSendVoices() {
        return userSendVoices;
    }
}
