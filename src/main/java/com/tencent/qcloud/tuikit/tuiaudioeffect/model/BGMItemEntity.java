package com.tencent.qcloud.tuikit.tuiaudioeffect.model;

/** A background music track the anchor can play: its name, singer and where it is fetched from. */
public class BGMItemEntity {
    public int id;
    public String name;
    public String singer;
    public String effectUrl;
}
