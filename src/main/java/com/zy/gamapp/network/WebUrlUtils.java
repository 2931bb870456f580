/*
 * Builds the URLs of the app's web pages and opens them. Relative paths from the static fields get
 * the fixed H5 host in front. The build methods drop any query already on the url, then add
 * appName and channel plus one value of their own. appendCommonParams and appendQueryParams keep
 * an existing query instead. openWebPage merges the url's own query, read through parseUrlParams,
 * with the caller's map and the user ids, then starts WebActivity or TranslucentWebActivity
 * depending on the "h" parameter.
 */
package com.zy.gamapp.network;

import channel.ChannelUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.App;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class WebUrlUtils {
    /**
     * Paths starting with '/' are relative. The build methods, appendCommonParams and
     * resolveRedirectUrl prefix the host, while openWebPage and appendQueryParams use a url
     * exactly as given. These fields are public and not final, so any code can reassign them.
     */
    public static String aboutUsUrl = "/api/static/about/us";
    public static String activePrivilegeUrl = "/social-front/index.html#/setting/active/privilege";
    public static String agreementProtocolUrl = "/social-front/index.html#/protocol/agreement";
    public static String anchorUserRecordUrl = "/social-front/index.html#/live/anchor/user/record";
    public static String anchorUserUrl = "/social-front/index.html#/live/anchor/user";
    /**
     * url must be non-null, or startsWith throws NullPointerException. Example:
     * buildBrandUrl("/social-front/index.html#/dress/shop?bar=hide", "b") cuts at the first '?',
     * losing bar=hide, and yields host +
     * "/social-front/index.html#/dress/shop?appName=...&channel=...&brand=b", with the query after
     * the '#' fragment.
     */
    public static String buildBrandUrl(String url, String brand) {
        String commonParam = String.format("appName=%s&channel=%s&brand=%s", AppUtils.getAppName(), ChannelUtil.getChannel(App.getContext()), brand);
        if (!url.startsWith("http")) {
            url = "https://app-web.example" + url;
        }
        // Everything from the first '?' on is discarded, so only the parameters formatted above
        // reach the result.
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        return url + "?" + commonParam;
    }

    /**
     * Unlike the other builders, the query is not key=value pairs but the Base64 of one '_'-joined
     * string. Example: app "G", channel "c", gold "10", remainGold "5" and platform "android" put
     * the Base64 of "appName=G_c_10_5_android" after the '?'.
     */
    public static String buildEncodedUrl(String url, String gold, String remainGold, String platform) {
        String commonParam_ = "appName=" + AppUtils.getAppName() + "_" + ChannelUtil.getChannel(App.getContext()) + "_" + gold + "_" + remainGold + "_" + platform;
        byte[] bytes = new StringBuffer().append(commonParam_).toString().getBytes();
        // Flag 0 is Base64.DEFAULT, which uses the standard alphabet with padding and line breaks
        // and ends the output with a newline, all copied into the url unchanged.
        String commonParam = Base64.encodeToString(bytes, 0);
        if (!url.startsWith("http")) {
            url = "https://app-web.example" + url;
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        return url + "?" + commonParam;
    }

    /**
     * tab is written with %d, so a negative tab shows as, for example, tab=-1.
     */
    public static String buildTabUrl(String url, int tab) {
        String commonParam = String.format("appName=%s&channel=%s&tab=%d", AppUtils.getAppName(), ChannelUtil.getChannel(App.getContext()), Integer.valueOf(tab));
        if (!url.startsWith("http")) {
            url = "https://app-web.example" + url;
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        return url + "?" + commonParam;
    }

    /**
     * A null toUserId is written by %s as the text "null".
     */
    public static String buildToUserUrl(String url, String toUserId) {
        String commonParam = String.format("appName=%s&channel=%s&toUserId=%s", AppUtils.getAppName(), ChannelUtil.getChannel(App.getContext()), toUserId);
        if (!url.startsWith("http")) {
            url = "https://app-web.example" + url;
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        return url + "?" + commonParam;
    }

    public static String buildUrlWithParams(String url) {
        String commonParam = String.format("appName=%s&channel=%s", AppUtils.getAppName(), ChannelUtil.getChannel(App.getContext()));
        if (!url.startsWith("http")) {
            url = "https://app-web.example" + url;
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        return url + "?" + commonParam;
    }

    public static String buildVoucherUrl(String url, int voucherId) {
        String commonParam = String.format("appName=%s&channel=%s&voucherId=%d", AppUtils.getAppName(), ChannelUtil.getChannel(App.getContext()), Integer.valueOf(voucherId));
        if (!url.startsWith("http")) {
            url = "https://app-web.example" + url;
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        return url + "?" + commonParam;
    }

    public static String cheatBannerUrl = "/social-front/index.html#/banner/cheat";
    public static String chatDetailsUrl = "/social-front/index.html#/chat/details";
    public static String chatRulesUrl = "/social-front/index.html#/chat/rules";
    public static String charmLevelDetailsUrl = "/social-front/index.html#/level/charm/details";
    public static String cloudAccountAgreementUrl = "http://app-web.example/agreement/cloudAccount/index.html";
    public static String collectUseUrl = "/social-front/index.html#/useMsg/collectUse";
    public static String communityBannerUrl = "/social-front/index.html#/banner/community";
    public static String cpStoryProtocolUrl = "/social-front/index.html#/protocol/cpStory";
    public static String crystalExplainUrl = "/social-front/index.html#/crystal/explain";
    public static String crystalWithdrawUrl = "/social-front/index.html#/withdraw/crystal";
    /**
     * These urls are already absolute and end in "uid=", so text appended directly becomes that
     * parameter's value. Passing them through a build method would cut the whole query away.
     */
    public static String customerServiceChatUrl189 = "https://support-chat.example/online-chat/index.html?channel_id=189&app_id=YOUR_APP_ID&uid=";
    public static String customerServiceChatUrl194 = "https://support-chat.example/online-chat/index.html?channel_id=194&app_id=YOUR_APP_ID&uid=";
    public static String customerServiceChatUrl236 = "https://support-chat.example/online-chat/index.html?channel_id=236&app_id=YOUR_APP_ID&uid=";
    public static String customerServiceChatUrl299 = "https://support-chat.example/online-chat/index.html?channel_id=299&appid=YOUR_APP_ID&uid=";
    /**
     * This path carries a query after the '#'. appendCommonParams keeps it, openWebPage moves
     * bar=hide into its rebuilt query, and the build methods drop it.
     */
    public static String dressShopUrl = "/social-front/index.html#/dress/shop?bar=hide";
    /**
     * These end in "familyId=", so an id concatenated directly fills it. appendCommonParams adds
     * "&appName=..." after it, because the url ends in '=' and not in '?' or '&'.
     */
    public static String familyCpRelationUrl = "/social-front/index.html#/family/relation/cp?familyId=";
    public static String familyTaskUrl = "/social-front/index.html#/family/task?familyId=";
    public static String familyTreasuryUrl = "/social-front/index.html#/family/treasury?familyId=";
    public static String familyUserProtocolUrl = "/social-front/index.html#/protocol/famliy/user";
    public static String fansRulesUrl = "/social-front/index.html#/live/fans/rules";
    public static String feedbackUrl = "/social-front/index.html#/feedback";
    /**
     * openWebPage reads this h through parseUrlParams; a parsed value below 1.0 opens
     * TranslucentWebActivity with that height.
     */
    public static String fishingActivityUrl = "/social-front/index.html#/activity/fishing?h=0.9999";
    public static String freezeDetailsUrl = "/social-front/index.html#/details/freeze";
    public static String goddessPrivilegeUrl = "/social-front/index.html#/setting/goddess/privilege";
    public static String heartBlindBoxBannerUrl = "/social-front/index.html#/banner/heartBlindBox";
    public static String heartbeatUrl = "/social-front/index.html#/heartbeat";
    public static String integrityBannerUrl = "/social-front/index.html#/banner/integrity";
    public static String intimacyBannerUrl = "/social-front/index.html#/banner/intimacy";
    public static String intimacyUrl = "/social-front/index.html#/intimacy";
    public static String inviteBannerUrl = "/social-front/index.html#/banner/invite";
    public static String inviteUrl = "/social-front/index.html#/invite";
    public static String liveDebutProtocolUrl = "/social-front/index.html#/protocol/live/debut";
    public static String liveListRulesUrl = "/social-front/index.html#/live/list/rules";
    public static String lotteryActivityUrl = "/social-front/index.html#/acticvty/lottery";
    public static String medalRulesUrl = "/social-front/index.html#/chat/medal/rules";
    public static String memberProtocolUrl = "/social-front/index.html#/protocol/member";
    public static String newFamilyUserUrl = "/social-front/index.html#/family/new/user";
    public static String nobleBuyProtocolUrl = "/social-front/index.html#/noble/protocol/buy";
    public static String nobleRulesUrl = "/social-front/index.html#/noble/rules";
    public static String permissionBannerUrl = "/social-front/index.html#/banner/permission";
    public static String privacyProtocolUrl = "/social-front/index.html#/protocol/privacy";
    public static String ranksUrl = "/social-front/index.html#/ranks";
    public static String rechargeProtocolUrl = "/social-front/index.html#/protocol/recharge";
    public static String relationshipRulesUrl = "/social-front/index.html#/relationship/rules";
    public static String reportBannerUrl = "/social-front/index.html#/banner/report";
    public static String rewardsDetailsUrl = "/social-front/index.html#/details/rewards";
    public static String richDetailsUrl = "/social-front/index.html#/level/rich/details";
    public static String rumorBannerUrl = "/social-front/index.html#/banner/rumor";
    public static String shareLiveUrl = "/share/live/index.html";
    public static String shareUseMsgUrl = "/social-front/index.html#/useMsg/share";
    public static String springFestivalUrl = "/social-front/index.html#/springFestival";
    public static String televisionUrl = "/social-front/index.html#/television/v1";
    public static String tollSettingUrl = "/social-front/index.html#/setting/toll";
    public static String underageBannerUrl = "/social-front/index.html#/banner/underage";
    public static String userIntroduceUrl = "/social-front/index.html#/user/introduce";
    public static String vulgarBannerUrl = "/social-front/index.html#/banner/vulgar";
    public static String voucherUrl = "/social-front/index.html#/voucher";
    public static String withdrawDiamondUrl = "/social-front/index.html#/withdraw/diamond";
    public static String withdrawRecordUrl = "/social-front/index.html#/withdraw/record";

    /** The customer-service chat, on any channel (see customerServiceChatUrl189). */
    public static final String SERVICE_URL = "https://support-chat.example/online-chat";
    /** The feedback page, which opens with the user's customer-service session id. */
    public static final String SID_PAGE_URL = "/social-front/index.html#/feedback";
    /** Activity pages (such as fishing) draw their own title bar. */
    public static final String FULL_SCREEN_URL = "/social-front/index.html#/activity/";

    /**
     * A redirect url as given when it is absolute, else on the H5 host. Its query is kept.
     */
    public static String resolveRedirectUrl(String url) {
        // A null or empty url comes back as is instead of becoming the bare host.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return "https://app-web.example" + url;
    }

    public static String getCustomerServiceUrl() {
        return customerServiceChatUrl189;
    }

    /**
     * Unlike the build methods, the existing query is kept and nothing is deduplicated. Example:
     * "/a?x=1" becomes host + "/a?x=1&appName=...&channel=...", and "/a" becomes host +
     * "/a?appName=...&channel=...".
     */
    public static String appendCommonParams(String url) {
        String commonParam = String.format("appName=%s&channel=%s", AppUtils.getAppName(), ChannelUtil.getChannel(App.getContext()));
        if (!url.startsWith("http")) {
            url = "https://app-web.example" + url;
        }
        if (url.contains("?")) {
            // A url already ending in '?' or '&' needs no separator, which avoids an empty pair
            // such as "?&".
            if (url.endsWith("?") || url.endsWith("&")) {
                return url + commonParam;
            }
            return url + "&" + commonParam;
        }
        return url + "?" + commonParam;
    }

    /**
     * commonParam must be a non-null, modifiable map, because it is filled in place and the caller
     * sees the merged result. Precedence from weakest to strongest: the caller's entries, then the
     * url's query, then appName, channel, myUid and uid. No host is prefixed.
     */
    public static void openWebPage(Context mContext, String url, String title, String actionSensorsData, Map<String, String> commonParam) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Copying the query out before cutting it keeps values such as h in the rebuilt url.
        commonParam.putAll(parseUrlParams(url));
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        StringBuilder builder = new StringBuilder(url);
        builder.append("?");
        commonParam.put("appName", AppUtils.getAppName());
        commonParam.put("channel", ChannelUtil.getChannel(App.getContext()));
        // myUid and uid get the same value; a null id is appended as the text "null".
        commonParam.put("myUid", UserInfo.getInstance().getUserId());
        commonParam.put("uid", UserInfo.getInstance().getUserId());
        // Pairs follow the map's own iteration order and are written without URL encoding.
        for (Map.Entry<String, String> entry : commonParam.entrySet()) {
            builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        // The four puts above guarantee at least one entry, so the last character is always a '&'
        // to remove.
        builder.deleteCharAt(builder.length() - 1);
        // Example: h=0.9999 gives a value below 1.0 and the translucent page with that height.
        // h=1, or a parse result of 1.0f or more, opens WebActivity, which is not given the
        // height.
        float transparentEnableHeight = com.zy.gamapp.utils.NumberParser.parseFloat(commonParam.get("h"), 1.0f);
        if (transparentEnableHeight < 1.0f) {
            TranslucentWebActivity.start(mContext, builder.toString(), title, transparentEnableHeight, actionSensorsData);
        } else {
            WebActivity.start(mContext, builder.toString(), title, actionSensorsData, null);
        }
    }

    /**
     * If baseUrl is null or params is null or empty, baseUrl returns untouched without appName or
     * channel. Otherwise ("/p?x=1", {a=2}) gives "/p?x=1&a=2&appName=...&channel=...", so no '&'
     * is left at the end.
     */
    public static String appendQueryParams(String baseUrl, Map<String, String> params) {
        if (baseUrl == null || params == null || params.isEmpty()) {
            return baseUrl;
        }
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        if (baseUrl.contains("?")) {
            urlBuilder.append("&");
        } else {
            urlBuilder.append("?");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        String commonParam = String.format("appName=%s&channel=%s", AppUtils.getAppName(), ChannelUtil.getChannel(App.getContext()));
        urlBuilder.append(commonParam);
        return urlBuilder.toString();
    }

    /**
     * Reads everything after the first '?', so "index.html#/activity/fishing?h=0.9999" yields
     * {h=0.9999}. Limit 2 keeps later '=' in the value ("b=c=d" maps b to "c=d"), and "a=" maps a
     * to "". A pair without '=' is dropped, a repeated key keeps its last value, and nothing is
     * URL-decoded.
     */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int queryStartIndex = url.indexOf('?');
        // A '?' as the last character means an empty query.
        if (queryStartIndex == -1 || queryStartIndex >= url.length() - 1) {
            return params;
        }
        String query = url.substring(queryStartIndex + 1);
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                params.put(keyValue[0], keyValue[1]);
            }
        }
        return params;
    }

    /**
     * The value is read from a SharedPreferences file named after the current user id, so each
     * logged-in user has their own; nothing in this class writes it.
     */
    public static String getCustomServerSid() {
        SPUtils instance = SPUtils.getInstance(UserInfo.getInstance().getUserId());
        String customSid = instance.getString("sp_custom_server_sid");
        return customSid;
    }
}
