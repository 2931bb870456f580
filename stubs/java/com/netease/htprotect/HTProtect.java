// Stand-in for the NetEase HTProtect anti-cheat SDK (com.netease.htprotect, not served; its real
// work is native device checks): init answers 200, track keeps nothing, and a token request
// answers 200 with no token, so the app's calls go on without an anti-cheat token.
package com.netease.htprotect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.netease.htprotect.callback.GetTokenCallback;
import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.result.AntiCheatResult;

public class HTProtect {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appId, HTPCallback callback, HTProtectConfig config) {
        if (callback != null) {
            MAIN.post(() -> callback.onReceive(200, "init ok (stand-in)"));
        }
    }

    public static void track(View view, String scene) {
    }

    public static void getTokenAsync(int timeoutMillis, String businessId, GetTokenCallback callback) {
        AntiCheatResult result = new AntiCheatResult();
        result.code = 200;
        result.codeStr = "no token (stand-in)";
        result.token = "";
        MAIN.post(() -> callback.onResult(result));
    }
}
