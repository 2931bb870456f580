package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/** A topic a moment is filed under. */
public class TopicBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
