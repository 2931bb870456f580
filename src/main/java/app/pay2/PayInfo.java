/*
 * Holds the fields of a WeChat app-payment order, which WeChatHelper.pay reads through the getters
 * to fill its payment request, plus a separate name, value, label and extra record in Extra2.
 * Every field is a plain public string with a matching getter and setter and no checks, so any
 * field may be null until something sets it.
 */
package app.pay2;

public class PayInfo {
    /**
     * Fields are public, so they can be set directly or through the setters; accessor names such
     * as setMchId and getNonceStr differ from the snake_case field names they read and write.
     */
    public String sign;
    /**
     * Named with a trailing underscore because package is a Java keyword; getPackageValue and
     * setPackageValue are its accessors.
     */
    public String package_;
    public String timestamp;
    public String returnMsg;
    public String appid;
    public String mch_id;
    public String noncestr;
    public String result_code;
    public String prepayid;
    public String trade_type;
    public String partnerid;
    public String return_code;
    /**
     * extData is passed through to the payment request by WeChatHelper.pay but is left out of
     * toString.
     */
    public String extData;
    public String getSign() {
        return sign;
    }

    public void setResultCode(String result_code) {
        this.result_code = result_code;
    }

    public String getPackageValue() {
        return package_;
    }

    public void setPartnerId(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getTimeStamp() {
        return timestamp;
    }

    public String getAppId() {
        return appid;
    }

    public String getTradeType() {
        return trade_type;
    }

    public String getPartnerId() {
        return partnerid;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setTradeType(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setPrepayId(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getExtData() {
        return extData;
    }

    public void setMchId(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setNonceStr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setAppId(String appid) {
        this.appid = appid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getMchId() {
        return mch_id;
    }

    public void setTimeStamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getReturnCode() {
        return return_code;
    }

    public String getResultCode() {
        return result_code;
    }

    public String getPrepayId() {
        return prepayid;
    }

    public String getNonceStr() {
        return noncestr;
    }

    public void setPackageValue(String package_) {
        this.package_ = package_;
    }

    public void setReturnCode(String return_code) {
        this.return_code = return_code;
    }

    /**
     * Prints returnMsg under the key return_msg and package_ under packageValue, omits extData,
     * and includes the sign value; null fields print as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "PayInfo{" +
                "return_code='" + return_code + '\'' +
                ", return_msg='" + returnMsg + '\'' +
                ", appid='" + appid + '\'' +
                ", mch_id='" + mch_id + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", sign='" + sign + '\'' +
                ", result_code='" + result_code + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", trade_type='" + trade_type + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", packageValue='" + package_ + '\'' +
                '}';
    }


    /**
     * Standalone record of four strings; nothing in PayInfo holds or refers to it, and its getters
     * and setters only read and write the matching public field.
     */
    public static class Extra2 {
        public String name;
        public String value;
        public String label;
        public String extra;

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getExtra() {
            return this.extra;
        }

        public String getLabel() {
            return this.label;
        }
    }

}
