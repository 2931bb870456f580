package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's conversations: loads them from IM, keeps them and the total unread count
 * current from IM's conversation events, and tells the unread watchers (badges) of each change.
 */
public class ConversationManagerKit {
    private static ConversationManagerKit instance;

    /** Conversations by IM conversation id, newest activity first. */
    private final Map<String, ConversationInfo> conversations = new LinkedHashMap<>();
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    private final List<ConversationListCallback> listWatchers = new ArrayList<>();
    private int totalUnread;
    private boolean loadData;

    /** Told the total unread count whenever it changes. */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    /** Gets the conversations asked for. */
    public interface ConversationListCallback {
        void onResult(List<ConversationInfo> list);
    }

    public static synchronized ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    private ConversationManagerKit() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                update(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                update(conversationList);
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                totalUnread = (int) totalUnreadCount;
                for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
                    watcher.updateUnread(totalUnread);
                }
            }
        });
    }

    /** Changed conversations move to the top, as the newest. */
    private void update(List<V2TIMConversation> changed) {
        Map<String, ConversationInfo> merged = new LinkedHashMap<>();
        for (V2TIMConversation conversation : changed) {
            merged.put(conversation.getConversationID(), ConversationUtils.convertV2TIMConversation(conversation));
        }
        for (Map.Entry<String, ConversationInfo> entry : conversations.entrySet()) {
            merged.putIfAbsent(entry.getKey(), entry.getValue());
        }
        conversations.clear();
        conversations.putAll(merged);
        for (ConversationListCallback watcher : new ArrayList<>(listWatchers)) {
            watcher.onResult(new ArrayList<>(conversations.values()));
        }
    }

    /** Told the whole list (newest first) whenever IM changes a conversation. */
    public void addConversationWatcher(ConversationListCallback watcher) {
        if (!listWatchers.contains(watcher)) {
            listWatchers.add(watcher);
        }
    }

    public void removeConversationWatcher(ConversationListCallback watcher) {
        listWatchers.remove(watcher);
    }

    /** Deletes the conversation from the user's list in IM and here. */
    public void deleteConversation(String conversationId, V2TIMCallback callback) {
        conversations.remove(conversationId);
        V2TIMManager.getConversationManager().deleteConversation(conversationId, callback);
    }

    /** True once the list has been loaded from IM. */
    public boolean isLoadData() {
        return loadData;
    }

    /** Loads the newest count conversations from IM; an error gives an empty list. */
    public void getConversationList(int count, ConversationListCallback callback) {
        V2TIMManager.getConversationManager().getConversationList(0, count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.clear();
                for (ConversationInfo info : ConversationUtils.convertV2TIMConversationList(result.getConversationList())) {
                    conversations.put(info.getConversationId(), info);
                }
                loadData = true;
                callback.onResult(new ArrayList<>(conversations.values()));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onResult(Collections.emptyList());
            }
        });
    }

    /** The one-to-one chats among the newest count conversations, freshly loaded. */
    public void getRoomConversationList(int count, ConversationListCallback callback) {
        getConversationList(count, list -> callback.onResult(chats(list, count)));
    }

    /** The newest count one-to-one chats that are already loaded. */
    public List<ConversationInfo> getRecentChatConversationList(int count) {
        return chats(conversations.values(), count);
    }

    /** The loaded one-to-one chats that have unread messages. */
    public ArrayList<ConversationInfo> getUnReadMessageList() {
        ArrayList<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo info : chats(conversations.values(), Integer.MAX_VALUE)) {
            if (info.getUnRead() > 0) {
                list.add(info);
            }
        }
        return list;
    }

    private static List<ConversationInfo> chats(Iterable<ConversationInfo> all, int count) {
        List<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo info : all) {
            if (list.size() >= count) {
                break;
            }
            if (!info.isGroup()) {
                list.add(info);
            }
        }
        return list;
    }

    public int getAllUnReadNumber() {
        return totalUnread;
    }

    /** Adds a watcher and tells it the current count at once. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
        watcher.updateUnread(totalUnread);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public void markConversationAsRead(String conversationId, V2TIMCallback callback) {
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, 0, 0, callback);
    }

    /** Sets a mark (a bit of markType) on the conversation. */
    public void markConversation(String conversationId, long markType) {
        V2TIMManager.getConversationManager().markConversation(Collections.singletonList(conversationId), markType, true, null);
    }

    public void cancelMarkConversation(String conversationId, long markType) {
        V2TIMManager.getConversationManager().markConversation(Collections.singletonList(conversationId), markType, false, null);
    }
}
