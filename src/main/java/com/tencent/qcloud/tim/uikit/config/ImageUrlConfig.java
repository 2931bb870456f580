package com.tencent.qcloud.tim.uikit.config;

/** Suffixes that ask the image host for a scaled-down copy. */
public class ImageUrlConfig {
    /** Avatars. */
    public static final String endHeadUrl = "?imageMogr2/thumbnail/200x200";
    /** Moment (dynamic) pictures and video covers. */
    public static final String endFindDynamicUrl = "?imageMogr2/thumbnail/720x";
}
