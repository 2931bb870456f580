/*
 * Passes the tag and message unchanged to android.util.Log at debug and error levels.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

/** The chat kit's log. */
public class TUIKitLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
