package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** The server's gift list (API 1/gift by gift type), whose animations the app downloads ahead. */
public class GiftResourceResponse extends BaseResponse<GiftResourceResponse> {
    private List<GiftListBean> giftList;

    public List<GiftListBean> getGiftList() {
        return giftList;
    }
}
