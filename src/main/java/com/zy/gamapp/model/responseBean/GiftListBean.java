package com.zy.gamapp.model.responseBean;

/** One gift of the server's gift list: its name, price in diamonds, picture and animation (with the animation file's md5). */
public class GiftListBean {
    private int id;
    private String title;
    private int diamond;
    private String staticImgUrl;
    private String effectImgUrl;
    private String md5Key;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getStaticImgUrl() {
        return staticImgUrl;
    }

    public String getEffectImgUrl() {
        return effectImgUrl;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setStaticImgUrl(String staticImgUrl) {
        this.staticImgUrl = staticImgUrl;
    }
}
