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
    /** Each account's messages by conversation, oldest first. */
    private final Map<String, Map<String, List<V2TIMMessage>>> messages = new HashMap<>();
    /** Open invitations by id. */
    private final Map<String, Invitation> invitations = new HashMap<>();
    /** The profiles accounts set for themselves. */
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** Signals for accounts not logged in on this device, told at their next login. */
    private final Map<String, List<Signal>> pendingSignals = new HashMap<>();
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
        messages.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(id, k -> new ArrayList<>()).add(message);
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

    synchronized void setProfile(String user, V2TIMUserFullInfo info) {
        profiles.put(user, info.copy(user));
    }

    /** The account's profile: only its id when it never set one. */
    synchronized V2TIMUserFullInfo profile(String user) {
        V2TIMUserFullInfo info = profiles.get(user);
        return info == null ? new V2TIMUserFullInfo().copy(user) : info.copy(user);
    }

    /** The account's messages of a conversation, oldest first. */
    synchronized List<V2TIMMessage> history(String owner, String conversationID) {
        return new ArrayList<>(messages.getOrDefault(owner, Collections.emptyMap()).getOrDefault(conversationID, Collections.emptyList()));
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
        messages.getOrDefault(owner, Collections.emptyMap()).remove(conversationID);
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

    /** An invitation between accounts (a call offered) while nobody has answered it. */
    static final class Invitation {
        final String id;
        final String inviter;
        final List<String> invitees;
        final String data;

        Invitation(String id, String inviter, List<String> invitees, String data) {
            this.id = id;
            this.inviter = inviter;
            this.invitees = invitees;
            this.data = data;
        }
    }

    /** A signal to one account, told to its device's signaling listeners. */
    interface Signal {
        void tell(V2TIMSignalingListener listener);
    }

    synchronized Invitation invite(String inviter, List<String> invitees, String data) {
        Invitation invitation = new Invitation("invite-" + (++lastId), inviter, invitees, data);
        invitations.put(invitation.id, invitation);
        return invitation;
    }

    synchronized boolean isOpen(String inviteID) {
        return invitations.containsKey(inviteID);
    }

    /** Closes the invitation unanswered (timeout); null when it was answered before. */
    synchronized Invitation expire(String inviteID) {
        return invitations.remove(inviteID);
    }

    /** Closes the invitation; only one of its invitees may answer it (accept or reject). */
    synchronized Invitation answer(String inviteID, String invitee) throws Failure {
        Invitation invitation = invitations.get(inviteID);
        if (invitation == null || !invitation.invitees.contains(invitee)) {
            throw new Failure(ERR_INVALID_PARAMETERS, "invalid invite id");
        }
        return invitations.remove(inviteID);
    }

    /** Takes the invitation back; only its inviter may. */
    synchronized Invitation cancel(String inviteID, String inviter) throws Failure {
        Invitation invitation = invitations.get(inviteID);
        if (invitation == null || !invitation.inviter.equals(inviter)) {
            throw new Failure(ERR_INVALID_PARAMETERS, "invalid invite id");
        }
        return invitations.remove(inviteID);
    }

    /** Keeps a signal for an account that is not logged in here. */
    synchronized void keep(String user, Signal signal) {
        pendingSignals.computeIfAbsent(user, k -> new ArrayList<>()).add(signal);
    }

    /** The signals kept for the account, now handed over. */
    synchronized List<Signal> takeSignals(String user) {
        List<Signal> signals = pendingSignals.remove(user);
        return signals == null ? Collections.emptyList() : signals;
    }
}
