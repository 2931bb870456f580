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
     * invitation nobody answers lapses after timeout seconds (0: never). An account that is not
     * online is told when it logs in, while the invitation is open. Returns the invitation's id.
     */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout, V2TIMCallback callback) {
        String inviter = V2TIMManager.getInstance().getLoginUser();
        if (inviter == null) {
            V2TIMManager.fail(callback, ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        List<String> invitees = Collections.singletonList(invitee);
        boolean online = invitee.equals(V2TIMManager.getInstance().getLoginUser());
        String inviteID = ImCloud.INSTANCE.invite(inviter, invitees, data, online);
        if (timeout > 0) {
            V2TIMManager.postDelayed(() -> ImCloud.INSTANCE.expire(inviteID), timeout * 1000L);
        }
        V2TIMManager.succeed(callback);
        if (online) {
            V2TIMManager.post(() -> {
                for (V2TIMSignalingListener listener : listeners) {
                    listener.onReceiveNewInvitation(inviteID, inviter, "", invitees, data);
                }
            });
        }
        return inviteID;
    }

    /** Answers an open invitation of the logged-in account; its inviter is told (at its next login if away). */
    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, data, true, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, data, false, callback);
    }

    private void answer(String inviteID, String data, boolean accepted, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        String inviter = ImCloud.INSTANCE.inviterOf(inviteID);
        try {
            ImCloud.INSTANCE.answer(inviteID, user);
            V2TIMManager.succeed(callback);
        } catch (ImCloud.Failure e) {
            V2TIMManager.fail(callback, e.code, e.getMessage());
            return;
        }
        ImCloud.INSTANCE.keepAnswer(inviter, new Object[]{inviteID, user, data, accepted});
        if (inviter.equals(user)) {
            tellPending(user);
        }
    }

    /** On login: the open invitations to the account and the answers to its own, not yet told. */
    void tellPending(String user) {
        for (String[] invitation : ImCloud.INSTANCE.untold(user)) {
            V2TIMManager.post(() -> {
                for (V2TIMSignalingListener listener : listeners) {
                    listener.onReceiveNewInvitation(invitation[0], invitation[1], "", Collections.singletonList(user), invitation[2]);
                }
            });
        }
        for (Object[] answer : ImCloud.INSTANCE.takeAnswers(user)) {
            V2TIMManager.post(() -> {
                for (V2TIMSignalingListener listener : listeners) {
                    if ((Boolean) answer[3]) {
                        listener.onInviteeAccepted((String) answer[0], (String) answer[1], (String) answer[2]);
                    } else {
                        listener.onInviteeRejected((String) answer[0], (String) answer[1], (String) answer[2]);
                    }
                }
            });
        }
    }
}
