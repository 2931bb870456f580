/*
 * Wraps the NetEase HTProtect anti-cheat SDK. initSdk configures the channel and the current
 * user's id and gender. Each getToken method then requests a token asynchronously for its own
 * business id. Initialization is lazy: a getToken call runs initSdk while the initialized flag is
 * false, and only an init callback with code 200 sets that flag. Every token result goes through
 * handleResult. On success it publishes a prefixed token to MessageInfoUtil.ydToken; otherwise it
 * gives the caller an error string built from the result code and the last init code.
 */
package app.core;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.netease.htprotect.HTProtect;
import com.netease.htprotect.HTProtectConfig;
import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.result.AntiCheatResult;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.zy.gamapp.App;

import channel.ChannelUtil;

public class AntiCheatManager {
    public static String appId = "YOUR_HTPROTECT_APP_ID";
    public static String tokenKeyA = "YOUR_BUSINESS_ID_A";
    public static String tokenKeyB = "YOUR_BUSINESS_ID_B";
    public static String tokenKeyC = "YOUR_BUSINESS_ID_C";

    public static String sceneTextA = "拨打视频";
    public static String sceneTextB = "短信登录";
    public static String sceneTextC = "发送按钮";
    public static String sceneTextD = "用户搭讪";
    /**
     * Last code passed to onInitResult; it stays 0 until the first init callback arrives, and
     * handleResult embeds it in error strings.
     */
    public static int lastCode;
    /**
     * Set only by onInitResult; any code other than 200 clears it, so the next getToken call
     * initializes again.
     */
    public static boolean initialized = false;
    /**
     * 为视图设置反作弊检测
     * @param view 要检测的视图
     * @param sceneText 场景描述文本
     */
    public static void trackView(View view, String sceneText) {
        HTProtect.track(view, sceneText);
    }

    public static void initSdk() {
        HTProtectConfig config = new HTProtectConfig();

//设置环境变量
        config.setServerType(1);

        config.setChannel(ChannelUtil.getChannel(App.getApp()));

// 设置透传的数据
        config.setExtraData("userId", UserInfo.getInstance().getUserId());
        config.setExtraData("sex", UserInfo.getInstance().getGender());

//回调函数
        HTPCallback callback = (code, string) -> onInitResult(code, string);
//第一步：SDK 初始化
        HTProtect.init(App.getApp(), appId, callback, config);
    }

    public static void notifyToken(TokenCallback callback, String yDcode) {
        if (callback != null) {
            // The string is prefixed here, so callers receive the toYdToken form, or "" when the
            // input is empty.
            callback.onToken(toYdToken(yDcode));
        }
    }

    /**
     * 获取反作弊令牌
     * @param callback 结果回调
     */
    public static void getTokenA(TokenCallback callback) {
        if (!initialized) {
            initSdk();
        }
        //第二步：获取反作弊 Token
        HTProtect.getTokenAsync(3000,tokenKeyA,result -> handleTokenA(callback, result));
    }

    public static void getTokenB(TokenCallback callback) {
        if (!initialized) {
            initSdk();
        }
        HTProtect.getTokenAsync(3000,tokenKeyB,result -> handleTokenB(callback, result));
    }

    public static void getTokenC(TokenCallback callback) {
        if (!initialized) {
            initSdk();
        }
        HTProtect.getTokenAsync(3000,tokenKeyC,result -> handleTokenC(callback, result));
    }


    public interface TokenCallback {
        void onToken(String token);
    }


    /**
     * 初始化回调处理
     */
    public static void onInitResult (int code, String String){
        LogUtils.e("code is:" + code + " String is:" + String);
        lastCode = code;
        initialized = code == 200;
    }

    public static String toYdToken(String token) {
        if (!StringUtils.isEmpty(token)) {
            // Example: "abc" becomes "YDV2FK_abc"; null or empty input yields "".
            return "YDV2FK" + "_" + token;
        }
        return "";
    }

    /**
     * 处理A场景回调结果
     */
    public static void handleTokenA(TokenCallback callback, AntiCheatResult result) {
        handleResult(callback, result);
    }

    /**
     * 处理B场景回调结果
     */
    public static void handleTokenB(TokenCallback callback, AntiCheatResult result) {
        handleResult(callback, result);
    }

    /**
     * 处理C场景回调结果
     */
    public static void handleTokenC(TokenCallback callback, AntiCheatResult result) {
        handleResult(callback, result);
    }

    /**
     * 统一处理反作弊结果
     */
    public static void handleResult(TokenCallback callback, AntiCheatResult result) {
        LogUtils.e("YDcode = " + result.code + " msg = " + result.codeStr + " Token:" + result.token);

        switch (result.code) {
            case 200:
                // Only the success branch stores the prefixed token in the shared
                // MessageInfoUtil.ydToken field.
                MessageInfoUtil.ydToken = toYdToken(result.token);
                notifyToken(callback, result.token);
                break;
            case 201:
                // Code 201 starts a fresh initSdk before reporting; the caller then gets
                // "YDV2FK_201-" plus lastCode, e.g. "YDV2FK_201-200" after an earlier successful
                // init.
                initSdk();
                notifyToken(callback, result.code + "-" + lastCode);
                break;
            default:
                // Any other code is reported in the same form, without initializing again.
                notifyToken(callback, result.code + "-" + lastCode);
                break;
        }
    }


}
