package com.tencent.liteav.showlive.ui.bean;

/** One line of the room's scrolling popularity ticker: its text and icon. */
public class VerticallyScrollBean {
    private final String content;
    private final int icon;

    public VerticallyScrollBean(String content, int icon) {
        this.content = content;
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public int getIcon() {
        return icon;
    }
}
