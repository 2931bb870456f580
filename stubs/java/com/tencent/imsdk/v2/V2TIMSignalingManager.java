// Stand-in for the Tencent IM SDK's signaling manager (com.tencent.imsdk.v2, not served):
// invitations between accounts through the in-memory ImCloud.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMSignalingManager {
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    /**
     * Invites one account; it is told at once if it is the one logged in here, and an
     * invitation nobody answers lapses after timeout seconds (0: never). The stand-in has no
     * push, so an account that is not online never hears of it. Returns the invitation's id.
     */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout, V2TIMCallback callback) {
        String inviter = V2TIMManager.getInstance().getLoginUser();
        if (inviter == null) {
            V2TIMManager.fail(callback, ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        List<String> invitees = Collections.singletonList(invitee);
        String inviteID = ImCloud.INSTANCE.invite(invitees);
        if (timeout > 0) {
            V2TIMManager.postDelayed(() -> ImCloud.INSTANCE.expire(inviteID), timeout * 1000L);
        }
        V2TIMManager.succeed(callback);
        if (invitee.equals(V2TIMManager.getInstance().getLoginUser())) {
            V2TIMManager.post(() -> {
                for (V2TIMSignalingListener listener : listeners) {
                    listener.onReceiveNewInvitation(inviteID, inviter, "", invitees, data);
                }
            });
        }
        return inviteID;
    }

    /** Answers an open invitation of the logged-in account. */
    public void accept(String inviteID, String data, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        try {
            ImCloud.INSTANCE.answer(inviteID, user);
            V2TIMManager.succeed(callback);
        } catch (ImCloud.Failure e) {
            V2TIMManager.fail(callback, e.code, e.getMessage());
        }
    }
}
