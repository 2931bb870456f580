package com.tencent.qcloud.tuikit.tuibarrage.model;

import android.text.style.URLSpan;

/** A tapped link in a barrage line (posted on the event bus): the link and the line's sender. */
public class HtmlModel {
    private final URLSpan urlSpan;
    private final String userName;

    public HtmlModel(URLSpan urlSpan, String userName) {
        this.urlSpan = urlSpan;
        this.userName = userName;
    }

    public URLSpan getUrlSpan() {
        return urlSpan;
    }

    public String getUserName() {
        return userName;
    }
}
