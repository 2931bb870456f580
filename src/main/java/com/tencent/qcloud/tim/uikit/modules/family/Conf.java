package com.tencent.qcloud.tim.uikit.modules.family;

/** A task's configuration: its entry (rank icon) and where it leads. */
public class Conf {
    private String taskId;
    private int taskNum;
    private boolean showTop;
    /** 1 opens jumpUrl as a web page. */
    private int jumpType;
    private String jumpUrl;

    public String getTaskId() {
        return taskId;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public boolean getShowTop() {
        return showTop;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
