/*
 * Holds the analytics event ids for two tabs and a moment's photo detail.
 */
package com.tencent.qcloud.tim.uikit.config;

/** Event ids sent to analytics. */
public class YouMengtEventProvider {
    public static final String HOMEPAGE_TAB = "homepage_tab";
    public static final String LIVE_TAB = "live_tab";
    public static final String MOMENT_PHOTO_DETAIL = "moment_photo_detail";
}
