package com.zy.gamapp.ui.chat.conversation;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.zy.gamapp.databinding.ConversationFragmentBinding;
import com.zy.gamapp.helper.ConversationHelper;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.GroupChatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import conversationmvp.ConversationPresenter;
import eventbus.EventBusHelper;

/**
 * The messages page: the user's IM conversations (ConversationManagerKit), pinned ones first, then
 * newest first or as the tab's sort asks (event 90: 1 default, 2 online first, 3 unread first),
 * each with the other user's name and avatar from the app server, the last message and the
 * unread count; event 44 clears the chats with the other gender idle for 7 days, 45 marks all
 * read. A tap opens the chat.
 */
public class NewConversationFragment extends Fragment {
    public static final long IDLE_MILLIS = 7L * 24 * 3600 * 1000;

    private ConversationFragmentBinding binding;
    private final Map<String, UserBaseInfoBean> users = new HashMap<>();
    private List<ConversationInfo> conversations = new ArrayList<>();
    private int sortType = 1;
    private final ConversationManagerKit.ConversationListCallback watcher = this::show;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        ConversationManagerKit.getInstance().getConversationList(ConversationPresenter.CONVERSATION_COUNT, this::show);
    }

    private void open(ConversationInfo info) {
        if (info.isGroup()) {
            GroupChatActivity.start(requireContext(), info.getId(), info.getTitle());
        } else {
            ChatActivity.start(requireContext(), V2TIMConversation.V2TIM_C2C, info.getId(), info.getTitle());
        }
    }

    private void show(List<ConversationInfo> list) {
        conversations = list;
        if (binding == null) return;
        List<ConversationInfo> sorted = new ArrayList<>(list);
        for (ConversationInfo info : sorted) {
            UserBaseInfoBean user = info.isGroup() ? null : users.get(info.getId());
            if (user != null) {
                info.setTitle(user.getNickName());
                info.getIconUrlList().clear();
                info.getIconUrlList().add(user.getAvatar());
                info.setOnline(user.getOnline() == 1);
                info.setGender(user.getGender());
            } else if (!info.isGroup() && !users.containsKey(info.getId())) {
                users.put(info.getId(), null);
                loadUser(info.getId());
            }
        }
        if (sortType == 2) {
            sorted.sort((a, b) -> Boolean.compare(b.isOnline(), a.isOnline()));
        } else if (sortType == 3) {
            sorted.sort((a, b) -> Boolean.compare(b.getUnRead() > 0, a.getUnRead() > 0));
        }
        ConversationHelper pins = ConversationHelper.getInstance();
        sorted.sort((a, b) -> Boolean.compare(pins.isConversationTop(b.getConversationId()), pins.isConversationTop(a.getConversationId())));
        binding.conversationLayout.setConversations(sorted);
        binding.noChatView.setVisibility(sorted.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The other user's name, avatar, gender and online state, from the app server (user info 71). */
    private void loadUser(String userId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("token", UserInfo.getInstance().getToken());
        params.put("toUserId", userId);
        ApiClient.request(this, 71, "userLogin", params, UserBaseInfoBean.class, new ResponseCallback<UserBaseInfoBean>() {
            @Override
            public void onSuccess(UserBaseInfoBean user) {
                users.put(userId, user);
                show(conversations);
            }

            @Override
            public void onFailure(int code, String message) {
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
                    ConversationManagerKit.getInstance().markConversationAsRead(info.getConversationId(), null);
                }
            }
        }
    }

    /** Deletes the one-to-one chats with users of the other gender that had no message for 7 days. */
    private void clearIdleChats() {
        int myGender = UserInfo.getInstance().isMan() ? 1 : 2;
        long now = System.currentTimeMillis();
        for (ConversationInfo info : new ArrayList<>(conversations)) {
            boolean idle = info.getLastMessage() == null
                    || now - info.getLastMessage().getTimMessage().getTimestamp() * 1000 > IDLE_MILLIS;
            if (!info.isGroup() && idle && info.getGender() != 0 && info.getGender() != myGender) {
                ConversationManagerKit.getInstance().deleteConversation(info.getConversationId(), null);
                conversations.remove(info);
            }
        }
        show(conversations);
    }
}
