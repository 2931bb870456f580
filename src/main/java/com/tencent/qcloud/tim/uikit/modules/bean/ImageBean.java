package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/** One picture (or video) of a moment. */
public class ImageBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
