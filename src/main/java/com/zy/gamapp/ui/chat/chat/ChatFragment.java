/*
 * Runs one chat over the IM SDK's V2TIMManager. It loads the last HISTORY_COUNT messages, then
 * appends each incoming message whose group or user id matches this chat and each message this
 * side sends, and hands custom ones to ChatMessageHandler, whose callbacks land in the listener
 * methods at the end. For one-to-one chats, a chat detail fetched through ApiClient drives the
 * black-list state, the banners from ChatBannerManager and the ChatMenu that the host's toolbar
 * opens. Gifts are paid on the server one receiver at a time, then announced as one custom
 * message; red packets are created through the activity's RedPacketViewModel and announced the
 * same way. ChatPopupManager owns the dialogs and is released with the view.
 */
package com.zy.gamapp.ui.chat.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.message.GiftEvent;
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.LiveRequestCallback;
import com.zy.gamapp.family.Available;
import com.zy.gamapp.family.CheckRedPacketStatusResult;
import com.zy.gamapp.family.CoverData;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.RedPacketCover;
import com.zy.gamapp.helper.ConversationHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.TRTCCallHelper;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.Empty;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.redpackage.MultipleSelectMemberActivity;
import com.zy.gamapp.redpackage.RedPacketViewModel;
import com.zy.gamapp.ui.live.fragment.LiveGiftFragment;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.wiget.ChattingSubsilyLayout;
import com.zy.gamlib.base.BaseApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.ChatBannerManager;
import app.chat.ChatGiftHelper;
import app.chat.ChatMenu;
import app.chat.ChatMessageHandler;
import app.chat.ChatPopupManager;
import storage.SharedPrefs;

/**
 * The chat of a "ChatInfo" (one-to-one or group) over IM: its messages (history, then each that
 * arrives), the input (an empty text is not sent), gifts (GiftAndBackpackDialog; out of diamonds:
 * the limited recharge bag; in a family's group to the members picked in
 * MultipleSelectMemberActivity), red packets sent and opened, and for one-to-one chats the chat
 * detail's banners and menu, the message subsidy card and a video call.
 */
public class ChatFragment extends BaseChatFragment implements ChatMessageHandler.MessageListener,
        ChatBannerManager.ChatBannerListener, ChatMenu.ChatMenuCallback {
    /**
     * Number of messages the single history request asks for; older messages are never fetched.
     */
    public static final int HISTORY_COUNT = 50;
    /**
     * Prefix of the SharedPrefs key for the last limited recharge offer; the current user's id is
     * appended.
     */
    public static final String SP_LIMIT_RECHARGE = "sp_chat_limit_recharge_";

    private ChatInfo chatInfo;
    /**
     * Set from the chat type in onCreateView; it picks the group or C2C form of every IM call
     * below.
     */
    private boolean group;
    private final MessageAdapter adapter = new MessageAdapter();
    private final ChatBannerManager bannerManager = new ChatBannerManager();
    private final ChatMenu chatMenu = new ChatMenu();
    private ChatPopupManager popupManager;
    private ChatMessageHandler messageHandler;
    private RecyclerView messageList;
    private EditText input;
    private Banner banner;
    private ChattingSubsilyLayout subsidyLayout;
    /**
     * Null until loadDetail succeeds; showMenu and showBanners do nothing until then.
     */
    private ChatDetailResponse detail;
    /**
     * From the detail's blackMy flag, or from the last successful block or unblock; passed to the
     * menu.
     */
    private boolean black;
    private boolean stealth;
    /**
     * Group rows' user id to display name cache; filled by loadNames and never cleared while the
     * fragment lives.
     */
    private final Map<String, String> names = new HashMap<>();
    /** A family's group: the members the gifts go to. */
    private ArrayList<FamilyMemberListItem> giftMembers = new ArrayList<>();
    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    private final ActivityResultLauncher<Intent> memberPicker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGiftMembersPicked);

    private final V2TIMAdvancedMsgListener receiver = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Group chat: the message's group id must equal the chat id. One-to-one: it must not
            // be a group message, and its user id must equal the chat id, so the same user's group
            // messages stay out.
            if (group ? chatInfo.getId().equals(msg.getGroupID()) : msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID())) {
                add(msg);
                handleCustom(msg);
            }
        }
    };

    /**
     * The ChatInfo travels in the arguments, so it is there again after the fragment is recreated.
     */
    public static ChatFragment newInstance(ChatInfo info) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putSerializable(ChatActivity.CHAT_INFO, info);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatInfo = (ChatInfo) requireArguments().getSerializable(ChatActivity.CHAT_INFO);
        group = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
        popupManager = new ChatPopupManager(requireActivity());
        messageHandler = new ChatMessageHandler(this, this);
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        banner = view.findViewById(R.id.chat_banner);
        subsidyLayout = view.findViewById(R.id.chat_subsidy);
        messageList = view.findViewById(R.id.rv_chat_messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Held at its bottom: the banner and the subsidy card, which may show after the history, shrink the list from above.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        // Any row tap goes to openRedPacket, which ignores rows that are not red packets.
        adapter.setOnItemClickListener((a, v, position) -> openRedPacket(adapter.getItem(position)));
        input = view.findViewById(R.id.et_chat_input);
        view.findViewById(R.id.tv_chat_send).setOnClickListener(v -> sendText(input.getText().toString()));
        view.findViewById(R.id.tv_chat_gift).setOnClickListener(v -> {
            // In a group the members are picked first, and the pick then opens the gift dialog; a
            // one-to-one chat opens the dialog directly.
            if (group) pickGiftMembers();
            else showGifts();
        });
        view.findViewById(R.id.tv_chat_red_packet).setOnClickListener(v -> showRedPacketForm());
        View call = view.findViewById(R.id.tv_chat_call);
        call.setVisibility(group ? View.GONE : View.VISIBLE);
        call.setOnClickListener(v -> TRTCCallHelper.getInstance().startCall(requireActivity(), chatInfo.getId(), 1, false, 1));
        // The gift button is hidden only in groups without a family id; every one-to-one chat
        // shows it.
        view.findViewById(R.id.tv_chat_gift).setVisibility(group && familyId() == null ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added here and removed in onDestroyView, so each view has one listener.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
        if (group) {
            // Groups join first and load history on either outcome; detail, banners and the
            // subsidy card are one-to-one only, hence the early return.
            V2TIMManager.getInstance().joinGroup(chatInfo.getId(), "", new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    loadHistory();
                }

                @Override
                public void onError(int code, String desc) {
                    loadHistory(); // a member already
                }
            });
            return;
        }
        loadHistory();
        loadDetail();
        subsidyLayout.attach(this, chatInfo.getId(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!group) {
            // The C2C kit knows the current chat only while resumed; onPause clears it with
            // destroyChat.
            C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        }
        // The conversation id is "group_" or "c2c_" plus the chat id; it is marked read on every
        // resume.
        ConversationManagerKit.getInstance().markConversationAsRead((group ? "group_" : "c2c_") + chatInfo.getId(), null);
    }

    @Override
    public void onPause() {
        if (!group) {
            C2CChatManagerKit.getInstance().destroyChat();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
        bannerManager.release(banner);
        popupManager.release();
        super.onDestroyView();
    }

    private void loadHistory() {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<MessageInfo> list = new ArrayList<>();
                for (V2TIMMessage message : messages) list.add(new MessageInfo(message));
                // Reversed so the list runs oldest to newest, the same order in which add appends
                // new messages.
                Collections.reverse(list);
                adapter.setList(list);
                scrollToEnd();
                // Names are looked up only after the list is set, since loadNames reads the
                // adapter's data.
                loadNames();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        };
        if (group) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, callback);
        }
    }

    private void add(V2TIMMessage message) {
        // Each message, received or sent, is appended at the end, and the list follows it to the
        // bottom.
        adapter.addData(new MessageInfo(message));
        scrollToEnd();
        loadNames();
    }

    /** Groups: the senders' names, from their IM profiles. */
    private void loadNames() {
        List<String> unknown = new ArrayList<>();
        for (MessageInfo info : adapter.getData()) {
            String sender = info.getTimMessage().getSender();
            // Only groups collect senders, so one-to-one chats return at the empty check. Cached
            // and already collected ids are skipped: senders a, b, a with a cached ask for [b].
            if (group && !names.containsKey(sender) && !unknown.contains(sender)) unknown.add(sender);
        }
        if (unknown.isEmpty()) return;
        V2TIMManager.getInstance().getUsersInfo(unknown, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> users) {
                for (V2TIMUserFullInfo user : users) {
                    // An empty nickname falls back to the user id.
                    names.put(user.getUserID(), TextUtils.isEmpty(user.getNickName()) ? user.getUserID() : user.getNickName());
                }
                // Rebinds every row, so names appear on rows that showed raw ids.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void scrollToEnd() {
        // Skipped on an empty list, where the last position would be -1.
        if (adapter.getItemCount() > 0) messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Shared send callback: on success it appends the sent message, then runs then, which may be
     * null; on failure it only toasts.
     */
    private V2TIMValueCallback<V2TIMMessage> sent(Runnable then) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                add(message);
                if (then != null) then.run();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        };
    }

    /** Sends a text to the chat; a blank one is not sent. */
    public void sendText(String text) {
        // Null, empty and whitespace-only texts are toasted and dropped, and the input keeps what
        // it has.
        if (text == null || text.trim().isEmpty()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_empty_message));
            return;
        }
        // The input is cleared only when the text sent is the input's own text, and only after the
        // send succeeds. A quick message "hello" sent while "hi" is typed passes null and keeps
        // the draft.
        Runnable clear = text.equals(input.getText().toString()) ? () -> input.setText("") : null;
        if (group) {
            V2TIMManager.getInstance().sendGroupTextMessage(text, chatInfo.getId(), 0, sent(clear));
        } else {
            V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), sent(clear));
        }
    }

    private void sendCustom(JSONObject body) {
        // The JSON goes as UTF-8 bytes; handleCustom decodes one-to-one messages the same way.
        byte[] data = body.toString().getBytes(StandardCharsets.UTF_8);
        if (group) {
            V2TIMManager.getInstance().sendGroupCustomMessage(data, chatInfo.getId(), 0, sent(null));
        } else {
            V2TIMManager.getInstance().sendC2CCustomMessage(data, chatInfo.getId(), sent(null));
        }
    }

    private void handleCustom(V2TIMMessage message) {
        if (message.getCustomElem() == null) return;
        if (group) {
            // The group handler gets the whole message, and the C2C handler gets the decoded text
            // and the sender.
            messageHandler.handleGroupCustomMessage(message, chatInfo.getId(), V2TIMConversation.V2TIM_GROUP);
        } else {
            messageHandler.handleC2CCustomMessage(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8),
                    message.getSender(), chatInfo.getId());
        }
    }

    // ---- chat detail: banners and menu ----

    private void loadDetail() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", chatInfo.getId());
        ArrayMap<String, Object> items = new ArrayMap<>();
        // Both users' ids go nested under the "sendIM" key.
        items.put("sendIM", params);
        ApiClient.request(this, 87, "", items, ChatDetailResponse.class, new ResponseCallback<ChatDetailResponse>() {
            @Override
            public void onSuccess(ChatDetailResponse result) {
                detail = result.getResponseBean();
                // detail is kept even when the view is gone, but the UI is left alone in that
                // case, since the reply can arrive after onDestroyView.
                if (detail == null || getView() == null) return;
                black = detail.getBlackMy() == 1;
                // A flag of 1 also puts the user on the C2C kit's black list.
                if (black) C2CChatManagerKit.getInstance().addBlack(chatInfo.getId());
                showBanners();
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void showBanners() {
        // Nothing is shown until the detail has a menu config list.
        if (detail == null || detail.getMenuConfigList() == null) return;
        bannerManager.loadBanners(getContext(), banner, (CircleIndicator) requireView().findViewById(R.id.chat_indicator),
                detail.getMenuConfigList(), 0, false, 0, false, false, "chat", this);
        // The banner is hidden when the manager produced no chat banners.
        banner.setVisibility(bannerManager.getChatBanners().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The chat's menu (follow, pin, stealth, black-list, report). */
    public void showMenu() {
        if (detail == null) return;
        // Same id form as in onResume; used to ask whether the conversation is pinned.
        String conversationId = "c2c_" + chatInfo.getId();
        chatMenu.showMenu(getContext(), chatInfo, black, detail.isMyLike(), stealth, detail.isVip(),
                ConversationHelper.getInstance().isConversationTop(conversationId), 0, chatInfo.getChatName(), true, this);
        chatMenu.showPopup(requireActivity());
    }

    @Override
    public void onActivityLink(String url, String title) {
        WebActivity.startWithUrlAndTitle(getContext(), url, title);
    }

    @Override
    public void onFirstCharge() {
        DialogHelper.getInstance().showRechargeDialog(getContext(), "CHAT", 0);
    }

    @Override
    public void onBeCouple() {
    }

    @Override
    public void onLoversGuard() {
    }

    @Override
    public void onRechargeCountdown(RechargeResponse rechargeInfo) {
        // When the recharge dialog calls back, the banners are drawn again.
        popupManager.showRechargeDialog(getContext(), rechargeInfo, this::showBanners);
    }

    @Override
    public void report() {
        ChatMenu.startReport(getActivity(), chatInfo.getId(), false);
    }

    @Override
    public void follow() {
        follow(1);
    }

    @Override
    public void unfollow() {
        follow(2);
    }

    /**
     * Interest type 1 follows and 2 unfollows; after success the detail is reloaded so the menu
     * shows the new state.
     */
    private void follow(int interestType) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", chatInfo.getId());
        params.put("interestType", interestType);
        ApiClient.request(this, 13, "liveReq", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                loadDetail();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
            }
        });
    }

    @Override
    public void setTop(boolean b) {
    }

    @Override
    public void enableStealth(int index) {
        // Stealth is only a local flag here; the menu's item at index is redrawn to match.
        stealth = true;
        chatMenu.updateStealthItem(index, true, chatInfo.getId());
    }

    @Override
    public void disableStealth(int index) {
        stealth = false;
        chatMenu.updateStealthItem(index, false, chatInfo.getId());
    }

    @Override
    public void block() {
        blackList(18, true);
    }

    @Override
    public void unblock() {
        blackList(19, false);
    }

    /**
     * Block and unblock send different request ids with like type 4. Only on success do black and
     * the C2C kit's black list change; a failure just toasts.
     */
    private void blackList(int id, boolean add) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", chatInfo.getId());
        params.put("likeType", 4);
        ApiClient.request(this, id, "userLike", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                black = add;
                if (add) C2CChatManagerKit.getInstance().addBlack(chatInfo.getId());
                else C2CChatManagerKit.getInstance().deleteBlack(chatInfo.getId());
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
            }
        });
    }

    @Override
    public void editRemark(String nickName) {
        popupManager.showRemarkNameDialog(getContext(), nickName, remark -> {
            // The new remark replaces the chat name and the host's toolbar title.
            chatInfo.setChatName(remark);
            ((TextView) requireActivity().findViewById(R.id.toolbar_title)).setText(remark);
        });
    }

    // ---- gifts ----

    private void showGifts() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        // The gift list is requested for this chat's partner. On success the dialog gets the
        // diamond balance, the picked group members and sendGift as its send action.
        params.put("giftType", 5);
        params.put("anchorId", chatInfo.getId());
        ApiClient.request(this, 20, "gift", params, GiftResourceResponse.class, new ResponseCallback<GiftResourceResponse>() {
            @Override
            public void onSuccess(GiftResourceResponse result) {
                // Nothing opens if the view is gone or the reply has no bean.
                if (getView() == null || result.getResponseBean() == null) return;
                popupManager.showGiftDialog(getContext(), chatInfo, null, result.getResponseBean().getDiamond(), giftMembers, group,
                        getChildFragmentManager(), ChatFragment.this::sendGift, null);
                if (popupManager.getGiftDialog() != null) {
                    // The gift tab is registered under LiveGiftFragment's simple name and fed the
                    // whole response.
                    popupManager.getGiftDialog().addFragmentTab(LiveGiftFragment.class.getSimpleName(), getString(R.string.chat_gift_tab));
                    popupManager.getGiftDialog().setFragmentData(LiveGiftFragment.class.getSimpleName(), result);
                    popupManager.getGiftDialog().setName(chatInfo.getChatName());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
            }
        });
    }

    /** Family group: the members the gift goes to are picked first (those of the last gift ticked). */
    private void pickGiftMembers() {
        // The members saved for this family are passed in to be ticked in advance.
        memberPicker.launch(MultipleSelectMemberActivity.giftIntent(requireContext(), familyId(),
                ChatGiftHelper.loadSendMembers(giftMembersKey())));
    }

    @SuppressWarnings("unchecked")
    private void onGiftMembersPicked(ActivityResult result) {
        // A cancel or an empty pick opens nothing and leaves both the saved and the current
        // members as they were.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        ArrayList<FamilyMemberListItem> members = (ArrayList<FamilyMemberListItem>) result.getData().getSerializableExtra("result");
        if (members == null || members.isEmpty()) return;
        // Saved before the dialog opens, so the next pick starts from these members.
        ChatGiftHelper.saveSendMembers(members, giftMembersKey());
        giftMembers = members;
        showGifts();
    }

    private String giftMembersKey() {
        // Only reached in family groups, where familyId is not null, since the gift button is
        // hidden elsewhere.
        return "family_gift_members_" + familyId();
    }

    /** The gift is paid on the server (chat gift, sendIM 12) for each receiver in turn, then sent as one gift message. */
    private void sendGift(GiftListBean gift, int count) {
        List<String> receivers = new ArrayList<>();
        if (group) {
            // In groups, showGifts runs only after a non-empty pick, so this list has at least one
            // member.
            for (FamilyMemberListItem member : giftMembers) receivers.add(member.getUserId());
        } else {
            receivers.add(chatInfo.getId());
        }
        payGift(gift, count, receivers, 0);
    }

    private void payGift(GiftListBean gift, int count, List<String> receivers, int paid) {
        // paid counts the receivers already charged. With [a, b, c], a is charged first, b after a
        // succeeds, then c, and then a single message announces all three.
        if (paid == receivers.size()) {
            announceGift(gift, count, receivers);
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", receivers.get(paid));
        params.put("giftId", gift.getId());
        params.put("giftNumber", count);
        ApiClient.request(this, 12, "sendIM", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                payGift(gift, count, receivers, paid + 1);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
                // The receivers before index paid were already charged, so only they are
                // announced: if b fails, paid is 1 and [a] is announced; if the first fails,
                // nothing is.
                if (paid > 0) announceGift(gift, count, receivers.subList(0, paid));
                // Failure code 9 also fetches the limited recharge offer.
                if (code == 9) showLimitRecharge();
            }
        });
    }

    private void announceGift(GiftListBean gift, int count, List<String> receivers) {
        // The gift dialog closes before the message goes out.
        popupManager.dismissGiftDialog();
        try {
            // The gift id goes as a string, and the receivers as a JSON array of user ids.
            sendCustom(new JSONObject().put("giftId", String.valueOf(gift.getId())).put("giftName", gift.getTitle())
                    .put("giftNum", count).put("imageUrl", gift.getStaticImgUrl()).put("toUserIds", new JSONArray(receivers)));
        } catch (JSONException e) {
            // Keys here are literals and values are not non-finite doubles, so put is not expected
            // to throw; the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Out of diamonds: the limited gift bag (offer type 3), kept for the chat's countdown banner. */
    private void showLimitRecharge() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", 3);
        ApiClient.request(this, 161, "", params, RechargeResponse.class, new ResponseCallback<RechargeResponse>() {
            @Override
            public void onSuccess(RechargeResponse result) {
                RechargeResponse offer = result.getResponseBean();
                if (offer == null || offer.getRechargeConfig() == null) return;
                // Stored as JSON before any dialog opens, under SP_LIMIT_RECHARGE plus the current
                // user's id.
                SharedPrefs.getInstance().putString(SP_LIMIT_RECHARGE + UserInfo.getInstance().getUserId(), GsonUtils.toJson(offer));
                popupManager.dismissGiftDialog();
                popupManager.showRechargeDialog(getContext(), offer, ChatFragment.this::showBanners);
                // The banners are redrawn now, and again when the recharge dialog calls back.
                showBanners();
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    // ---- red packets ----

    private RedPacketViewModel redPackets() {
        // Activity-scoped, so every call returns the same ViewModel while the activity lives.
        return new ViewModelProvider(requireActivity()).get(RedPacketViewModel.class);
    }

    /** The form: the diamonds the user can put in (407), the covers to dress it in (410, 409), total, count, words. */
    private void showRedPacketForm() {
        Dialog form = new Dialog(requireContext());
        form.setContentView(R.layout.dialog_send_red_packet);
        // The form is shown before this reply; the available diamonds are filled in when it
        // arrives.
        redPackets().queryAvailableDiamond(new LiveRequestCallback<Available>(this) {
            @Override
            public void onSuccessful(@NonNull GamResponse<Available> response) {
                if (response.getData() == null) return;
                ((TextView) form.findViewById(R.id.tv_red_packet_available))
                        .setText(getString(R.string.chat_red_packet_available, response.getData().getDiamond()));
            }
        });
        showCovers(form);
        form.findViewById(R.id.tv_red_packet_send).setOnClickListener(v -> {
            String amount = ((TextView) form.findViewById(R.id.et_red_packet_amount)).getText().toString().trim();
            String count = ((TextView) form.findViewById(R.id.et_red_packet_count)).getText().toString().trim();
            String words = ((TextView) form.findViewById(R.id.et_red_packet_words)).getText().toString().trim();
            // Amount and count are required, but words may be empty.
            if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(count)) {
                ToastUtil.toastShortMessage(getString(R.string.chat_red_packet_fill));
                return;
            }
            // The form stays open until the packet is created and closes only on success.
            sendRedPacket(Integer.parseInt(amount), Integer.parseInt(count), words, form);
        });
        form.show();
    }

    private void showCovers(Dialog form) {
        redPackets().queryRedPacketCover(new LiveRequestCallback<CoverData>(this) {
            @Override
            public void onSuccessful(@NonNull GamResponse<CoverData> response) {
                if (response.getData() == null) return;
                LinearLayout covers = form.findViewById(R.id.ll_red_packet_covers);
                covers.removeAllViews();
                for (RedPacketCover cover : response.getData().getList()) {
                    TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_chat_fast, covers, false);
                    chip.setText(cover.getName());
                    // A cover with checked equal to 1 is shown selected, with the self-bubble
                    // background.
                    chip.setSelected(cover.getChecked() == 1);
                    chip.setBackgroundResource(cover.getChecked() == 1 ? R.drawable.bg_chat_bubble_self : R.drawable.bg_chat_bubble_other);
                    // A tap toggles the cover: a checked one sends 0, any other sends 1. After
                    // success the cover list is fetched again and every chip rebuilt.
                    chip.setOnClickListener(v -> redPackets().dressUp(cover.getId(), cover.getChecked() == 1 ? 0 : 1,
                            new LiveRequestCallback<Empty>(ChatFragment.this) {
                                @Override
                                public void onSuccessful(@NonNull GamResponse<Empty> dressed) {
                                    showCovers(form);
                                }
                            }));
                    covers.addView(chip);
                }
            }
        });
    }

    private void sendRedPacket(int amount, int count, String words, Dialog form) {
        // familyId is null for one-to-one chats and for groups without a family.
        redPackets().sendRedPackage(amount, count, words, familyId(),
                new LiveRequestCallback<CheckRedPacketStatusResult>(this) {
                    @Override
                    public void onSuccessful(@NonNull GamResponse<CheckRedPacketStatusResult> response) {
                        CheckRedPacketStatusResult packet = response.getData();
                        if (packet == null) return;
                        form.dismiss();
                        try {
                            JSONObject body = new JSONObject().put("redPacketId", packet.getId()).put("words", packet.getWords());
                            // The cover is added only when the packet has a non-empty one.
                            sendCustom(TextUtils.isEmpty(packet.getCover()) ? body : body.put("redPacketCover", packet.getCover()));
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onFailure(int code, @NonNull String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }
                });
    }

    /** A group of a family ("family_<id>"): the family's id; otherwise null. */
    private Integer familyId() {
        // The id must be a group's and end in digits preceded by a non-digit; those trailing
        // digits become the id. "family_123" gives 123, "f1_23" gives 23, and "123" or "abc" give
        // null.
        if (!group || !chatInfo.getId().matches(".*\\D(\\d+)$")) return null;
        return Integer.parseInt(chatInfo.getId().replaceAll(".*\\D(\\d+)$", "$1"));
    }

    /** A red packet message opens as the chat module opens it: through the app's ChatApi. */
    private void openRedPacket(MessageInfo message) {
        RedPacketMsgBody body = RedPacketMsgBody.of(message);
        // Rows without a red packet body, or with id 0, are ignored.
        if (body == null || body.getRedPacketId() == 0) return;
        // The callback returns Unit because it is a Kotlin function type.
        BaseApplication.application.getChatApi().showRedPacketDialog((AppCompatActivity) requireActivity(), body, message, 0,
                () -> kotlin.Unit.INSTANCE);
    }

    // ---- the subsidy card ----

    /** The card opens unfolded the first time it shows in this chat, folded after that. */
    @Override
    public void isExpandSublilyCard(@NonNull String userId, @NonNull ChattingSubsilyLayout layout) {
        // The settings are per current user, and the key is per chat partner.
        SPUtils settings = SPUtils.getInstance(UserInfo.getInstance().getUserId());
        String key = "sp_subsidy_card_shown_" + userId;
        boolean shownBefore = settings.getBoolean(key);
        // The flag is set on every call, so only the first call sees false and leaves the card
        // unfolded.
        settings.put(key, true);
        // Posted so the fold runs from the view's message queue, after the current work.
        if (shownBefore) layout.post(() -> layout.switchExpandCloseUp(0L));
    }

    // ---- custom messages that come in ----

    @Override
    public void onLuckyBagEvent(LuckyBagEvent event) {
        // A lucky bag event and a started lucky bag open the same dialog.
        popupManager.showLuckyBagDialog(event);
    }

    @Override
    public void onLuckyBagStarted(LuckyBagEvent event) {
        popupManager.showLuckyBagDialog(event);
    }

    @Override
    public void onRoomEvent(String eventData, String creatorId) {
    }

    @Override
    public void onNoticeEvent(String content) {
        ToastUtil.toastShortMessage(content);
    }

    @Override
    public void onEventTriggered() {
        // A triggered event reloads the detail, which refreshes the banners and the black-list
        // state.
        loadDetail();
    }

    @Override
    public void onGiftEvent(GiftEvent gift, int conversationType) {
    }

    @Override
    public void onLevelChanged(String content) {
        popupManager.showLoverOpenDialog(getContext(), content, UserInfo.getInstance().getUserId());
    }

    @Override
    public void onFamilyGift(FamilyGiftModel giftModel) {
    }

    @Override
    public void onC2CCustomMessage(JSONObject data, String fromUserId, boolean isGiftOrSystem) {
    }

    @Override
    public void onGiftInteractEffect(String effectUrl, String md5Key) {
    }

    @Override
    public void onSendGiftBag(String content) {
    }

    /** The rows: own messages on the right, the others' on the left (with the sender's name in groups). */
    class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
        MessageAdapter() {
            super(R.layout.item_chat_message);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MessageInfo item) {
            boolean self = item.getTimMessage().isSelf();
            ((LinearLayout) holder.itemView).setGravity(self ? Gravity.END : Gravity.START);
            String sender = item.getTimMessage().getSender();
            // A sender shows its cached name, or its raw id until loadNames fills it; the name is
            // hidden for own messages and in one-to-one chats.
            holder.setText(R.id.tv_chat_sender, names.containsKey(sender) ? names.get(sender) : sender)
                    .setGone(R.id.tv_chat_sender, self || !group)
                    .setText(R.id.tv_chat_content, String.valueOf(item.getExtra()))
                    .setBackgroundResource(R.id.tv_chat_content, self ? R.drawable.bg_chat_bubble_self : R.drawable.bg_chat_bubble_other);
        }
    }
}
