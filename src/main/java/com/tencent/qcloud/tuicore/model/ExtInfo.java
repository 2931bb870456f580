package com.tencent.qcloud.tuicore.model;

/**
 * What an invitation between rooms carries (a PK or a co-host link): who sends it, the PK's id
 * and length, both sides' stream addresses and the link id.
 */
public class ExtInfo {
    private String userId;
    private String nickName;
    private String headImgUrl;
    private String pkId;
    private int pkDuration;
    private String toRtcPlayUrl;
    private String rtcPlayUrl;
    private String linkId;

    public ExtInfo(String nickName, String headImgUrl, String pkId, int pkDuration, String toRtcPlayUrl,
                   String rtcPlayUrl, String linkId, String userId) {
        this.nickName = nickName;
        this.headImgUrl = headImgUrl;
        this.pkId = pkId;
        this.pkDuration = pkDuration;
        this.toRtcPlayUrl = toRtcPlayUrl;
        this.rtcPlayUrl = rtcPlayUrl;
        this.linkId = linkId;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getPkId() {
        return pkId;
    }

    public int getPkDuration() {
        return pkDuration;
    }

    public String getToRtcPlayUrl() {
        return toRtcPlayUrl;
    }

    public String getRtcPlayUrl() {
        return rtcPlayUrl;
    }

    public String getLinkId() {
        return linkId;
    }
}
