package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** A recharge order for Alipay: the signed order string that PayTask.payV2 takes. */
public class AliPayResponse extends BaseResponse<Object> {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
