/*
 * Static facade over QuickRequest.QuickManager: item switches, the request count and readiness are
 * forwarded to its singleton on each call, while the quick-channel on/off state lives only in the
 * static quickEnabled flag below.
 */
package com.alipay.mobile.common.transport.utils;

public class QuickModeUtil {
    /**
     * Starts false; only setQuickEnabled changes it, and QuickManager never reads or sets it here.
     */
    public static boolean quickEnabled;
    /**
     * 秒级模式
     */
    public static final String QUICK_MODE = "quick";
    
    /**
     * 设置秒级请求的开关项
     */
    public static void setQuickItem(String key, boolean value) {
        QuickRequest.QuickManager.getInstance().setItem(key, value);
    }

    /**
     * 获得秒级请求的计数
     */
    public static int getQuickCount() {
        return QuickRequest.QuickManager.getInstance().getCount();
    }

    /**
     * 秒级API是否已经准备好
     */
    public static boolean isQuickReady() {
        return QuickRequest.QuickManager.getInstance().isReady();
    }

    /**
     * 设置是否开启秒级通道
     */
    public static void setQuickEnabled(boolean val) {
        quickEnabled = val;
    }

    /**
     * 当前是否开启秒级通道
     */
    public static boolean isQuickEnabled() {
        return quickEnabled;
    }
}
