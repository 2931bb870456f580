// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): no vendor push service
// on this host, so nothing is registered.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
