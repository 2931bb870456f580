// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): the registration the app
// calls. There is no vendor push service on this host, so nothing is registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
