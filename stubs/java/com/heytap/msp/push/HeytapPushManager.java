// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.msp.push, not served): no vendor push
// service on this host, so init registers nothing.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }
}
