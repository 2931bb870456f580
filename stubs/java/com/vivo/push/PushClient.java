// Stand-in for the vivo push SDK's client (com.vivo.push, not served). There is no vendor push
// service on this host: initialising is refused until the privacy statement is agreed, as the
// SDK does, and registers nothing.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

public class PushClient {
    private static final PushClient instance = new PushClient();

    public static PushClient getInstance(Context context) {
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException("privacy statement not agreed");
        }
    }
}
