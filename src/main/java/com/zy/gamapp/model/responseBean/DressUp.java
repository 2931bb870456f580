package com.zy.gamapp.model.responseBean;

/** One item a user wears (avatar frame, card, …): its type and the image or animation url. */
public class DressUp {
    private int type;
    private String url;
    private String fontColor;
    private String name;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getName() {
        return name;
    }
}
