/*
 * Plain data holder for a payment order, kept as public fields with getters and setters.
 * WxApiManager's pay methods read appid, partnerid, prepayid, noncestr, timestamp, sign and
 * extData and copy them into the request they send. Nothing in WxApiManager reads packageValue,
 * returnMsg, mchId, resultCode, returnCode or tradeType. Those fields are carried along and appear
 * in toString. The nested PayInfoItem is a separate holder for one purchasable item and has no
 * link to the order fields.
 */
package app.pay;

public class PayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The pay methods never read this field: they always send WxApiManager.PACKAGE_VALUE
     * ("Sign=WXPay") as the package value, whatever is stored here.
     */
    public String packageValue;
    public String noncestr;
    public String timestamp;
    /**
     * Passed unchanged into the payment request's sign, so it must already match the other copied
     * fields exactly; nothing in this class computes or checks it.
     */
    public String sign;
    public String returnMsg;
    public String mchId;
    public String resultCode;
    public String returnCode;
    public String tradeType;
    /**
     * Copied into the request's extData by both pay methods, yet toString leaves it out, so it
     * never shows up when the object is printed.
     */
    public String extData;

    public String getSign() {
        return sign;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAppid() {
        return appid;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getExtData() {
        return extData;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getMchId() {
        return mchId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getReturnCode() {
        return returnCode;
    }

    @Override
    public String toString() {
        // Several labels use underscore names such as return_code and mch_id while packageValue
        // keeps its field name, and extData is omitted entirely; unset fields print as 'null'.
        return "PayInfo{return_code='" + returnCode + "', return_msg='" + returnMsg + "', appid='" + appid + "', mch_id='" + mchId + "', noncestr='" + noncestr + "', sign='" + sign + "', result_code='" + resultCode + "', prepayid='" + prepayid + "', trade_type='" + tradeType + "', partnerid='" + partnerid + "', timestamp='" + timestamp + "', packageValue='" + packageValue + "'}";
    }

    /**
     * Holds one purchasable item. All fields are public, so callers may assign them directly
     * instead of using the accessors.
     */
    public static class PayInfoItem {
        public int code;
        public String key;
        public String title;
        public String detail;
        public String url;
        /** What was bought: "buyVip", "buyNoble", … */
        public String type;

        public String getType() {
            return type;
        }

        public int getCode() {
            return code;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public String getKey() {
            return key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
