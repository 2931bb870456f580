/*
 * Holds the answer to a recharge-order call. ApiClient fills orderInfoBean from the answer's data
 * object under the key orderInfoBean, and fills the result code and text through BaseResponse.
 * Because the type argument is Object, responseBean receives the same data as a plain Gson tree.
 */
package com.zy.gamapp.model.responseBean;

import com.google.gson.annotations.SerializedName;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** A recharge order for WeChat Pay: the fields of the pay request and the order number. */
public class WxPayResponse extends BaseResponse<Object> {
    private OrderInfoBean orderInfoBean;

    public OrderInfoBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public static class OrderInfoBean {
        private String appid;
        private String partnerid;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        /**
         * The JSON key is "package", a Java keyword that cannot name a field, so this annotation
         * maps it for Gson and getPackageX returns it.
         */
        @SerializedName("package")
        private String packageX;
        private String paySign;
        private String outTradeNo;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }
    }
}
