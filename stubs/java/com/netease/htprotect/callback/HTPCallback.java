// Stand-in for the NetEase HTProtect SDK's init callback (see com.netease.htprotect.HTProtect).
package com.netease.htprotect.callback;

public interface HTPCallback {
    void onReceive(int code, String message);
}
