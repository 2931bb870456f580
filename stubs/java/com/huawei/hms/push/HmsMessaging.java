// Stand-in for Huawei push (com.huawei.hms.push, not served): there are no HMS services on this
// host, so turning push on fails.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static final HmsMessaging instance = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return instance;
    }

    public Task<Void> turnOnPush() {
        return new Task<>(new Exception("HMS push is not available"));
    }
}
