// Stand-in for the face verification SDK (com.alipay.mobile.android.verify.sdk, not served; a
// sign-in service): no face check can be run here, so every started service answers at once
// with resultStatus "4000" ("not available"), never the success statuses 9000/9001.
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    public static final String NOT_AVAILABLE = "4000";
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Builder create(Context context) {
        return new Builder();
    }

    public interface ICallback {
        void onResponse(Map<String, String> response);
    }

    public static class Builder {
        public Service build() {
            return new Service();
        }
    }

    public static class Service {
        public void startService(Map<String, String> params, boolean waitForResult, ICallback callback) {
            Map<String, String> response = new HashMap<>();
            response.put("resultStatus", NOT_AVAILABLE);
            response.put("memo", "face verification not available");
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
        }
    }
}
