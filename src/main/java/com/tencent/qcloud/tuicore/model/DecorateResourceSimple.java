package com.tencent.qcloud.tuicore.model;

/** A dress-up item a message's sender wears (type 6 is a mount, played on entering): its animation. */
public class DecorateResourceSimple {
    private int type;
    private String name;
    private String url;
    private String md5;
    private String userId;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getUserId() {
        return userId;
    }
}
