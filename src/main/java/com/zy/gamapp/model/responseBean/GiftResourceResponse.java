package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * The server's gift list (API 1/gift by gift type), whose animations the app downloads ahead, and
 * the user's diamond balance that the gift panel shows.
 */
public class GiftResourceResponse extends BaseResponse<GiftResourceResponse> {
    private List<GiftListBean> giftList;
    private int diamond;

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }
}
