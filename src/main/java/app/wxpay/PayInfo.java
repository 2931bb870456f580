/*
 * Plain holder for the fields of an app payment order, filled through setters and read by
 * WxPayHelper.sendPay when it builds a PayReq. There is no validation and there are no defaults,
 * so any field that is never set stays null. PayExtra is a separate holder nested here.
 */
package app.wxpay;

public class PayInfo
{
	/**
	 * Return and result codes, the return message, mchId and tradeType are kept for the caller,
	 * but sendPay does not copy them into the PayReq.
	 */
	public String returnCode;
	public String returnMsg;
	public String appid;
	public String mchId;
	public String nonceStr;
	public String sign;
	public String resultCode;
	public String prepayId;
	public String tradeType;
	public String partnerId;
	public String timestamp;
	/**
	 * sendPay does not read this field; it always sends WxPayHelper.PACKAGE_VALUE instead.
	 */
	public String packageValue;
	
	/**
	 * sendPay copies this value unchanged into PayReq.extData.
	 */
	public String extData;

    /**
     * 移动应用的appID
     */
	public String getAppid()
	{
		return appid;
	}

	/**
     * 商户号partnerID
     */
	public String getPartnerId()
	{
		return partnerId;
	}

	/**
     * 签名
     */
	public String getSign()
	{
		return sign;
	}

	/**
     * 扩展数据
     */
	public String getExtData()
	{
		return extData;
	}

	public String getResultCode()
	{
		return resultCode;
	}

    /**
     * 预支付交易会话标识
     */
	public String getPrepayId()
	{
		return prepayId;
	}

    /**
     * 随机字符串
     */
	public String getNonceStr()
	{
		return nonceStr;
	}

    /**
     * 商户号
     */
	public String getMchId()
	{
		return mchId;
	}

	public void setTradeType(String tradeType)
	{
		this.tradeType = tradeType;
	}

	public void setPrepayId(String prepayId)
	{
		this.prepayId = prepayId;
	}

	public void setPackageValue(String packageValue)
	{
		this.packageValue = packageValue;
	}

	public void setMchId(String mchId)
	{
		this.mchId = mchId;
	}

	public void setNonceStr(String nonceStr)
	{
		this.nonceStr = nonceStr;
	}

	public void setResultCode(String result_code)
	{
		this.resultCode = result_code;
	}

	public void setAppid(String appid)
	{
		this.appid = appid;
	}

	public void setSign(String sign)
	{
		this.sign = sign;
	}

	public void setExtData(String ext_data)
	{
		this.extData = ext_data;
	}

	/**
	 * partnerId and mchId are separate fields: setting one leaves the other unchanged, and only
	 * partnerId reaches PayReq.partnerId.
	 */
	public void setPartnerId(String partnerid)
	{
		this.partnerId = partnerid;
	}

	public void setReturnCode(String returnCode)
	{
		this.returnCode = returnCode;
	}

	public void setReturnMsg(String returnMsg)
	{
		this.returnMsg = returnMsg;
	}

	public String getTradeType()
	{
		return tradeType;
	}

    /**
     * 时间戳
     */
	public String getTimestamp()
	{
		return timestamp;
	}

	/**
     * 返回信息
     */
	public String getReturnMsg()
	{
		return returnMsg;
	}

	public void setTimestamp(String timestamp)
	{
		this.timestamp = timestamp;
	}

    /**
     * 扩展字符串
     */
	public String getPackageValue()
	{
		return packageValue;
	}

    /**
     * 返回状态码
     */
	public String getReturnCode()
	{
		return returnCode;
	}

	@Override
	public String toString()
	{
		// Keys are written in snake case and values are quoted, with a null field shown as 'null'.
		// For example, returnCode SUCCESS prints as return_code='SUCCESS'. extData is left out, so
		// two objects that differ only there print the same.
		return "PayInfo{" +
				"return_code='" + returnCode + '\'' +
				", return_msg='" + returnMsg + '\'' +
				", appid='" + appid + '\'' +
				", mch_id='" + mchId + '\'' +
				", noncestr='" + nonceStr + '\'' +
				", sign='" + sign + '\'' +
				", result_code='" + resultCode + '\'' +
				", prepayid='" + prepayId + '\'' +
				", trade_type='" + tradeType + '\'' +
				", partnerid='" + partnerId + '\'' +
				", timestamp='" + timestamp + '\'' +
				", packageValue='" + packageValue + '\'' +
				'}';
	}
	
	/**
	 * Static nested holder with no reference to an enclosing PayInfo; type starts at 0 and each
	 * string starts as null.
	 */
	public static class PayExtra
	{
		public int type;
		public String extra;
		public String extraName;
		public String extraValue;
		public String payload;
		
		public int getType()
        {
			return type;
		}

		public String getExtra()
        {
			return extra;
		}
		
		public void setExtra(String extra)
        {
			this.extra = extra;
		}
		
		public void setType(int type)
        {
			this.type = type;
		}

		public String getPayload()
        {
			return payload;
		}
		
		public void setExtraName(String extraName)
        {
			this.extraName = extraName;
		}
		
		public void setPayload(String payload)
        {
			this.payload = payload;
		}

		public String getExtraValue()
        {
			return extraValue;
		}

		public String getExtraName()
        {
			return extraName;
		}
		
		public void setExtraValue(String extraValue)
        {
			this.extraValue = extraValue;
		}
	}
}
