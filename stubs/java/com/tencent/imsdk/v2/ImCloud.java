// Stand-in for the Tencent IM cloud behind the SDK (not available here): the accounts'
// conversations, the groups' members and the open invitations, kept in memory for the process.
// V2TIMManager is the logged-in account's client of it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ImCloud {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    static final ImCloud INSTANCE = new ImCloud();

    /** A refused request: the SDK's error code and text. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** Open invitations: id -> invitees. */
    private final Map<String, List<String>> invitations = new HashMap<>();
    private long lastOrderKey;
    private long lastId;

    /** Groups come into being with their first member (the app server opens them by name). */
    synchronized void join(String groupID, String userID) throws Failure {
        Set<String> members = groupMembers.computeIfAbsent(groupID, k -> new HashSet<>());
        if (!members.add(userID)) {
            throw new Failure(ERR_ALREADY_GROUP_MEMBER, "already group member");
        }
    }

    synchronized void quit(String groupID, String userID) throws Failure {
        Set<String> members = groupMembers.get(groupID);
        if (members == null || !members.remove(userID)) {
            throw new Failure(ERR_NOT_GROUP_MEMBER, "not a group member");
        }
    }

    /**
     * Stores the message in the sender's conversation and in each receiver's (one more unread
     * there), and hands it to the logged-in client if that is a receiver. Returns the sender's copy.
     */
    synchronized V2TIMMessage send(String sender, String userID, String groupID, V2TIMTextElem text, V2TIMCustomElem custom) throws Failure {
        String msgID = "msg-" + (++lastId);
        long now = System.currentTimeMillis() / 1000;
        if (groupID != null) {
            Set<String> members = groupMembers.get(groupID);
            if (members == null || !members.contains(sender)) {
                throw new Failure(ERR_NOT_GROUP_MEMBER, "not a group member");
            }
            V2TIMMessage own = null;
            for (String member : members) {
                boolean self = member.equals(sender);
                V2TIMMessage copy = new V2TIMMessage(msgID, sender, null, groupID, now, self, text, custom);
                store(member, V2TIMConversation.V2TIM_GROUP, groupID, copy, !self);
                if (self) {
                    own = copy;
                }
            }
            return own;
        }
        V2TIMMessage own = new V2TIMMessage(msgID, sender, userID, null, now, true, text, custom);
        store(sender, V2TIMConversation.V2TIM_C2C, userID, own, false);
        if (!userID.equals(sender)) {
            V2TIMMessage theirs = new V2TIMMessage(msgID, sender, sender, null, now, false, text, custom);
            store(userID, V2TIMConversation.V2TIM_C2C, sender, theirs, true);
        }
        return own;
    }

    private void store(String owner, int type, String peer, V2TIMMessage message, boolean received) {
        Map<String, V2TIMConversation> own = conversations.computeIfAbsent(owner, k -> new HashMap<>());
        String id = V2TIMConversation.idOf(type, peer);
        V2TIMConversation conversation = own.get(id);
        boolean isNew = conversation == null;
        if (isNew) {
            conversation = new V2TIMConversation(type, peer);
            own.put(id, conversation);
        }
        conversation.lastMessage = message;
        conversation.orderKey = ++lastOrderKey;
        if (received) {
            conversation.unreadCount++;
        }
        V2TIMManager.getInstance().onConversationStored(owner, conversation, isNew, received ? message : null);
    }

    /** The account's conversations, the most recently active first. */
    synchronized List<V2TIMConversation> conversations(String owner) {
        List<V2TIMConversation> list = new ArrayList<>(conversations.getOrDefault(owner, Collections.emptyMap()).values());
        list.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    synchronized long totalUnread(String owner) {
        long total = 0;
        for (V2TIMConversation conversation : conversations.getOrDefault(owner, Collections.emptyMap()).values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    /** Returns the conversation if it had unread messages, else null. */
    synchronized V2TIMConversation clearUnread(String owner, String conversationID) {
        V2TIMConversation conversation = conversations.getOrDefault(owner, Collections.emptyMap()).get(conversationID);
        if (conversation == null || conversation.unreadCount == 0) {
            return null;
        }
        conversation.unreadCount = 0;
        return conversation;
    }

    /** Returns whether the account had that conversation. */
    synchronized boolean removeConversation(String owner, String conversationID) {
        Map<String, V2TIMConversation> own = conversations.get(owner);
        return own != null && own.remove(conversationID) != null;
    }

    synchronized void mark(String owner, List<String> conversationIDs, long markType, boolean enable) {
        Map<String, V2TIMConversation> own = conversations.getOrDefault(owner, Collections.emptyMap());
        for (String id : conversationIDs) {
            V2TIMConversation conversation = own.get(id);
            if (conversation != null) {
                if (enable) {
                    conversation.marks.add(markType);
                } else {
                    conversation.marks.remove(markType);
                }
            }
        }
    }

    synchronized String invite(List<String> invitees) {
        String inviteID = "invite-" + (++lastId);
        invitations.put(inviteID, invitees);
        return inviteID;
    }

    /** Inviter and data of the open invitations, whether the invitee was told, and answers kept for an inviter who was away. */
    private final Map<String, String[]> invitationInfo = new HashMap<>();
    private final Set<String> told = new HashSet<>();
    private final Map<String, List<Object[]>> answersToTell = new HashMap<>();

    synchronized String invite(String inviter, List<String> invitees, String data, boolean invitedOnline) {
        String inviteID = invite(invitees);
        invitationInfo.put(inviteID, new String[]{inviter, data});
        if (invitedOnline) {
            told.add(inviteID);
        }
        return inviteID;
    }

    /** The open invitations of invitee not yet told: {inviteID, inviter, data}; they count as told now. */
    synchronized List<String[]> untold(String invitee) {
        List<String[]> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : invitations.entrySet()) {
            String[] info = invitationInfo.get(e.getKey());
            if (info != null && e.getValue().contains(invitee) && told.add(e.getKey())) {
                list.add(new String[]{e.getKey(), info[0], info[1]});
            }
        }
        return list;
    }

    synchronized String inviterOf(String inviteID) {
        String[] info = invitationInfo.get(inviteID);
        return info == null ? null : info[0];
    }

    /** An answer ({inviteID, invitee, data, accepted}) the inviter is told of at its next login. */
    synchronized void keepAnswer(String inviter, Object[] answer) {
        answersToTell.computeIfAbsent(inviter, k -> new ArrayList<>()).add(answer);
    }

    synchronized List<Object[]> takeAnswers(String inviter) {
        List<Object[]> list = answersToTell.remove(inviter);
        return list == null ? Collections.emptyList() : list;
    }

    synchronized void expire(String inviteID) {
        invitations.remove(inviteID);
    }

    /** Closes the invitation; only one of its invitees may answer it. */
    synchronized void answer(String inviteID, String invitee) throws Failure {
        List<String> invitees = invitations.get(inviteID);
        if (invitees == null || !invitees.contains(invitee)) {
            throw new Failure(ERR_INVALID_PARAMETERS, "invalid invite id");
        }
        invitations.remove(inviteID);
    }
}
