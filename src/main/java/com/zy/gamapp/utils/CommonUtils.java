/*
 * Static helpers for an Android app: parsing and formatting strings and numbers, paging lists,
 * rewriting image URLs, reading cached device identifiers, checking user verification flags kept
 * in SharedPreferences through SPUtils, launching activities from route strings and starting
 * vendor push channels. Device identifiers and the activity-name list live in public static fields
 * that start empty and are filled on first use. The three launch methods share one path: the app
 * package comes from this class's own name, query parameters become Intent extras through
 * parseQueryParams, and resolveActivityName turns the route into a class-name suffix. The
 * permission checks read flags from the default preferences store and from per-user stores named
 * by the current user id, and show a dialog when a check fails.
 */
package com.zy.gamapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.liteav.login.UserInfo;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zy.gamapp.App;
import com.zy.gamapp.business.MapDeserializer;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.model.responseBean.LocationResponse;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import config.AppConfigManager;
import eventbus.EventBusHelper;
import pushsdk.PushSdkClient;

/**
 * 通用工具类:页面跳转,推送,设备信息等
 */
public class CommonUtils {


    /**
     * Cache for getUserAgent; while it is empty or "unknown" the next call reads the http.agent
     * system property again.
     */
    public static String userAgent = "";
    /**
     * Log tag used by the Huawei push completion callback in initPushServices.
     */
    public static final String TAG = "CommonUtils";

    /**
     * Cache for getImei; while it is empty or "unknown" each call asks the tracking SDK again.
     */
    public static String imei = "";


    /**
     * Cache for getAndroidId; once set, even to "unknown", getAndroidId does not reload it.
     */
    public static String androidId = "";
    /**
     * Cache for getDeviceIdentifier, holding the OAID when one is usable and otherwise the
     * tracking SDK's device id; reloaded while empty or "unknown".
     */
    public static String deviceIdentifierCache = "";
    /**
     * Cache for getUniqueDeviceId, filled by the first call that finds it empty.
     */
    public static String uniqueDeviceId = "";
    /**
     * Filled lazily by hasActivityContaining with the manifest activity names from
     * getActivityNames; it is reloaded only while empty.
     */
    public static List<String> activityNames = new ArrayList<>();


    /**
     * Splits list into consecutive copies of at most size elements, rounding the count up; e.g. 5
     * items with size 2 give 5/2 = 2 plus a remainder, so 3 chunks: [0,1], [2,3], [4]. size must
     * be positive, since zero makes the division throw ArithmeticException. Each chunk is a new
     * ArrayList built by getPage, so later structural changes to list do not reach the chunks.
     */
    public static <T> ArrayList<ArrayList<T>> chunkList(ArrayList<T> list, int size) {
        ArrayList<ArrayList<T>> chunks = new ArrayList<>();
        int partCount = list.size() / size;
        if (list.size() % size != 0)
            partCount++;
        for (int i = 0; i < partCount; i++) {
            chunks.add(getPage(i, size, list));
        }
        return chunks;
    }


    /**
     * 判断字符是否为拉丁字母或空白字符
     *
     * @param c
     * @return
     */
    public static boolean isLatinLetterOrSpace(char c) {
        // The pattern is compiled on every call and matched against a one-character string, so the
        // + quantifier only ever covers that single char; \s already includes the carriage return
        // and line feed listed after it.
        String regex = "[a-zA-Z\\s\r\n]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(String.valueOf(c));
        return matcher.matches();
    }


    public static boolean isMaleOrCertified() {
        // The right-hand test repeats !isMan, so the result is true for any male user and
        // otherwise follows the sp_has_real_certification flag, false when unset;
        // isMaleOrRealNamed reads sp_is_real_name instead.
        return UserInfo.getInstance().isMan() || (!UserInfo.getInstance().isMan() && SPUtils.getInstance().getBoolean("sp_has_real_certification", false));
    }

    /**
     * 将十六进制编码转换为UTF-8字符串
     *
     * @param hex 编码的十六进制字符串
     * @return 转换后的UTF-8字符串，如果输入为null或空，返回null
     */
    public static String hexToUtf8(final String hex) {
        // Null and empty input return null; any other input yields a string even when some digit
        // pairs fail to parse.
        if (hex == null || hex.equals("")) {
            return null;
        }
        String target = hex;
        // Spaces are dropped before digits are paired, so "48 69" becomes "4869" and decodes to
        // the bytes 0x48 and 0x69, which is "Hi".
        target = target.replace(" ", "");
        // Integer division sizes the array, so an odd trailing hex digit is ignored.
        byte[] bytes = new byte[target.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            try {
                // A pair that is not valid hex is printed and leaves that byte as 0; the loop
                // carries on with the next pair.
                bytes[i] = (byte) (Integer.parseInt(target.substring(i * 2, i * 2 + 2), 16) & 0xFF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // If decoding throws, target still holds the space-stripped hex text, and that is what
            // gets returned.
            target = new String(bytes, "UTF-8");
            String tmp = new String();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

    /**
     * 解析URL的参数
     *
     * @param url
     * @return
     */
    public static Map<String, String> parseQueryParams(String url) {
        // Only the text after the last '?' is read; keys and values are URL-decoded and a repeated
        // key keeps its last value. A pair such as "a=b=c" stores "b" for "a". A pair with no '='
        // or an empty value like "a=" (split drops the trailing empty part) makes keyValue[1]
        // throw, and the empty catch keeps only the pairs stored before it, so "?x=1&y&z=3" yields
        // just x=1. A null url also ends in the catch.
        Map<String, String> queryParams = new HashMap<>();
        try {
            // 检查URL是否包含查询参数
            if (url.contains("?")) {
                // 提取查询字符串部分
                String queryString = url.substring(url.lastIndexOf("?") + 1);
                // 按照&符号分割参数
                String[] params = queryString.split("&");
                // 遍历每个参数键值对
                for (String param : params) {
                    // 按照=符号分割键值对
                    String[] keyValue = param.split("=");
                    // 解码并存储键值对
                    queryParams.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
                }
            }
        } catch (Exception e) {
        }
        // The returned map is never null; callers get an empty map when nothing could be parsed.
        return queryParams;
    }

    /**
     * 按分隔符拆分字符串,不包含分隔符时返回只含原字符串的数组
     *
     * @param str
     * @param separator
     * @return 字符串为空时返回null
     */
    public static String[] splitString(String str, String separator) {
        // Null or empty str returns null, not an empty array, so callers must check for null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // contains tests separator literally, but split below treats it as a regular expression,
        // so metacharacters keep their regex meaning; split also drops trailing empty strings, so
        // "a,b," with "," gives ["a", "b"].
        if (!str.contains(separator)) {
            return new String[]{str};
        }
        return str.split(separator);
    }

    /**
     * Builds an explicit Intent for className inside this app's base package and copies params
     * onto it as extras. Only Integer, String, Float, Long and Boolean values are copied; values
     * of any other type are skipped without notice. No FLAG_ACTIVITY_NEW_TASK is added, so a
     * non-Activity context may fail to start it; any exception, including a missing activity, is
     * printed and swallowed, and the caller gets no signal of failure.
     */
    public static void startActivityWithExtras(Context context, String className, Map<String, Object> params) {
        try {
            // 获取主机类名
            String hostBase = CommonUtils.class.getName();
            // 获取包名
            String hostPackageName = hostBase.substring(0, hostBase.indexOf("utils") - 1);
            Intent intent2 = new Intent();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    intent2.putExtra(entry.getKey(), (Integer) entry.getValue());
                }
                if (entry.getValue() instanceof String) {
                    intent2.putExtra(entry.getKey(), (String) entry.getValue());
                }
                if (entry.getValue() instanceof Float) {
                    intent2.putExtra(entry.getKey(), (Float) entry.getValue());
                }
                if (entry.getValue() instanceof Long) {
                    intent2.putExtra(entry.getKey(), (Long) entry.getValue());
                }
                if (entry.getValue() instanceof Boolean) {
                    intent2.putExtra(entry.getKey(), (Boolean) entry.getValue());
                }
            }
            // resolveActivityName strips any "?query" and may swap the user-detail page for a
            // package-specific one.
            String activityName = resolveActivityName(className);
            // The package prefix is this class's name cut just before ".utils", e.g.
            // "com.zy.gamapp.utils.CommonUtils" gives "com.zy.gamapp"; the activity name must
            // therefore start with a dot, as in ".SomeActivity", to form a full class name.
            intent2.setClassName(context, hostPackageName + activityName);
            context.startActivity(intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 镜像
     *
     * @param url
     * @return
     */
    public static String toMirrorImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Null or empty input was returned above; here "_mir" goes before a trailing ".png" or
        // ".jpg", e.g. "a/b.png" becomes "a/b_mir.png". The check is case-sensitive, so ".PNG",
        // ".jpeg" or a URL with a query after the extension pass through unchanged.
        String updatedUrl = url;
        if (updatedUrl.endsWith(".png")) {
            updatedUrl = updatedUrl.substring(0, updatedUrl.lastIndexOf(".png")) + "_mir" + ".png";
        } else if (updatedUrl.endsWith(".jpg")) {
            updatedUrl = updatedUrl.substring(0, updatedUrl.lastIndexOf(".jpg")) + "_mir" + ".jpg";
        }
        return updatedUrl;
    }


    /**
     * 判断路径(去掉参数后)是否为以.开头的Activity类名
     *
     * @param path
     * @return
     */
    public static boolean isActivityClassName(String path) {
        // path must be non-null. Text from the last '?' on is dropped first, so
        // ".ChatActivity?id=3" counts, while "com.x.ChatActivity" does not because it lacks the
        // leading dot.
        String mainPath = path;
        if (mainPath.contains("?")) {
            mainPath = mainPath.substring(0, mainPath.lastIndexOf("?"));
        }
        return mainPath.startsWith(".") && mainPath.endsWith("Activity");
    }

    /**
     * 解析字符串为长整型
     *
     * @param str
     * @return
     */
    public static long parseLongSafe(String str) {
        try {
            // Null, empty and unparsable input all give 0, so a result of 0 cannot tell the text
            // "0" from bad input; values outside the long range also give 0 because parseLong
            // throws.
            return TextUtils.isEmpty(str) ? 0 : Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0; // 解析失败时返回0
        }
    }

    /**
     * Copies the zero-based pageIndex-th slice into a new list: start is pageIndex*pageSize and
     * end is clamped to the list size. E.g. pageIndex 2 and pageSize 3 on 7 items copy index 6
     * only; a start past the end yields an empty list.
     */
    public static <T> ArrayList<T> getPage(int pageIndex, int pageSize, ArrayList<T> list) {
        ArrayList<T> result = new ArrayList<>();
        int start = pageIndex * pageSize;
        int end = Math.min(start + pageSize, list.size());
        for (int j = start; j < end; j++) {
            result.add(list.get(j));
        }
        return result;
    }


    public static String removeEmoji(String text) throws PatternSyntaxException {
        // The bracket class negates CJK ideographs, two emoji ranges, the U+2600–U+27FF symbols
        // and a literal '|', since the pipes sit inside the brackets. The lookbehinds run after
        // that character is consumed, so they reject it when it is itself one of the listed
        // commas, full stop or marks. Because of $, replaceAll removes characters only at the end
        // of the text; those elsewhere are kept.
        String regex = "[^\u4e00-\u9fa5" +              // 中文范围
                "|\ud83c\udf00-\ud83d\uddff" + // emoji 范围
                "|\ud83d\udc00-\ud83d\udfff" + // emoji 范围
                "|\u2600-\u27ff]" +            // 符号范围
                "(?<!,)" +                     // 负向后顾断言，排除逗号
                "(?<!，)" +                     // 负向后顾断言，排除中文逗号
                "(?<!。)" +                     // 负向后顾断言，排除句号
                "(?<!！)" +                     // 负向后顾断言，排除感叹号
                "(?<!？)" +                   // 负向后顾断言，排除问号
                "(?<!!)$";                      // 排除字符串末尾的!字符
        Pattern pattern = Pattern.compile(regex);
        Matcher emojiMatch = pattern.matcher(text);
        // 移除末尾不属于中文、表情、符号和标点的字符
        String replacedText = emojiMatch.replaceAll("");
        // 删除首尾空白字符
        replacedText = replacedText.trim();
        // E.g. "你好a" becomes "你好", whereas "你好a。" is unchanged because its last character is an
        // excluded full stop.
        return replacedText;
    }

    /**
     * 按包名替换个人资料页并去掉路径中的参数
     *
     * @param activityPath
     * @return
     */
    public static String resolveActivityName(String activityPath) {
        // Null or empty input returns "" rather than null, which the launch methods then append to
        // the package prefix.
        if (TextUtils.isEmpty(activityPath)) {
            return "";
        }
        String activityName = activityPath;
        // 新版个人信息资料页
        if (activityName.contains(".NewUserDetailActivity")) {
            String appName = AppUtils.getAppPackageName();
            if (appName.equals("com.gdwk.tangxin") ||
                    appName.equals("com.bcm.hiface") ||
                    appName.equals("com.chat.nearby") ||
                    appName.equals("same.city.look")
            ) {
                activityName = activityName.replace(".NewUserDetailActivity", ".TXNewUserDetailActivity");
            }
            if (appName.equals("com.zy.miyue")) {
                activityName = activityName.replace(".NewUserDetailActivity", ".MYNewUserDetailActivity");
            }
        }
        // Everything from the last '?' is removed, e.g. ".NewUserDetailActivity?userId=9" in an
        // unlisted package returns ".NewUserDetailActivity".
        if (activityName.contains("?")) {
            activityName = activityName.substring(0, activityName.lastIndexOf("?"));
        }
        return activityName;
    }


    /**
     * 获取设备标识符
     *
     * @return
     */
    public static String getDeviceIdentifier() {
        // Recomputed while the cache is empty or "unknown", so a failed lookup is retried on the
        // next call.
        if (TextUtils.isEmpty(deviceIdentifierCache) || deviceIdentifierCache.equals("unknown")) {
            String oaid = Tracking.getOaid(App.getInstance());
            // 如果获取到的OAID有效，则使用OAID，否则尝试获取设备ID
            if (!TextUtils.isEmpty(oaid) && !oaid.equals("unknown")) {
                deviceIdentifierCache = oaid;
            } else {
                deviceIdentifierCache = Tracking.getDeviceId();
            }
        }
        return deviceIdentifierCache;
    }

    /**
     * 高级中文格式化
     *
     * @param value
     * @return
     */
    public static String formatCompact(double value) {
        // Branches are tested in this order: [1e4, 1e8) gives whole 万, e.g. 123456 gives "12万"; at
        // or above 9.9999997952E10 gives the capped "999亿+"; [1e8, that cap) gives whole 亿, e.g.
        // 250000000 gives "2亿"; anything else, negatives included, is cast to int, e.g. 9999.9
        // gives "9999". Every division result is truncated, not rounded.
        if (value >= 10000 && value < 100000000) {
            int result = (int) (value / 10000);
            return result + "万";
        } else if (value >= 9.9999997952E10) {
            return "999亿+";
        } else if (value >= 100000000) {
            int result = (int) (value / 100000000);
            return result + "亿";
        } else {
            return String.valueOf((int) (value));
        }
    }


    /**
     * android设备唯一值
     *
     * @return
     */
    public static String getUniqueDeviceId() {
        // Queried once; any non-empty value from DeviceUtils is kept for the life of the process.
        if (TextUtils.isEmpty(uniqueDeviceId)) {
            uniqueDeviceId = DeviceUtils.getUniqueDeviceId();
        }
        return uniqueDeviceId;
    }

    /**
     * 字符串被验证为数字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // Accepts an optional leading minus, digits and an optional fraction with at least one
        // digit: "-12.5" and "7" pass, while "+1", ".5", "1." and "1e3" fail. No range check is
        // made, so a digit string too long for parseLong still passes.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * 集合分页
     *
     * @param list     传进来的集合
     * @param pageNum  页码
     * @param pageSize 每页多少条数据
     * @return
     */
    public static List subListPage(List list, int pageNum, int pageSize) {
        // Null and empty lists both return null rather than an empty list.
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return null;
        }

        int count = list.size(); // 总数据
        int pageCount = 0; // 用于分页
        // pageCount rounds up; pageSize must be positive, since zero makes the modulo throw
        // ArithmeticException.
        if (count % pageSize == 0) {
            pageCount = count / pageSize;
        } else {
            pageCount = count / pageSize + 1;
        }

        int fromIndex = 0; // 开始索引
        int toIndex = 0; // 结束索引

        // Out-of-range page numbers are clamped, e.g. 7 items, pageSize 3 and pageNum 5 give
        // pageCount 3, pageNum 3 and indices 6 to 7, so one item.
        if (pageNum < 1) {
            pageNum = 1;
        }

        if (pageNum > pageCount) {
            pageNum = pageCount;
        }

        if (pageNum != pageCount) {
            fromIndex = (pageNum - 1) * pageSize;
            toIndex = fromIndex + pageSize;
        } else {
            fromIndex = (pageNum - 1) * pageSize;
            toIndex = count;
        }
        // subList returns a view backed by list, not a copy; changing list structurally afterwards
        // invalidates the page, and writes through the page change list.
        List pageList = list.subList(fromIndex, toIndex);
        return pageList;
    }

    /**
     * 是否包含有指定字符的activity
     *
     * @param key
     * @return
     */
    public static boolean hasActivityContaining(String key) {
        // The manifest list is loaded on first use and kept; key is matched as a plain substring
        // of each fully qualified name, so "Detail" matches any activity whose name contains it.
        if (activityNames.isEmpty()) {
            activityNames = getActivityNames(App.getAppContext());
        }
        boolean containsActivity = false;
        if (activityNames != null && !activityNames.isEmpty()) {
            for (String activityName : activityNames) {
                if (activityName.contains(key)) {
                    containsActivity = true;
                    break;
                }
            }
        }
        return containsActivity;
    }

    /**
     * 地址解析城市
     *
     * @param ipAddressInfo
     * @return
     */
    public static String parseCity(String ipAddressInfo) {
        String city = "";
        try {
            // Blank input falls back to the JSON saved under sp_ip_location, and status 0 is
            // treated as success. Any exception, such as missing JSON or a null nested field, is
            // caught and leaves "".
            LocationResponse location = GsonUtils.fromJson(TextUtils.isEmpty(ipAddressInfo) ? SPUtils.getInstance().getString("sp_ip_location") : ipAddressInfo, LocationResponse.class);
            if (location.getStatus() == 0) {
                city = location.getResult().getAd_info().getCity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return city;
    }

    /**
     * 集合分页
     *
     * @param list     要分页的集合
     * @param pageSize 每页记录数
     * @return 分页后的集合的集合
     */
    public static <T> List<List<T>> partitionList(List<T> list, int pageSize) {
        // 判断参数的合法性
        if (list == null || list.isEmpty() || pageSize < 1) {
            // Null, empty or a pageSize below 1 give an immutable empty list instead of throwing.
            return Collections.emptyList();
        }

        // 分页后的集合的集合
        List<List<T>> partitions = new ArrayList<>();

        // 计算页数
        int total = list.size();
        // Ceiling division: 7 items with pageSize 3 give (7 + 2) / 3 = 3 pages of sizes 3, 3 and
        // 1.
        int pages = (total + pageSize - 1) / pageSize;

        // 按页数分割子集合
        for (int i = 0; i < pages; i++) {
            int start = i * pageSize;
            int end = Math.min(start + pageSize, total);
            // Each page is a subList view of list, unlike chunkList which copies, so the pages
            // become invalid if list is later changed structurally.
            List<T> partition = list.subList(start, end);
            partitions.add(partition);
        }

        return partitions;
    }

    /**
     * 是否使用默认头像
     *
     * @return
     */
    public static boolean hasDefaultAvatar() {
        // An empty avatar counts as not default; otherwise any avatar URL containing "default_" is
        // treated as the default one.
        if (TextUtils.isEmpty(UserInfo.getInstance().getAvatar())) {
            return false;
        }
        if (UserInfo.getInstance().getAvatar().contains("default_")) {
            return true;
        }
        return false;
    }

    /**
     * android系统唯一标识
     *
     * @return
     */
    public static String getAndroidId() {
        // Unlike getDeviceIdentifier and getImei, this also caches "unknown", so an empty id from
        // DeviceUtils is not retried.
        if (TextUtils.isEmpty(androidId)) {
            String id = DeviceUtils.getAndroidID();
            if (TextUtils.isEmpty(id)) {
                androidId = "unknown";
            } else {
                androidId = id;
            }
        }
        return androidId;
    }

    /**
     * 字符串转16进制
     *
     * @param str
     * @return
     */
    public static String stringToHex(String str) {
        String result = "";
        // Each char becomes its hex code without padding, so "A\n" gives "41" + "a" = "41a"; codes
        // of different widths run together, so hexToUtf8, which pairs digits by two, does not
        // reverse this output in general. A null str throws NullPointerException.
        for (int i = 0; i < str.length(); i++) {
            int ch = str.charAt(i);
            result += Integer.toHexString(ch);
        }
        return result;
    }

    /**
     * @param str
     * @param defaultValue
     * @return
     */
    public static float parseFloatOrDefault(String str, float defaultValue) {
        try {
            // Null, empty or unparsable text returns defaultValue; Float.parseFloat itself accepts
            // forms such as " 1.5 " with spaces, "1e3" and "NaN".
            return TextUtils.isEmpty(str) ? defaultValue : Float.parseFloat(str);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue; // 解析失败时返回默认值
        }
    }

    /**
     * 字符串是否以某一字符串结尾
     *
     * @param str
     * @param suffix
     * @return
     */
    public static boolean endsWithSuffix(String str, String suffix) {
        // Null or empty str gives false regardless of suffix.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.endsWith(suffix);
    }

    /**
     * 设置系统声音模式
     */
    public static void setRingerMode(int status) {
        try {
            // status is passed straight to AudioManager.setRingerMode, so it is expected to be one
            // of the RINGER_MODE_* constants. Failures, such as a SecurityException when the app
            // may not change Do Not Disturb state, are printed and swallowed.
            AudioManager audioManager = (AudioManager) App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(status);
            audioManager.getStreamVolume(AudioManager.STREAM_RING);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从动态连接中解析出需要跳转的Activity并跳转
     *
     * @param isForgetPwdOrBindPhone
     * @param extra
     */
    public static void startActivityFromUrl(Context isForgetPwdOrBindPhone, String extra) {
        // The same extra string supplies both the target and its parameters:
        // ".SomeActivity?id=7&tab=2" starts the package prefix plus ".SomeActivity" with string
        // extras id="7" and tab="2". FLAG_ACTIVITY_NEW_TASK lets the Context be a non-Activity one
        // such as the application. Every extra is a String, so receivers must parse numbers
        // themselves; failures are printed and swallowed.
        try {
            // 获取主机类名
            String hostBase = CommonUtils.class.getName();
            // 获取包名
            String hostPackageName = hostBase.substring(0, hostBase.indexOf("utils") - 1);
            Intent intent1 = new Intent();
            Map<String, String> resultMap = parseQueryParams(extra);
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                intent1.putExtra(entry.getKey(), entry.getValue());
            }
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String activityName = resolveActivityName(extra);
            intent1.setClassName(isForgetPwdOrBindPhone, hostPackageName + activityName);
            isForgetPwdOrBindPhone.startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析url中#后形如 宽_高 的图片尺寸
     *
     * @param url
     * @return
     */
    public static int[] parseSizePair(String url) {
        // Returns {0, 0} unless url contains both '#' and '_'; e.g. "pic.jpg#640_480" gives {640,
        // 480}. The text after the first '#' is split on '_' and only its first two parts are
        // read. A NumberFormatException on the height keeps the width already stored, and a null
        // url is caught and gives {0, 0}.
        int[] dimensions = new int[2];
        dimensions[0] = 0; // 默认宽度
        dimensions[1] = 0; // 默认高度
        try {
            if (url.contains("#") && url.contains("_")) {
                String dimensionString = url.split("#")[1];
                String[] parts = dimensionString.split("_");
                dimensions[0] = Integer.parseInt(parts[0]); // 解析宽度
                dimensions[1] = Integer.parseInt(parts[1]); // 解析高度
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return dimensions;
    }


    /**
     * 从同类型的粘性事件公告中移除指定弹窗位置的标志
     *
     * @param announcementResponse
     * @param position
     */
    public static void removePopupPosition(AnnouncementResponse announcementResponse, String position) {
        // Only the class of announcementResponse is used, to fetch the current sticky event of
        // that type; that event's notices are edited in place, so later readers of the sticky
        // event see the reduced positions. The argument's own notices change only if it is that
        // same object.
        AnnouncementResponse announcements = (AnnouncementResponse) EventBusHelper.getDefault().getStickyEvent(announcementResponse.getClass());
        List<AnnouncementResponse.Announcement> systemNotices = announcements.getSystemNotices();
        for (int j = 0; j < systemNotices.size(); j++) {
            AnnouncementResponse.Announcement notice = systemNotices.get(j);
            String positions = notice.getPopupPositions();
            if (TextUtils.isEmpty(positions)) continue;
            // Notices with popup frequency 3 keep every position, as do notices with no positions
            // at all.
            if (notice.getPopupFreq() == 3) continue;
            // Every comma-separated entry equal to p is dropped. For
            // example, removing "b" from "a,b,c" gives "a,c", and removing "a" from "a" gives "".
            StringBuilder kept = new StringBuilder();
            for (String entry : positions.split(",")) {
                if (entry.equals(position)) continue;
                if (kept.length() > 0) kept.append(",");
                kept.append(entry);
            }
            positions = kept.toString();
            notice.setPopupPositions(positions);
        }
    }

    /**
     * imei
     */
    public static String getImei() {
        // Fetched again while empty or "unknown", so the value can change between calls until a
        // real one is stored.
        if (TextUtils.isEmpty(imei) || imei.equals("unknown")) {
            imei = Tracking.getImei2();
        }
        return imei;
    }

    /**
     * @param str
     * @return
     */
    public static int parseIntOrMinusTwo(String str) {
        try {
            // Null, empty or non-integer text gives -2, which callers cannot tell apart from the
            // input "-2".
            return TextUtils.isEmpty(str) ? -2 : Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }


    /**
     * 求网络图片的链接获取高清镜像网络图片的链接
     *
     * @param url
     * @return
     */
    public static String toHdMirrorImageUrl(String url) {
        // Same rule as toMirrorImageUrl with "_hd_mir": "a/b.jpg" becomes "a/b_hd_mir.jpg"; other
        // endings are unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String updatedUrl = url;
        if (updatedUrl.endsWith(".png")) {
            updatedUrl = updatedUrl.substring(0, updatedUrl.lastIndexOf(".png")) + "_hd_mir" + ".png";
        } else if (updatedUrl.endsWith(".jpg")) {
            updatedUrl = updatedUrl.substring(0, updatedUrl.lastIndexOf(".jpg")) + "_hd_mir" + ".jpg";
        }
        return updatedUrl;
    }

    /**
     * @param str
     * @return
     */
    public static double parseDoubleSafe(String str) {
        try {
            // Null, empty or unparsable text returns 0.0.
            return TextUtils.isEmpty(str) ? 0 : Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0; // 解析失败时返回0
        }
    }

    /**
     * 家庭功能是否可用
     *
     * @return
     */
    public static boolean isFamilyModeAvailable() {
        // Checked in order: the config flag must equal 1; given that, existing family info is
        // enough; otherwise availability depends on the per-user sp_is_invalid_mode flag being
        // false, which it is when unset.
        if (AppConfigManager.getConfig().getFamilyOpenFlag() != 1) {
            return false;
        }
        if (AppConfigManager.getFamilyInfo() != null) {
            return true;
        }
        return !SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_invalid_mode");
    }

    /**
     * 通过自定义的MapDeserializer将json解析为Map
     *
     * @param object
     * @return
     */
    public static Map<String, Object> parseJsonMap(String object) {
        // The custom MapDeserializer is registered for exactly the Map<String, Object> type
        // requested below, so Gson hands the whole object to it instead of using its default map
        // handling.
        Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
        }.getType(), new MapDeserializer()).create();
        Map<String, Object> resultMap = gson.fromJson(object, new TypeToken<Map<String, Object>>() {
        }.getType());
        // Gson returns null for null or empty JSON, so a successful parse yields a map here;
        // malformed JSON still throws, because nothing catches it in this method.
        if (resultMap == null) {
            resultMap = new HashMap<>();
        }
        return resultMap;
    }

    /**
     * @param str
     * @return
     */
    public static int parseIntOrZero(String str) {
        try {
            // Like parseIntOrMinusTwo but with 0 for null, empty or non-integer text, e.g. "12a"
            // gives 0.
            return TextUtils.isEmpty(str) ? 0 : Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取声音模式
     */
    public static int getRingerModeType( ) {
        try {
            AudioManager audioManager = (AudioManager) App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            // Maps silent, vibrate and normal to 0, 1 and 2; any other mode or an exception falls
            // through to 0, the same value as silent.
            switch (audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                    return 0;
                case AudioManager.RINGER_MODE_VIBRATE:
                    return 1;
                case AudioManager.RINGER_MODE_NORMAL:
                    return 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 过滤非中文字符
     *
     * @param text
     * @return
     * @throws PatternSyntaxException
     */
    public static String removeNonChinese(String text) throws PatternSyntaxException {
        // Keeps only characters in the CJK ideograph range U+4E00–U+9FA5, so digits, Latin
        // letters, spaces and Chinese punctuation are removed, e.g. "你好, world 2" becomes "你好".
        String regex = "[^\u4e00-\u9fa5]"; // 非中文范围的字符
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        // 将非中文字符替换为空字符
        String replacedText = matcher.replaceAll("");
        // 删除首尾空白字符
        replacedText = replacedText.trim();
        return replacedText;
    }

    /**
     * ip位置信息是否过期
     *
     * @return
     */
    public static boolean isIpLocationStale() {
        // True when DateTimeUtils judges the stored timestamp older than two hours, or when no IP
        // location JSON is stored; a missing timestamp is read as -1 by SPUtils.
        long sp_two_hours = SPUtils.getInstance().getLong("sp_two_hours");
        String sp_ip_location = SPUtils.getInstance().getString("sp_ip_location");
        return DateTimeUtils.isOlderThanTwoHours(sp_two_hours) || TextUtils.isEmpty(sp_ip_location);
    }

    /**
     * 在列表中查找类型为2的装扮链接
     *
     * @param dressUps
     * @return
     */
    public static String findDressUpUrl(List<DressUp> dressUps) {
        // Returns the URL of the first entry whose type is 2, which may itself be null; null or
        // empty lists and lists without type 2 give null.
        if (dressUps != null && !dressUps.isEmpty()) {
            for (DressUp dressUp : dressUps) {
                if (dressUp.getType() == 2) {
                    return dressUp.getUrl();
                }
            }
        }
        return null;
    }

    /**
     * 求网络图片的链接获取高清网络图片的链接
     *
     * @param url
     * @return
     */
    public static String toHdImageUrl(String url) {
        // Same rule with "_hd": "a/b.png" becomes "a/b_hd.png".
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String updatedUrl = url;
        if (updatedUrl.endsWith(".png")) {
            updatedUrl = updatedUrl.substring(0, updatedUrl.lastIndexOf(".png")) + "_hd" + ".png";
        } else if (updatedUrl.endsWith(".jpg")) {
            updatedUrl = updatedUrl.substring(0, updatedUrl.lastIndexOf(".jpg")) + "_hd" + ".jpg";
        }
        return updatedUrl;
    }


    /**
     * 判断char字符形式表情或者特殊符号
     *
     * @param text
     * @return
     */
    public static boolean isEmojiOrSpecialChar(char text) {
        // 定义表情的Unicode范围的正则表达式
        String regex = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]|\\s|[&*]";
        // True for a char in U+2600–U+27FF, any whitespace, '&' or '*'; the pattern is compiled on
        // every call.
        Pattern pattern = Pattern.compile(regex);
        Matcher emojiMatch = pattern.matcher(String.valueOf(text));
        // 判断是否匹配
        return emojiMatch.matches();
    }


    /**
     * 总页数
     *
     * @param list
     * @param pageSize
     * @return
     */
    public static int pageCount(List list, int pageSize) {
        // Rounds up: 10 items with pageSize 4 give 3 pages and an empty list gives 0; a pageSize
        // of 0 throws ArithmeticException and a null list NullPointerException.
        int count = list.size(); // 总数据
        int pageCount = 0; // 用于分页
        if (count % pageSize == 0) {
            pageCount = count / pageSize;
        } else {
            pageCount = count / pageSize + 1;
        }
        return pageCount;
    }


    /**
     * model模式或男生或者认证了
     *
     * @return
     */
    public static boolean checkAllCertification(Context context) {
        // Model mode skips every check. Otherwise the real-name check runs before the restriction
        // check, at most one dialog is shown, and false means a dialog is up and the caller should
        // stop the action.
        if (isModelEnabled()) {
            return true;
        }
        if (!isMaleOrRealNamed()) {
            DialogHelper.getInstance().showRealNameDialog(context);
            return false;
        }
        if (isRestricted()) {
            DialogHelper.getInstance().showGeneralCertificationDialog(context);
            return false;
        }
        return true;
    }

    /**
     * Same as parseLongSafe: null, empty or unparsable input gives 0.
     */
    public static long parseUserId(String userId) {
        return parseLongSafe(userId);
    }

    public static long toLong(String value) {
        return parseLongSafe(value);
    }

    /** Comments and replies: as checkCertificationDialogs. */
    public static boolean checkCanInteract(Context context) {
        return checkCertificationDialogs(context);
    }

    /** Likes and greetings: as checkAllCertification. */
    public static boolean checkCanOperate(Context context) {
        // Unlike checkCanInteract, model mode lets this pass without any check or dialog.
        return checkAllCertification(context);
    }

    /**
     * 未实名或受限时弹出对应的认证弹窗
     *
     * @param context
     * @return
     */
    public static boolean checkCertificationDialogs(Context context) {
        // Same two checks and dialogs as checkAllCertification, in the same order, but with no
        // model-mode bypass.
        if (!isMaleOrRealNamed()) {
            DialogHelper.getInstance().showRealNameDialog(context);
            return false;
        }
        if (isRestricted()) {
            DialogHelper.getInstance().showGeneralCertificationDialog(context);
            return false;
        }
        return true;
    }

    /**
     * 是否限制使用
     *
     * @return
     */
    public static boolean isRestricted() {
        // Male users are never restricted; for others the flag is false when unset.
        return !UserInfo.getInstance().isMan() && SPUtils.getInstance().getBoolean("sp_is_restricted", false);
    }

    /**
     * 随机数
     *
     * @param randomMax
     */
    public static int randomInt(int randomMax) {
        // Returns 0 to randomMax - 1; randomMax must be positive or nextInt throws
        // IllegalArgumentException. A new Random is created on each call.
        Random random = new Random();
        // 生成0到randomMax-1之间的随机数
        return random.nextInt(randomMax);
    }

    /**
     * 手机号,实名,认证是否都已完成
     */
    public static boolean isFullyVerified() {
        // Needs a non-empty phone on UserInfo plus both stored flags; the phone here comes from
        // UserInfo, not the sp_is_phone_verify flag read by isPhoneVerified.
        boolean hasPhone = !TextUtils.isEmpty(UserInfo.getInstance().getPhone());
        boolean isRealName = hasRealNameFlag();
        boolean hasCertification = hasRealCertification();
        return hasPhone && isRealName && hasCertification;
    }

    /**
     * 按正则替换字符串
     *
     * @param originalText
     * @param pattern
     * @param replacement
     * @return
     */
    public static String replaceByPattern(String originalText, Pattern pattern, String replacement) {
        // Null or empty text returns "". In replacement, '$' and '\' keep their Matcher meaning,
        // so "$1" inserts group 1; a bad group reference or a null pattern throws inside the try
        // and also yields "".
        if (TextUtils.isEmpty(originalText)) {
            return "";
        }
        try {
            Matcher matcher = pattern.matcher(originalText);
            String result = matcher.replaceAll(replacement);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 初始化各厂商推送通道
     */
    public static void initPushServices() {
        // vivo, OPPO and Meizu are tested independently, while Xiaomi, Huawei and Honor form an
        // else-if chain, so at most one of those three registers. Meizu detection uses the Meizu
        // SDK's own brand check rather than RomBrandUtils.
        if (RomBrandUtils.isVivo()) {
            // vivo厂商通道
            try {
                // The privacy statement is marked as agreed on every call, and an initialisation
                // failure is only printed.
                PushConfig pushConfig = new PushConfig.Builder()
                        .agreePrivacyStatement(true)
                        .build();
                PushClient.getInstance(App.getAppContext()).initialize(pushConfig);
            } catch (VivoPushException e) {
                e.printStackTrace();
            }
        }
        if (RomBrandUtils.isOppo()) {
            // oppo通道
            HeytapPushManager.init(App.getAppContext(), true);
        }
        if (RomBrandUtils.isXiaomi()) {
            // 小米通道
            AppLogger.d("小米推送小米离线推送");
            MiPushClient.registerPush(App.getAppContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if (RomBrandUtils.isHuawei()) {
            // huawei通道
            HmsMessaging.getInstance(App.getAppContext()).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // The Huawei result arrives asynchronously and is only logged; nothing is
                    // retried or reported to the caller.
                    if (task.isSuccessful()) {
                        Log.i(TAG, "huawei turnOnPush Complete");
                    } else {
                        Log.i(TAG, "Huawei turnOnPush failed: ret=" + task.getException().getMessage());
                    }
                }
            });
        } else if (RomBrandUtils.isHonor()) {
            PushSdkClient.getInstance().init(App.getAppContext(), true);
        }
        // 魅族通道
        if (MzSystemUtils.isBrandMeizu(App.getAppContext())) {
            PushManager.register(App.getAppContext(), "", "");
        }
        if (RomBrandUtils.isOppo()) {
            // oppo通道
            HeytapPushManager.init(App.getAppContext(), true);
        }
    }

    /**
     * ip解析
     *
     * @param ipAddressInfo
     * @return
     */
    public static String parseIp(String ipAddressInfo) {
        // Same source and fallback as parseCity, returning the ip field instead; the result is ""
        // on any failure or a non-zero status.
        String city = "";
        try {
            LocationResponse location = GsonUtils.fromJson(TextUtils.isEmpty(ipAddressInfo) ? SPUtils.getInstance().getString("sp_ip_location") : ipAddressInfo, LocationResponse.class);
            if (location.getStatus() == 0) {
                city = location.getResult().getIp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return city;
    }

    /**
     * UserAgent
     *
     * @return
     */
    public static String getUserAgent() {
        // A null property leaves the cache null, which TextUtils.isEmpty treats as empty, so the
        // property is read again on the next call.
        if (TextUtils.isEmpty(userAgent) || userAgent.equals("unknown")) {
            userAgent = System.getProperty("http.agent");
        }
        return userAgent;
    }

    /**
     * 所有activity名称集合
     *
     * @param context
     * @return 没有包信息或activity时返回null
     */
    public static List<String> getActivityNames(Context context) {
        // Three outcomes: the fully qualified manifest activity names when available, null when
        // the package info has no activities, and an empty list when the lookup throws, e.g.
        // NameNotFoundException.
        PackageManager packageManager = context.getPackageManager();
        List<String> subActivityNames = new ArrayList<>();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null && packageInfo.activities != null) {
                for (ActivityInfo activityInfo : packageInfo.activities) {
                    subActivityNames.add(activityInfo.name);
                }
                return subActivityNames;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subActivityNames;
    }

    /**
     * 从path中解析出需要跳转的Activity,带上extra中的参数并跳转
     *
     * @param isForgetPwdOrBindPhone
     * @param path
     * @param extra
     */
    public static void startActivityWithParams(Context isForgetPwdOrBindPhone, String path, String extra) {
        // Unlike startActivityFromUrl, the target comes from path and the string extras from
        // extra's query part, and no new-task flag is set, so context is expected to be an
        // Activity; e.g. path ".SomeActivity" with extra "x?a=1" starts it with extra a="1".
        try {
            // 获取主机类名
            String hostBase = CommonUtils.class.getName();
            // 获取包名
            String hostPackageName = hostBase.substring(0, hostBase.indexOf("utils") - 1);
            Intent intent1 = new Intent();
            Map<String, String> resultMap = parseQueryParams(extra);
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                intent1.putExtra(entry.getKey(), entry.getValue());
            }
            String activityName = resolveActivityName(path);
            intent1.setClassName(isForgetPwdOrBindPhone, hostPackageName + activityName);
            isForgetPwdOrBindPhone.startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否已经认证了
     *
     * @return
     */
    public static boolean hasRealCertification() {
        // Reads the default store, not one keyed by user id like the per-user flags below; unset
        // reads as false.
        return SPUtils.getInstance().getBoolean("sp_has_real_certification");
    }

    /***
     * 是否实名认证
     * @return
     */
    public static boolean hasRealNameFlag() {
        // Default store, false when unset; isMaleOrRealNamed reads the same key.
        return SPUtils.getInstance().getBoolean("sp_is_real_name");
    }

    /**
     * 是否显示bling box
     *
     * @return
     */
    public static boolean isShowBlingBox() {
        // Per-user flag: SPUtils.getInstance with the user id opens a preferences file named by
        // that id, so the value follows whichever user is logged in.
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_show_bling_box");
    }

    /**
     * 原样返回
     *
     * @param value
     * @return
     */
    public static String keepAsIs(String value) {
        return value;
    }

    /**
     * 保存邀请链接
     *
     * @param url
     */
    public static void setInviteUrl(String url) {
        // Stored per user; shouldShowInvite needs this value to be non-empty.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_invite_url", url);
    }

    /**
     * 格式化时长
     *
     * @param billableDuration
     * @return
     */
    public static String formatDuration(long billableDuration) {
        // billableDuration是以秒为单位的时长
        long minutes = (billableDuration % 3600) / 60;
        // Hours are dropped: 3725 seconds gives (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5
        // seconds, so "02:05"; negative durations produce minus signs in the fields.
        long seconds = billableDuration % 60;
        // 格式化时长为 "00:00" 的形式
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * 是否验证了手机号
     *
     * @return
     */
    public static boolean isPhoneVerified() {
        // Default-store flag, false when unset; isFullyVerified checks the UserInfo phone instead.
        return SPUtils.getInstance().getBoolean("sp_is_phone_verify");
    }

    /**
     * 颜色透明度
     *
     * @param alpha
     * @return
     */
    public static String floatToHexAlpha(float alpha) {
        // 将float值乘以255并转换为整数
        int alphaInt = (int) (alpha * 255);

        // 将整数转换为两位数的十六进制字符串
        String hexAlpha = String.format("%02X", alphaInt);

        // alpha * 255 is truncated, not rounded or clamped: 0.5f gives 127, "7F"; 1.2f gives 306,
        // the three digits "132"; a negative alpha formats as an eight-digit two's-complement
        // value. alphaToHex rounds and clamps instead.
        return hexAlpha;
    }


    /**
     * 是否处于invalid模式
     *
     * @return
     */
    public static boolean isInvalidMode() {
        // The same per-user key that isFamilyModeAvailable consults; false when unset.
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_invalid_mode");
    }

    /***
     * 男或者实名认证了
     * @return
     */
    public static boolean isMaleOrRealNamed() {
        // Reads sp_is_real_name, while isMaleOrCertified reads sp_has_real_certification.
        return UserInfo.getInstance().isMan() || SPUtils.getInstance().getBoolean("sp_is_real_name");
    }

    /**
     * 取出保存的邀请链接
     */
    public static String getInviteUrl() {
        // Returns "" when no URL is stored for the current user, which is SPUtils' default for
        // strings.
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getString("sp_invite_url");
    }

    /**
     * 原样返回
     */
    public static String passThrough(String value) {
        return value;
    }

    /**
     * 是否开启model模式
     *
     * @return
     */
    public static boolean isModelEnabled() {
        // Default-store flag; when true, checkAllCertification returns true without any dialog.
        return SPUtils.getInstance().getBoolean("sp_model_enable");
    }

    /**
     * 是否开启前台服务,默认非男性开启
     */
    public static boolean isForegroundServiceEnabled() {
        // When the per-user key is unset, the default is true for non-male users and false for
        // male ones; a stored value overrides it.
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_open_foreground_service", !UserInfo.getInstance().isMan());
    }

    /**
     * 是否展示邀请功能
     *
     * @return
     */
    public static boolean shouldShowInvite() {
        // Needs both the per-user flag and a saved invite URL; either missing gives false.
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_show_invite") && !TextUtils.isEmpty(getInviteUrl());
    }

    /**
     * 是否进入了朋友圈
     *
     * @return
     */
    public static boolean isMomentEntered() {
        // Per-user flag, false when unset.
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_moment_enter_status");
    }

    /**
     * 版本号
     */
    public static String getAppVersion() {
        // A fixed string, not read from the installed package.
        return "1.0.1";
    }

    /** An alpha of 0..1 as two hex digits, e.g. 0.8f -> "CC" (for "#AARRGGBB" colours). */
    public static String alphaToHex(float alpha) {
        // Clamps to 0..1 before scaling and rounds, so 1.5f gives "FF", -1f gives "00" and 0.5f
        // gives round(127.5) = 128, "80"; Locale.US keeps the digits ASCII.
        int value = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return String.format(java.util.Locale.US, "%02X", value);
    }

    /** Whether the device has a network connection. */
    public static boolean isNetworkAvailable(Context context) {
        // Delegates to NetworkUtils.isConnected from the utilcode library.
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}
