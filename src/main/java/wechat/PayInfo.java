/*
 * Holds the fields of a WeChat payment order as mutable strings, which can be set through setters
 * or by direct field access. WeChatHelper.pay reads them to build the PayReq it sends to the
 * WeChat app. A nested Extras type carries a key, value, title, name and integer level.
 */
package wechat;

public class PayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * WeChatHelper.pay does not read this field; it sets the request's packageValue from its
     * PACKAGE_VALUE constant instead.
     */
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
    /**
     * WeChatHelper.pay passes this through unchanged as PayReq.extData; toString leaves it out.
     */
    public String extData;
    /**
     * WeChatHelper.pay does not copy returnCode, returnMsg, mchId, tradeType or resultCode into
     * its PayReq; only toString and the accessors use them.
     */
    public String returnCode;
    public String returnMsg;
    public String mchId;
    public String tradeType;
    public String resultCode;

    public String getSign() { return sign; }
    public void setResultCode(String s) { resultCode = s; }
    public String getPackageValue() { return packageValue; }
    public void setPartnerid(String s) { partnerid = s; }
    public String getTimestamp() { return timestamp; }
    public String getAppid() { return appid; }
    public String getTradeType() { return tradeType; }
    public String getPartnerid() { return partnerid; }
    public void setTradeType(String s) { tradeType = s; }
    public void setPrepayid(String s) { prepayid = s; }
    public String getReturnMsg() { return returnMsg; }
    public String getExtData() { return extData; }
    public void setPackageValue(String s) { packageValue = s; }
    public void setMchId(String s) { mchId = s; }
    public void setNoncestr(String s) { noncestr = s; }
    public String getResultCode() { return resultCode; }
    public void setAppid(String s) { appid = s; }
    public void setSign(String s) { sign = s; }
    public void setExtData(String s) { extData = s; }
    public String getPrepayid() { return prepayid; }
    public String getNoncestr() { return noncestr; }
    public void setReturnCode(String s) { returnCode = s; }
    public void setReturnMsg(String s) { returnMsg = s; }
    public String getMchId() { return mchId; }
    public void setTimestamp(String s) { timestamp = s; }
    public String getReturnCode() { return returnCode; }

    @Override
    public String toString() {
        // Labels some fields in snake_case, such as return_code and mch_id, instead of by field
        // name. It prints every field except extData.
        return "PayInfo{" +
                "return_code='" + returnCode + '\'' +
                ", return_msg='" + returnMsg + '\'' +
                ", appid='" + appid + '\'' +
                ", mch_id='" + mchId + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", sign='" + sign + '\'' +
                ", result_code='" + resultCode + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", trade_type='" + tradeType + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", packageValue='" + packageValue + '\'' +
                '}';
    }

    /**
     * Plain holder whose fields and accessors are separate from the enclosing PayInfo; no PayInfo
     * code reads or writes it.
     */
    public static class Extras {
        public String key;
        public String value;
        public String title;
        public String name;
        public int level;

        public int getLevel() { return level; }
        public String getName() { return name; }
        public void setName(String s) { name = s; }
        public void setLevel(int i) { level = i; }
        public String getTitle() { return title; }
        public void setValue(String s) { value = s; }
        public void setTitle(String s) { title = s; }
        public String getKey() { return key; }
        public String getValue() { return value; }
        public void setKey(String s) { key = s; }
    }

}
