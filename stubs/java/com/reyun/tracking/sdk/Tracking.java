// Stand-in for the Reyun Tracking SDK (com.reyun.tracking.sdk, an analytics SDK, not served): the
// called members only. It keeps the app key and channel it was started with and counts the events
// handed to it; nothing is sent anywhere. Device ids (OAID, IMEI, device id) are not available
// here: "unknown", as the SDK answers when it cannot read them.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    private static final String TAG = "Tracking";
    private static String appKey;
    private static String channelId;
    private static boolean debugMode;
    private static int events;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void preInit(Context context, String key) {
        appKey = key;
    }

    public static void initWithKeyAndChannelId(Context context, InitParameters parameters) {
        appKey = parameters.appKey;
        channelId = parameters.channelId;
    }

    public static void exitSdk() {
        appKey = null;
        channelId = null;
    }

    public static String getDeviceId() {
        return "unknown";
    }

    public static String getOaid(Context context) {
        return "unknown";
    }

    public static String getImei2() {
        return "unknown";
    }

    public static void setEvent(String event) {
        record("event " + event);
    }

    public static void setAppDuration(long startTime) {
        record("app duration from " + startTime);
    }

    public static void setPageDuration(String page, long startTime) {
        record("page " + page + " from " + startTime);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float amount) {
        record("payment " + transactionId + " " + amount + " " + currencyType);
    }

    public static void setRegisterWithAccountID(String accountId) {
        record("register " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        record("login " + accountId);
    }

    private static synchronized void record(String what) {
        if (appKey == null) {
            return;
        }
        events++;
        if (debugMode) {
            Log.d(TAG, what + " (" + channelId + ", " + events + ")");
        }
    }
}
