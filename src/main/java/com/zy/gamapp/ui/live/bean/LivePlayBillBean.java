package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * An anchor's programme (the playbill requests): its items, whether it is hidden from viewers,
 * and the server's note on a name it refused.
 */
public class LivePlayBillBean extends BaseResponse<LivePlayBillBean> {
    private List<PlayBill> list;
    private boolean hide;
    private String checkMsg;

    public List<PlayBill> getList() {
        return list;
    }

    public boolean getHide() {
        return hide;
    }

    public String getCheckMsg() {
        return checkMsg;
    }
}
