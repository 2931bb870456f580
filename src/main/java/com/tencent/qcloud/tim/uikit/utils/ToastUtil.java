package com.tencent.qcloud.tim.uikit.utils;

import com.blankj.utilcode.util.ToastUtils;

/** Short and long toasts from any thread (ToastUtils posts to the main thread). */
public class ToastUtil {

    public static void toastShortMessage(String message) {
        ToastUtils.showShort(message);
    }

    public static void toastLongMessage(String message) {
        ToastUtils.showLong(message);
    }
}
