// Stand-in for the Tencent IM SDK's conversation manager (com.tencent.imsdk.v2, not served): the
// logged-in account's conversations in the in-memory ImCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** A page of count conversations from position nextSeq (0 for the first page), newest first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(() -> callback.onError(ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMConversation> all = ImCloud.INSTANCE.conversations(user);
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + Math.max(0, count));
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size());
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    /** Marks every message of the conversation read (the timestamp and sequence 0 mean all). */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation cleared = ImCloud.INSTANCE.clearUnread(user, conversationID);
        V2TIMManager.succeed(callback);
        if (cleared != null) {
            long unread = ImCloud.INSTANCE.totalUnread(user);
            V2TIMManager.post(() -> {
                for (V2TIMConversationListener listener : listeners) {
                    listener.onConversationChanged(Collections.singletonList(cleared));
                    listener.onTotalUnreadMessageCountChanged(unread);
                }
            });
        }
    }

    /** Deletes the conversation from the account's list (an unknown one too: nothing to do). */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        boolean removed = ImCloud.INSTANCE.removeConversation(user, conversationID);
        V2TIMManager.succeed(callback);
        if (removed) {
            long unread = ImCloud.INSTANCE.totalUnread(user);
            V2TIMManager.post(() -> {
                for (V2TIMConversationListener listener : listeners) {
                    listener.onTotalUnreadMessageCountChanged(unread);
                }
            });
        }
    }

    /** Sets (enable) or clears a mark bit on conversations; the callback reports the whole call. */
    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImCloud.INSTANCE.mark(user, conversationIDList, markType, enableMark);
        V2TIMManager.succeed(callback);
    }
}
