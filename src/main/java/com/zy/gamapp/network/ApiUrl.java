package com.zy.gamapp.network;

import com.blankj.utilcode.util.AppUtils;
import com.zy.gamapp.App;

import channel.ChannelUtil;

/** Links to the app's H5 pages that carry a user and a live room. */
public final class ApiUrl {
    /** The page a shared live room opens. */
    public static final String SHARE_LIVE_URL = WebUrlUtils.shareLiveUrl;

    private ApiUrl() {
    }

    /** url on the H5 host (when relative, its query dropped) with the app's params, the sharing user, the anchor and the live id. */
    public static String buildUrl(String url, String userId, String anchorId, String liveId) {
        String commonParam = String.format("appName=%s&channel=%s&userId=%s&anchorId=%s&liveId=%s",
                AppUtils.getAppName(), ChannelUtil.getChannel(App.getContext()), userId, anchorId, liveId);
        if (!url.startsWith("http")) {
            url = "https://app-web.example" + url;
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
        }
        return url + (url.contains("?") ? "&" : "?") + commonParam;
    }
}
