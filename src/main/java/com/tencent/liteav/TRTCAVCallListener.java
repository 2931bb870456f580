package com.tencent.liteav;

/** Told of a call that another user starts with this one. */
public interface TRTCAVCallListener {
    void onInvited(String inviteId, String sponsor, String data);
}
