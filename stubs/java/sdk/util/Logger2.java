// Stand-in for the carrier one-key login SDK (not served; core.LoginCore answers "not available").
package sdk.util;

import android.util.Log;

import app.onekey.sdk.SdkState;

/** The SDK's log: a tag and values, written only while SdkState.debug is on. */
public class Logger2 {
    public static void log(String tag, Object... values) {
        if (!SdkState.debug) return;
        StringBuilder sb = new StringBuilder();
        for (Object v : values) sb.append(v).append(' ');
        Log.d(tag, sb.toString().trim());
    }
}
