/*
 * Shows and maintains the user's conversation list. Each resume fetches the list and shows it at
 * once, then asks for the peers' online status and shows it again. The ConversationManagerKit
 * watcher, added with the view and removed with it, passes later lists through the same show. show
 * stores the list, applies the chosen sort and then lifts pinned chats to the top. The event-bus
 * subscription, held from onCreate to onDestroy, acts on that stored list.
 */
package com.zy.gamapp.ui.chat.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.zy.gamapp.databinding.ConversationFragmentBinding;
import com.zy.gamapp.helper.ConversationHelper;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.GroupChatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import conversationmvp.ConversationPresenter;
import eventbus.EventBusHelper;

/**
 * The messages page: the user's IM conversations (ConversationManagerKit), pinned ones first, then
 * newest first or as the tab's sort asks (event 90: 1 default, 2 online first, 3 unread first),
 * each with the other user's IM name and avatar, the last message and the unread count; event 44
 * clears the chats with the other gender idle for 7 days, 45 marks all read. A tap opens the chat.
 */
public class NewConversationFragment extends Fragment {
    /**
     * 7 × 24 × 3600 × 1000 = 604,800,000 ms; the 7L keeps the product in long arithmetic.
     */
    public static final long IDLE_MILLIS = 7L * 24 * 3600 * 1000;

    private ConversationFragmentBinding binding;
    private final Set<String> online = new HashSet<>();
    private List<ConversationInfo> conversations = new ArrayList<>();
    private int sortType = 1;
    /**
     * One stored reference, so the same callback instance is both added and removed.
     */
    private final ConversationManagerKit.ConversationListCallback watcher = this::show;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so events can arrive while no view exists;
        // show checks binding for that case.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ConversationFragmentBinding.inflate(inflater, container, false);
        binding.conversationLayout.setOnItemClickListener(this::open);
        ConversationManagerKit.getInstance().addConversationWatcher(watcher);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        ConversationManagerKit.getInstance().removeConversationWatcher(watcher);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ConversationManagerKit.getInstance().getConversationList(ConversationPresenter.CONVERSATION_COUNT, this::loadOnline);
    }

    private void open(ConversationInfo info) {
        // Group conversations open the group chat; all others open a one-to-one chat with the
        // conversation id as the peer.
        if (info.isGroup()) {
            GroupChatActivity.start(requireContext(), info.getId(), info.getTitle());
        } else {
            ChatActivity.start(requireContext(), V2TIMConversation.V2TIM_C2C, info.getId(), info.getTitle());
        }
    }

    private void show(List<ConversationInfo> list) {
        // Stored before the binding check, so later events and status answers work on the newest
        // list even without a view.
        conversations = list;
        if (binding == null) return;
        List<ConversationInfo> sorted = new ArrayList<>(list);
        for (ConversationInfo info : sorted) {
            // The copy is shallow, so the online flag is set on the same ConversationInfo objects
            // that conversations holds.
            info.setOnline(online.contains(info.getId()));
        }
        if (sortType == 2) {
            // Comparing b before a puts true first; List.sort is stable, so ties keep their
            // earlier order.
            sorted.sort((a, b) -> Boolean.compare(b.isOnline(), a.isOnline()));
        } else if (sortType == 3) {
            sorted.sort((a, b) -> Boolean.compare(b.getUnRead() > 0, a.getUnRead() > 0));
        }
        ConversationHelper pins = ConversationHelper.getInstance();
        // Runs last, so pinned chats lead and each group keeps the order the sort above gave it;
        // sortType 1 or any other value keeps the list's own order.
        sorted.sort((a, b) -> Boolean.compare(pins.isConversationTop(b.getConversationId()), pins.isConversationTop(a.getConversationId())));
        binding.conversationLayout.setConversations(sorted);
        binding.noChatView.setVisibility(sorted.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static List<String> peers(List<ConversationInfo> list) {
        List<String> ids = new ArrayList<>();
        for (ConversationInfo info : list) {
            if (!info.isGroup()) ids.add(info.getId());
        }
        return ids;
    }

    /** Whether the other users are online (IM user status), then the list again. */
    private void loadOnline(List<ConversationInfo> list) {
        show(list);
        // Group chats have no user status; with no one-to-one chats no request is made.
        if (peers(list).isEmpty()) return;
        V2TIMManager.getInstance().getUserStatus(peers(list), new V2TIMValueCallback<List<V2TIMUserStatus>>() {
            @Override
            public void onSuccess(List<V2TIMUserStatus> statuses) {
                // Rebuilt from this answer alone, so a user missing from it counts as offline.
                online.clear();
                for (V2TIMUserStatus status : statuses) {
                    if (status.getStatusType() == V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE) online.add(status.getUserID());
                }
                // Shows the stored list rather than list, so a newer list that arrived meanwhile
                // is the one shown.
                show(conversations);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 90) {
            sortType = event.getIntValue();
            show(conversations);
        } else if (event.getType() == 44) {
            clearIdleChats();
        } else if (event.getType() == 45) {
            for (ConversationInfo info : conversations) {
                if (info.getUnRead() > 0) {
                    // Marks only the chats in the stored list that show unread messages.
                    ConversationManagerKit.getInstance().markConversationAsRead(info.getConversationId(), null);
                }
            }
        }
    }

    /** Deletes the one-to-one chats with users of the other gender (IM profiles) that had no message for 7 days. */
    private void clearIdleChats() {
        // Any user not marked as a man counts as gender 2.
        int myGender = UserInfo.getInstance().isMan() ? 1 : 2;
        long now = System.currentTimeMillis();
        List<ConversationInfo> idle = new ArrayList<>();
        for (ConversationInfo info : conversations) {
            // The IM timestamp is in seconds, hence the × 1000. A chat last active 8 days ago
            // gives 691,200,000 ms, which exceeds IDLE_MILLIS, so it is idle; a chat with no last
            // message counts as idle too.
            if (info.getLastMessage() == null || now - info.getLastMessage().getTimMessage().getTimestamp() * 1000 > IDLE_MILLIS) {
                idle.add(info);
            }
        }
        // peers drops idle group chats; groups are never deleted here.
        if (peers(idle).isEmpty()) return;
        V2TIMManager.getInstance().getUsersInfo(peers(idle), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> users) {
                List<ConversationInfo> left = new ArrayList<>(conversations);
                for (V2TIMUserFullInfo user : users) {
                    // Users with gender 0 and users of the same gender keep their chats.
                    if (user.getGender() == 0 || user.getGender() == myGender) continue;
                    ConversationManagerKit.getInstance().deleteConversation("c2c_" + user.getUserID(), null);
                    // The local copy drops the deleted chat, and show(left) also makes that copy
                    // the stored list.
                    left.removeIf(info -> !info.isGroup() && info.getId().equals(user.getUserID()));
                }
                show(left);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
