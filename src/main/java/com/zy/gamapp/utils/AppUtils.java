package com.zy.gamapp.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * CommonUtils under the name most screens use, with the checks they call by other names: the
 * feature gates are CommonUtils' certification checks, and a signed-in user is one with a token.
 */
public class AppUtils extends CommonUtils {

    /** True when no one is signed in on this device. */
    public static boolean isGuestMode() {
        return TextUtils.isEmpty(UserInfo.getInstance().getToken());
    }

    /** Whether someone is signed in; if not, says so. */
    public static boolean checkLogin(Context context) {
        if (isGuestMode()) {
            ToastUtil.toastShortMessage("请先登录");
            return false;
        }
        return true;
    }

    public static boolean checkLoginState(Context context) {
        return checkLogin(context);
    }

    /** Model mode, or a man or a real-named woman who is not restricted; else the matching prompt. */
    public static boolean checkCertification(Context context) {
        return checkAllCertification(context);
    }

    public static boolean checkAccess(Context context) {
        return checkCertificationDialogs(context);
    }

    public static boolean checkGreetAccess(Context context) {
        return checkCertificationDialogs(context);
    }

    public static boolean isAllowed(Context context) {
        return checkCertificationDialogs(context);
    }

    public static boolean canOpenFeature(Activity activity) {
        return checkCertificationDialogs(activity);
    }

    public static boolean isFamilyEnabled() {
        return isFamilyModeAvailable();
    }

    /** The user still wears a default avatar, so the upload prompt is due. */
    public static boolean shouldShowUploadHead() {
        return hasDefaultAvatar();
    }

}
