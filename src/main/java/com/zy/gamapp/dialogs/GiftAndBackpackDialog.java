package com.zy.gamapp.dialogs;

import com.zy.gamapp.ui.live.bean.PlayBill;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.ui.chat.chat.BackpackFragment;
import com.zy.gamapp.ui.voiceroom.fragment.PartyGiftFragment;
import com.zy.gamapp.ui.chat.chat.VipKnapsackFragment;
import com.zy.gamapp.ui.live.fragment.FansGiftFragment;
import com.zy.gamapp.ui.live.fragment.LiveGiftFragment;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.ui.voiceroom.bean.SeatUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gift panel of the live room, the party room, chat and moments: one tab per gift list the
 * caller adds (hot gifts, backpack, privilege, fans gifts; each tab a fragment named by its simple
 * class name, fed the data given under that name), the picked gift, a count and a send button.
 * Sending hands the gift and count to the scene's listener: in the live room
 * {@link OnGiftClickListener#onGiftClickSilent} (its effect played and the gift sent),
 * {@link OnGiftClickListener#onGiftClickAndPlay} from the backpack (sent as a prop), fans gifts
 * to {@link OnGiftPanelListener#sendGift}, which checks the fans level; in the party {@link OnGiftClickListener#onGiftSendCombo}
 * ({@link OnGiftClickListener#onGiftSend} from the backpack), elsewhere
 * {@link OnGiftClickListener#onGiftSent} / {@link OnGiftClickListener#onBackpackSent} and the chat's
 * {@link GiftSendListener}.
 */
public class GiftAndBackpackDialog extends BottomSheetDialogFragment {

    public enum SceneType {LIVE, PARTY}

    /** The panel's events; each scene implements the ones it takes. */
    public interface OnGiftClickListener {
        /** Live room: send one of the gift to the anchor. */
        default void onGiftClick(GiftListBean giftListBean, int type) {
        }

        /** Live room: play a backpack prop's effect and send it (count in position). */
        default void onGiftClickAndPlay(GiftListBean giftListBean, int position) {
        }

        /** Live room: play a gift's effect and send it (count in position). */
        default void onGiftClickSilent(GiftListBean giftListBean, int position) {
        }

        /** Party: send from the backpack to the selected seats. */
        default void onGiftSend(GiftListBean gift, int giftNum) {
        }

        /** Party: send a gift to the selected seats. */
        default void onGiftSendCombo(GiftListBean gift, int giftNum) {
        }

        /** Party: a gift was picked. */
        default void onGiftPreview(GiftListBean gift, int giftNum) {
        }

        /** Chat and moments: a gift was sent. */
        default void onGiftSent(GiftListBean gift, int count) {
        }

        /** Chat and moments: a backpack item was sent. */
        default void onBackpackSent(GiftListBean backpack, int count) {
        }

        /** Chat and moments: a gift was picked. */
        default void onGiftSelected(GiftListBean gift, int count) {
        }

        default void onGiftFailed(GiftListBean gift, int count) {
        }

        default void onGiftCancelled(GiftListBean gift, int count) {
        }
    }

    public interface OnGiftDialogDismissListener {
        default void onGiftDialogTargetSelected(String targets) {
        }

        /** The tab with this name was chosen. */
        default void onTabSelected(String type) {
        }

        void dismiss();
    }

    public interface OnGiftPanelListener {
        void onFansGroupClick();

        /** A fans gift was sent; disabled ones are locked below the needed fans level. */
        void sendGift(GiftListBean giftListBean, int type);
    }

    /** The chat's send listener. */
    public interface GiftSendListener {
        void onGiftSend(GiftListBean gift, int count);
    }

    public interface GiftDismissListener {
        void onDismiss();
    }

    private static final int[] COUNTS = {1, 10, 66, 99, 188, 520, 1314};

    private final LinkedHashMap<String, String> tabs = new LinkedHashMap<>();
    private final Map<String, GiftResourceResponse> fragmentData = new HashMap<>();
    private String currentTab;
    private int selectType;
    private ChatInfo chatInfo;
    private String momentId;
    private boolean canSend = true;
    private String pageType;
    private SceneType scene;
    private boolean partyMode;
    private int roomType;
    private boolean inPk;
    private GiftListBean selectedGift;
    private String selectedGiftTab;
    private List<Integer> fansGiftIds;
    private boolean showFansTab = true;
    private boolean showTip;
    private String tipText;
    private String extraText;
    private boolean showConfigTip;
    private String avatarUrl;
    private PlayBill playBill;
    private String name;
    private String showPositions;
    private ArrayList<SeatUser> seatUsers;
    private int balance = -1;
    private int countIndex;

    private OnGiftClickListener onGiftClickListener;
    private OnGiftDialogDismissListener onGiftDismissListener;
    private OnGiftPanelListener onGiftPanelListener;
    private GiftSendListener giftSendListener;
    private GiftDismissListener giftDismissListener;

    private LinearLayout tabBar;
    private TextView countView;

    public GiftAndBackpackDialog() {
    }

    public GiftAndBackpackDialog(Context context) {
    }

    /** The panel of a moment: gifts go to the moment's author. */
    public GiftAndBackpackDialog(Context context, String momentId) {
        this.momentId = momentId;
    }

    public void addFragmentTab(String tag, String title) {
        tabs.put(tag, title);
    }

    public void addTab(String tag, String title) {
        addFragmentTab(tag, title);
    }

    /** Adds the tab if it is not there and opens the panel on it. */
    public void selectTab(String tag, String title) {
        addFragmentTab(tag, title);
        currentTab = tag;
    }

    /** Opens the panel on the tab at this index. */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setFragmentData(String tag, GiftResourceResponse data) {
        fragmentData.put(tag, data);
    }

    public GiftResourceResponse getFragmentData(String tag) {
        return fragmentData.get(tag);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** Who the gifts go to (the anchor of the room). */
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setScene(SceneType scene) {
        this.scene = scene;
    }

    public void setSceneType(SceneType scene) {
        setScene(scene);
    }

    public void setPartyMode(boolean partyMode) {
        this.partyMode = partyMode;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setInPk(boolean inPk) {
        this.inPk = inPk;
    }

    /** The gift picked when the panel opens. */
    public void setSelectedGift(GiftListBean gift) {
        this.selectedGift = gift;
        this.selectedGiftTab = null;
    }

    public void setDefaultGift(GiftListBean gift) {
        setSelectedGift(gift);
    }

    public void setGiftList(GiftListBean gift) {
        setSelectedGift(gift);
    }

    public GiftListBean getSelectedGift() {
        return selectedGift;
    }

    public void setFansGiftIds(List<Integer> fansGiftIds) {
        this.fansGiftIds = fansGiftIds;
    }

    public List<Integer> getFansGiftIds() {
        return fansGiftIds;
    }

    public void setShowFansTab(boolean showFansTab) {
        this.showFansTab = showFansTab;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    /** Party: the tip that gifts go to the seats picked here. */
    public void setShowConfigTip(boolean showConfigTip) {
        this.showConfigTip = showConfigTip;
    }

    /** The programme item the gift is sent for, if any. */
    public void setPlayBill(PlayBill playBill) {
        this.playBill = playBill;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /** Party: the name of the user the gift goes to when no seat is picked. */
    public void setName(String name) {
        this.name = name;
    }

    public void setShowPositions(String showPositions) {
        this.showPositions = showPositions;
    }

    /** Party: the seats a gift may go to; tapping one toggles its selection. */
    public void setSeatUsers(ArrayList<SeatUser> seatUsers) {
        this.seatUsers = seatUsers;
    }

    /** Family chat: the members a gift goes to (picked before), shown like picked party seats. */
    public void setFamilyMembers(ArrayList<FamilyMemberListItem> members) {
        ArrayList<SeatUser> targets = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            FamilyMemberListItem m = members.get(i);
            targets.add(new SeatUser(m.getUserId(), m.getUserBase().getNickName(), m.getUserBase().getHeadImgUrl(), i, true));
        }
        this.seatUsers = targets;
    }

    /** The user's diamonds, shown beside the send button. */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        this.onGiftClickListener = listener;
    }

    public void setOnGiftListener(OnGiftClickListener listener) {
        setOnGiftClickListener(listener);
    }

    public void setOnGiftDismissListener(OnGiftDialogDismissListener listener) {
        this.onGiftDismissListener = listener;
    }

    public void setOnGiftDialogDismissListener(OnGiftDialogDismissListener listener) {
        setOnGiftDismissListener(listener);
    }

    public void setOnGiftDismissListener(GiftDismissListener listener) {
        this.giftDismissListener = listener;
    }

    public void setOnGiftPanelListener(OnGiftPanelListener listener) {
        this.onGiftPanelListener = listener;
    }

    public void setOnGiftSendListener(GiftSendListener listener) {
        this.giftSendListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_gift_and_backpack, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tip = view.findViewById(R.id.tv_tip);
        if (showTip && !TextUtils.isEmpty(tipText)) {
            tip.setText(TextUtils.isEmpty(extraText) ? tipText : extraText + "：" + tipText);
            tip.setVisibility(View.VISIBLE);
        }
        View fansGroup = view.findViewById(R.id.tv_fans_group);
        fansGroup.setVisibility(scene == SceneType.LIVE && onGiftPanelListener != null ? View.VISIBLE : View.GONE);
        fansGroup.setOnClickListener(v -> onGiftPanelListener.onFansGroupClick());
        showTargets(view.findViewById(R.id.ll_targets));
        TextView balanceView = view.findViewById(R.id.tv_balance);
        if (balance >= 0) {
            balanceView.setText("余额：" + balance + "钻石");
        }
        countView = view.findViewById(R.id.tv_count);
        countView.setText("x" + COUNTS[countIndex]);
        countView.setOnClickListener(v -> {
            countIndex = (countIndex + 1) % COUNTS.length;
            countView.setText("x" + COUNTS[countIndex]);
        });
        View send = view.findViewById(R.id.tv_send);
        send.setEnabled(canSend);
        send.setOnClickListener(v -> send());

        if (!showFansTab) {
            tabs.remove(FansGiftFragment.class.getSimpleName());
        }
        tabBar = view.findViewById(R.id.ll_tabs);
        List<String> tags = new ArrayList<>(tabs.keySet());
        for (String tag : tags) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(tag));
            tab.setTextSize(15);
            tab.setTag(tag);
            tab.setPadding(ConvertUtils.dp2px(12), ConvertUtils.dp2px(8), ConvertUtils.dp2px(12), ConvertUtils.dp2px(8));
            tab.setOnClickListener(v -> showTab(tag));
            tabBar.addView(tab);
        }
        if (!tags.isEmpty()) {
            String first = currentTab != null && tabs.containsKey(currentTab) ? currentTab
                    : tags.get(Math.max(0, Math.min(selectType, tags.size() - 1)));
            currentTab = null;
            showTab(first);
        }
    }

    /** Party: the seats to send to, each toggled by a tap; otherwise the named receiver. */
    private void showTargets(LinearLayout targets) {
        if (seatUsers == null || seatUsers.isEmpty()) {
            if (!TextUtils.isEmpty(name)) {
                TextView receiver = new TextView(getContext());
                receiver.setText("送给：" + name);
                receiver.setTextColor(Color.WHITE);
                targets.addView(receiver);
                targets.setVisibility(View.VISIBLE);
            }
            return;
        }
        targets.setVisibility(View.VISIBLE);
        for (SeatUser user : seatUsers) {
            TextView seat = new TextView(getContext());
            seat.setText(user.getNickName());
            seat.setPadding(ConvertUtils.dp2px(6), ConvertUtils.dp2px(4), ConvertUtils.dp2px(6), ConvertUtils.dp2px(4));
            seat.setTextColor(user.isSelect() ? Color.WHITE : Color.LTGRAY);
            seat.setBackgroundColor(user.isSelect() ? 0xFFF64383 : Color.TRANSPARENT);
            seat.setOnClickListener(v -> {
                user.setSelect(!user.isSelect());
                seat.setTextColor(user.isSelect() ? Color.WHITE : Color.LTGRAY);
                seat.setBackgroundColor(user.isSelect() ? 0xFFF64383 : Color.TRANSPARENT);
            });
            targets.addView(seat);
        }
    }

    private void showTab(String tag) {
        if (tag.equals(currentTab)) return;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment old = currentTab == null ? null : fm.findFragmentByTag(currentTab);
        if (old != null) ft.hide(old);
        Fragment page = fm.findFragmentByTag(tag);
        if (page == null) {
            ft.add(R.id.fl_gift_content, newPage(tag), tag);
        } else {
            ft.show(page);
        }
        currentTab = tag;
        ft.commitNowAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            tab.setTextColor(tag.equals(tab.getTag()) ? Color.WHITE : Color.GRAY);
        }
        if (onGiftDismissListener != null) onGiftDismissListener.onTabSelected(tag);
    }

    /** The page of a tab: the fragment its name gives; any other name is a plain gift list. */
    private static Fragment newPage(String tag) {
        if (FansGiftFragment.class.getSimpleName().equals(tag)) return new FansGiftFragment();
        if (BackpackFragment.class.getSimpleName().equals(tag)) return new BackpackFragment();
        if (VipKnapsackFragment.class.getSimpleName().equals(tag)) return new VipKnapsackFragment();
        if (PartyGiftFragment.class.getSimpleName().equals(tag)) return new PartyGiftFragment();
        return new LiveGiftFragment();
    }

    /** A page's gift was tapped: it becomes the one to send. */
    public void onGiftPicked(GiftListBean gift) {
        selectedGift = gift;
        selectedGiftTab = currentTab;
        int count = COUNTS[countIndex];
        if (onGiftClickListener != null) {
            onGiftClickListener.onGiftPreview(gift, count);
            onGiftClickListener.onGiftSelected(gift, count);
        }
    }

    private void send() {
        if (selectedGift == null) {
            ToastUtil.toastShortMessage("请选择礼物");
            return;
        }
        GiftListBean gift = selectedGift;
        int count = COUNTS[countIndex];
        String giftTab = selectedGiftTab != null ? selectedGiftTab : currentTab;
        boolean backpack = BackpackFragment.class.getSimpleName().equals(giftTab);
        if (scene == SceneType.LIVE) {
            if (FansGiftFragment.class.getSimpleName().equals(giftTab)) {
                if (onGiftPanelListener != null) onGiftPanelListener.sendGift(gift, count);
            } else if (onGiftClickListener != null) {
                if (backpack) {
                    onGiftClickListener.onGiftClickAndPlay(gift, count);
                } else {
                    onGiftClickListener.onGiftClickSilent(gift, count);
                }
            }
        } else if (scene == SceneType.PARTY || partyMode) {
            if (onGiftClickListener != null) {
                if (backpack) {
                    onGiftClickListener.onGiftSend(gift, count);
                } else {
                    onGiftClickListener.onGiftSendCombo(gift, count);
                }
            }
        } else {
            if (onGiftClickListener != null) {
                if (backpack) {
                    onGiftClickListener.onBackpackSent(gift, count);
                } else {
                    onGiftClickListener.onGiftSent(gift, count);
                }
            }
            if (giftSendListener != null) giftSendListener.onGiftSend(gift, count);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onGiftDismissListener != null) onGiftDismissListener.dismiss();
        if (giftDismissListener != null) giftDismissListener.onDismiss();
    }
}
