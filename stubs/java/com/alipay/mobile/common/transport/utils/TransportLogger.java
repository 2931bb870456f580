// Stand-in for mPaaS's transport logger (com.alipay.mobile.common.transport.utils.TransportLogger,
// not served by Maven Central): the called member only, written to Android's log.
package com.alipay.mobile.common.transport.utils;

import android.util.Log;

public class TransportLogger {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
