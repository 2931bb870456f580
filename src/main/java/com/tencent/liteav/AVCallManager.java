/*
 * Forwards incoming IM call invitations to one replaceable TRTCAVCallListener. init registers a
 * single signaling listener with the IM SDK, and calling it again does nothing. Each new
 * invitation is passed on with its id, inviter and data, while the group id and invitee list are
 * dropped.
 */
package com.tencent.liteav;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;

import java.util.List;

/**
 * The calls of the logged-in user: once started (init) the call invitations that IM signals are
 * handed to the listener set.
 */
public class AVCallManager {
    private static AVCallManager instance;
    private TRTCAVCallListener listener;
    private V2TIMSignalingListener signalingListener;

    public static synchronized AVCallManager getInstance() {
        if (instance == null) {
            instance = new AVCallManager();
        }
        return instance;
    }

    public AVCallManager setTRTCAVCallListener(TRTCAVCallListener listener) {
        this.listener = listener;
        return this;
    }

    public void init(Context context) {
        // Without this guard, a second init would add a second listener, and each invitation would
        // be forwarded twice.
        if (signalingListener != null) return;
        signalingListener = new V2TIMSignalingListener() {
            @Override
            public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
                // The field is read once into a local, so clearing the listener between the null
                // check and the call cannot throw. With no listener set, the invitation is
                // ignored.
                TRTCAVCallListener l = listener;
                if (l != null) l.onInvited(inviteID, inviter, data);
            }
        };
        V2TIMManager.getSignalingManager().addSignalingListener(signalingListener);
    }
}
