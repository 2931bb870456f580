// Stand-in for the NetEase HTProtect SDK's token result (see com.netease.htprotect.HTProtect).
package com.netease.htprotect.result;

public class AntiCheatResult {
    public int code;
    public String codeStr;
    public String token;
}
