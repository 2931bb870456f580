package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/** A topic a moment is filed under. */
public class TopicBean implements Serializable {
    private String id;
    private String title;
    /** Marks the topic as chosen in the topic picker. */
    private boolean deleted;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
