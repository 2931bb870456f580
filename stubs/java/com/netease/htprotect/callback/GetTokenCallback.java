// Stand-in for the NetEase HTProtect SDK's token callback (see com.netease.htprotect.HTProtect).
package com.netease.htprotect.callback;

import com.netease.htprotect.result.AntiCheatResult;

public interface GetTokenCallback {
    void onResult(AntiCheatResult result);
}
