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
     * Invites one account; an invitation nobody answers lapses after timeout seconds (0: never),
     * and both sides are told. The stand-in has no push: an account not logged in here hears of
     * the invitation at its next login while it is open, unless onlineUserOnly. Returns its id.
     */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout, V2TIMCallback callback) {
        String inviter = V2TIMManager.getInstance().getLoginUser();
        if (inviter == null) {
            V2TIMManager.fail(callback, ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        return invite(inviter, invitee, data, onlineUserOnly, timeout, callback);
    }

    /** The invitation of an account (the logged-in one, or one on another device). */
    String invite(String inviter, String invitee, String data, boolean onlineUserOnly, int timeout, V2TIMCallback callback) {
        List<String> invitees = Collections.singletonList(invitee);
        ImCloud.Invitation invitation = ImCloud.INSTANCE.invite(inviter, invitees, data);
        String inviteID = invitation.id;
        if (timeout > 0) {
            V2TIMManager.postDelayed(() -> {
                if (ImCloud.INSTANCE.expire(inviteID) != null) {
                    signal(inviter, false, l -> l.onInvitationTimeout(inviteID, invitees));
                    signal(invitee, true, l -> l.onInvitationTimeout(inviteID, invitees));
                }
            }, timeout * 1000L);
        }
        V2TIMManager.succeed(callback);
        signal(invitee, onlineUserOnly, l -> {
            if (ImCloud.INSTANCE.isOpen(inviteID)) {
                l.onReceiveNewInvitation(inviteID, inviter, "", invitees, data);
            }
        });
        return inviteID;
    }

    /** Accepts an open invitation of the logged-in account; its inviter is told. */
    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(V2TIMManager.getInstance().getLoginUser(), inviteID, data, callback, true);
    }

    /** Rejects an open invitation of the logged-in account; its inviter is told. */
    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(V2TIMManager.getInstance().getLoginUser(), inviteID, data, callback, false);
    }

    /** Takes back an open invitation of the logged-in account; its invitees are told. */
    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        try {
            ImCloud.Invitation invitation = ImCloud.INSTANCE.cancel(inviteID, user);
            V2TIMManager.succeed(callback);
            for (String invitee : invitation.invitees) {
                signal(invitee, true, l -> l.onInvitationCancelled(inviteID, user, data));
            }
        } catch (ImCloud.Failure e) {
            V2TIMManager.fail(callback, e.code, e.getMessage());
        }
    }

    /** An invitee's answer (the logged-in account, or one on another device). */
    void answer(String user, String inviteID, String data, V2TIMCallback callback, boolean accepted) {
        try {
            ImCloud.Invitation invitation = ImCloud.INSTANCE.answer(inviteID, user);
            V2TIMManager.succeed(callback);
            signal(invitation.inviter, false, accepted ? l -> l.onInviteeAccepted(inviteID, user, data)
                    : l -> l.onInviteeRejected(inviteID, user, data));
        } catch (ImCloud.Failure e) {
            V2TIMManager.fail(callback, e.code, e.getMessage());
        }
    }

    /** Tells the account's listeners here if it is logged in here, else keeps it (unless onlineOnly). */
    private void signal(String user, boolean onlineOnly, ImCloud.Signal signal) {
        if (user.equals(V2TIMManager.getInstance().getLoginUser())) {
            V2TIMManager.post(() -> tell(signal));
        } else if (!onlineOnly) {
            ImCloud.INSTANCE.keep(user, signal);
        }
    }

    private void tell(ImCloud.Signal signal) {
        for (V2TIMSignalingListener listener : listeners) {
            signal.tell(listener);
        }
    }

    /** The logged-in account hears the signals kept for it. */
    void onLogin(String user) {
        for (ImCloud.Signal signal : ImCloud.INSTANCE.takeSignals(user)) {
            V2TIMManager.post(() -> tell(signal));
        }
    }
}
