package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** Test helper: another account acting from a device of its own, through the same IM cloud. */
public final class OtherDevice {
    private OtherDevice() {
    }

    /** The profile the account set on its device (nickname, gender 1 male / 2 female). */
    public static void profile(String user, String nickName, int gender) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickName);
        info.setGender(gender);
        ImCloud.INSTANCE.setProfile(user, info);
    }

    public static void sendText(String from, String to, String text) throws Exception {
        ImCloud.INSTANCE.send(from, to, null, new V2TIMTextElem(text), null);
    }

    public static void sendGroupText(String from, String groupId, String text) throws Exception {
        join(from, groupId);
        ImCloud.INSTANCE.send(from, null, groupId, new V2TIMTextElem(text), null);
    }

    public static void join(String user, String groupId) {
        try {
            ImCloud.INSTANCE.join(groupId, user);
        } catch (ImCloud.Failure alreadyMember) {
            // a member already
        }
    }

    /** The unread count of owner's conversation ("c2c_…" / "group_…"), 0 when there is none. */
    public static int unread(String owner, String conversationId) {
        for (V2TIMConversation c : ImCloud.INSTANCE.conversations(owner)) {
            if (c.getConversationID().equals(conversationId)) return c.getUnreadCount();
        }
        return 0;
    }

    /** The texts of owner's conversation, oldest first (custom messages as null). */
    public static List<String> texts(String owner, String conversationId) {
        List<String> texts = new ArrayList<>();
        for (V2TIMMessage m : ImCloud.INSTANCE.history(owner, conversationId)) {
            texts.add(m.getTextElem() == null ? null : m.getTextElem().getText());
        }
        return texts;
    }

    public static V2TIMMessage last(String owner, String conversationId) {
        List<V2TIMMessage> all = ImCloud.INSTANCE.history(owner, conversationId);
        return all.get(all.size() - 1);
    }

    public static String invite(String from, String to, String data) {
        return V2TIMManager.getSignalingManager().invite(from, to, data, false, 60, null);
    }

    public static void answer(String user, String inviteId, boolean accept) {
        V2TIMManager.getSignalingManager().answer(user, inviteId, null, null, accept);
    }

    /** The signals kept for an account not logged in here, as "accepted", "rejected", "invited:<data>", … */
    public static List<String> signals(String user) {
        List<String> told = new ArrayList<>();
        V2TIMSignalingListener recorder = new V2TIMSignalingListener() {
            @Override
            public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
                told.add("invited:" + data);
            }

            @Override
            public void onInviteeAccepted(String inviteID, String invitee, String data) {
                told.add("accepted");
            }

            @Override
            public void onInviteeRejected(String inviteID, String invitee, String data) {
                told.add("rejected");
            }

            @Override
            public void onInvitationCancelled(String inviteID, String inviter, String data) {
                told.add("cancelled");
            }
        };
        for (ImCloud.Signal signal : ImCloud.INSTANCE.takeSignals(user)) signal.tell(recorder);
        return told;
    }
}
