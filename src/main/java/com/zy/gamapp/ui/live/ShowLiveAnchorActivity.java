/*
 * Serves as both the presenter's LiveRoomView and the pusher's listener, so most screen changes
 * happen in callbacks. showLiveInfo turns the start page into the live controls, onLiveOver turns
 * them into the end page, and the viewer-side callbacks at the end do nearly nothing. Between
 * callbacks, fields keep the live's id and the anchor's profile, the living flag that guards the
 * back key, and liveOver for the thank list. A PK counts as running while pkUserId is non-null: it
 * starts on an accepted onPKResponse and ends in onPkEnd, with pkTick counting down on a
 * main-thread Handler.
 */
package com.zy.gamapp.ui.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.model.services.RoomService;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.liteav.showlive.ui.dialog.PkSelectDialog;
import com.tencent.liteav.showlive.ui.view.ShowAnchorFunctionView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.qcloud.tuikit.tuiaudioeffect.view.LiveAudioSelectView;
import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView;
import com.tencent.qcloud.tuikit.tuipusher.view.listener.TUIPusherViewListener;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.model.responseBean.BGMResponse;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.ui.live.bean.LinkUser;
import com.zy.gamapp.ui.live.bean.LinkUserResponse;
import com.zy.gamapp.ui.live.bean.LiveInfoResponse;
import com.zy.gamapp.ui.live.bean.LiveLevelUpResponse;
import com.zy.gamapp.ui.live.bean.LiveLinkResponse;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.ui.live.bean.LivePkHistoryResponse;
import com.zy.gamapp.ui.live.bean.LivePkSettingResponse;
import com.zy.gamapp.ui.live.bean.UserLiveRoomInfo;
import com.zy.gamapp.ui.live.dialog.LiveOverThankListDialog;
import com.zy.gamapp.ui.live.dialog.LivePlaybillDialog;
import com.zy.gamapp.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.live.link.LiveRoomPresenter;
import app.live.view.LiveRoomView;
import kotlin.Unit;

/**
 * The anchor's own live room. First the start page: the room's name and cover as the live tab
 * passes them (extras liveName, liveCoverUrl). Starting goes through LiveRoomPresenter
 * (startPushLive with joinType 1 and the anchor's own id; a changed name is sent for review
 * first); the live's info, heat and viewers then show over the pusher's preview with the anchor's
 * controls: PK (PkSelectDialog; invitations answered through the pusher), co-host links, wishes,
 * the programme, background music, room managers, the fans group, sharing, the viewers and their
 * cards (mute, black-list, managers). Ending (endLive) shows the end page and the thank list.
 */
public class ShowLiveAnchorActivity extends BaseActivity<ViewBinding, LiveRoomPresenter>
        implements LiveRoomView, TUIPusherViewListener, ShowAnchorFunctionView.ResponseCallback {
    /** startPushLive's joinType for the anchor (the audience enters with 2, the float window 3). */
    private static final int ANCHOR_JOIN_TYPE = 1;

    /**
     * Runs pkTick on the UI thread; onDestroy removes everything still posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Nicknames by user id, filled from incoming PK invitations and also handed to PkSelectDialog;
     * pkName reads them.
     */
    private final Map<String, String> pkNames = new HashMap<>();
    private TUIPusherView pusherView;
    private ShowAnchorFunctionView functionView;
    private View prepareView;
    private View overView;
    private EditText nameEdit;
    private FrameLayout audioEffectLayout;
    private LiveAudioSelectView audioSelectView;
    private String anchorId;
    /**
     * Empty rather than null until showLiveInfo sets it, so actions taken earlier send an empty
     * id.
     */
    private String liveId = "";
    private String liveName;
    private String nickName;
    private String avatar;
    private int followerNum;
    /**
     * True from showLiveInfo until onLiveOver; while it is set, the back key asks to end the live
     * instead of leaving.
     */
    private boolean living;
    /**
     * Picks the wish dialog's mode: 3 once wishes have been read back non-empty, 1 otherwise.
     */
    private boolean wishesPublished;
    /**
     * A one-shot flag: only the link-user reply after the anchor's own link action opens the
     * panel, and other replies only refresh the linked names.
     */
    private boolean linkPanelWanted;
    private LivePkSettingResponse pkSettings;
    private LiveOverResponse liveOver;
    private String pkId;
    private String pkUserId;
    private boolean pkVoiceClosed;
    /**
     * Counts down once per pkTick; showPkTime formats it as minutes and seconds.
     */
    private int pkSecondsLeft;
    private final Runnable pkTick = new Runnable() {
        @Override
        public void run() {
            // onPkEnd clears pkUserId, so a tick that was already posted stops here and does not
            // reschedule itself.
            if (pkUserId == null) return;
            // The value is decremented before the check. With a duration of 3, the ticks show
            // 00:02 and 00:01, and the third tick (three seconds in) ends the PK as time up; a
            // duration of 0 or less ends it on the first tick.
            if (--pkSecondsLeft <= 0) {
                endPk(1);
                return;
            }
            showPkTime();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_live_anchor);
        pusherView = findViewById(R.id.pusher_view);
        functionView = findViewById(R.id.anchor_function_view);
        prepareView = findViewById(R.id.ll_prepare);
        overView = findViewById(R.id.ll_live_over);
        nameEdit = findViewById(R.id.et_live_name);
        audioEffectLayout = findViewById(R.id.fl_audio_effect);
        // Read once at creation and used as both the pusher's stream id and the room id.
        anchorId = UserInfo.getInstance().getUserId();
        liveName = getIntent().getStringExtra("liveName");
        nameEdit.setText(liveName);
        ImageLoader.loadImage(this, (ImageView) findViewById(R.id.iv_live_cover), getIntent().getStringExtra("liveCoverUrl"));
        pusherView.setListener(this);
        // Every control on the function view reports one label string, which onAction switches on.
        functionView.setActionListener(this::onAction);
        findViewById(R.id.btn_start_live).setOnClickListener(v -> startLive());
        findViewById(R.id.btn_thank).setOnClickListener(v -> showThankList());
        findViewById(R.id.btn_over_close).setOnClickListener(v -> finish());
    }

    @Override
    public void initPresenter() {
        presenter = new LiveRoomPresenter();
        presenter.onAttach(this);
    }

    private void startLive() {
        // Surrounding spaces are dropped, so a name that is empty after trimming, or equal to the
        // name the tab passed, skips review.
        String name = nameEdit.getText().toString().trim();
        // A new name is reviewed by the server (authType 2, the live's name) before it is shown.
        if (!name.isEmpty() && !name.equals(liveName)) {
            presenter.uploadCoverImage(2, name);
        }
        // Sent right after the review request without waiting for it; the answer comes back
        // through showLiveInfo.
        presenter.startPushLive(ANCHOR_JOIN_TYPE, anchorId, 0);
    }

    @Override
    public void showLiveInfo(LiveInfoResponse response) {
        // liveId is set first because every presenter call below and in onAction uses it.
        liveId = response.id;
        nickName = response.nickName;
        avatar = response.headImgUrl;
        // The follower count shown later in the fans group is taken from likeNum.
        followerNum = response.likeNum;
        UserInfo.getInstance().setName(nickName);
        living = true;
        // The global flag lets other screens see that a live is running; onLiveOver clears it.
        LiveConstants.isLiving = true;
        prepareView.setVisibility(View.GONE);
        functionView.setVisibility(View.VISIBLE);
        functionView.setAnchor(nickName, avatar);
        functionView.setLevel("Lv." + response.expLevel);
        functionView.setHot(response.hot);
        functionView.setViewers(response.viewerNum);
        pusherView.start(anchorId, response.livePlayUrl);
        // The room is entered with the anchor's own id, and onLiveOver leaves it with the same id.
        RoomService.getInstance().enterRoom(anchorId, null);
        presenter.enterLiveRoom(this, liveId, anchorId);
        presenter.loadLevelUpList(this, String.valueOf(response.expLevel));
        // The answers arrive through onLevelUpList and onPkSetting; until then the level text has
        // no next level and pkSettings is null.
        presenter.loadPkSettings(this);
    }

    private void onAction(String action) {
        // Labels not listed here fall to default and do nothing.
        switch (action) {
            case "PK":
                // pkSettings is passed as it is, so it is null if onPkSetting has not arrived yet.
                new XPopup.Builder(this).asCustom(new PkSelectDialog(this, presenter, liveId, pkSettings, pkNames, this)).show();
                break;
            case "连麦":
                // Set before the request so that showLinkUser, on the reply, knows to open the
                // panel.
                linkPanelWanted = true;
                presenter.showLinkMicPanel(this, this, liveId);
                break;
            case "申请":
                // The anchor's own link request answers with the queue of applicants and viewers.
                presenter.requestLinkMic(this, anchorId, liveId);
                break;
            case "心愿":
                presenter.showWishGiftDialog(this, anchorId, liveId, true, wishesPublished ? 3 : 1);
                break;
            case "节目单":
                LivePlaybillDialog playbill = new LivePlaybillDialog();
                playbill.setLiveId(liveId);
                playbill.setAnchorUserId(anchorId);
                playbill.setDraggable(true);
                // The listener accepts any chosen bill and does nothing with it; Unit.INSTANCE
                // satisfies the Kotlin function type.
                playbill.setSelectListener(bill -> Unit.INSTANCE);
                playbill.show(getSupportFragmentManager(), "playbill");
                break;
            case "音乐":
                presenter.loadBgm(this);
                break;
            case "房管":
                presenter.showLiveRoomManager(getSupportFragmentManager(), anchorId, liveId);
                break;
            case "粉丝团":
                presenter.showAnchorFansGroup(this, getSupportFragmentManager(), liveId, anchorId, String.valueOf(followerNum));
                break;
            case "分享":
                presenter.showShareLiveDialog(this, liveId, nickName, avatar, true);
                break;
            case "观众":
                presenter.showOnlineAudienceDialog(getSupportFragmentManager(), anchorId, liveId,
                        (userId, name) -> presenter.showUserCardDefault(this, userId, name, liveId, anchorId));
                break;
            case "关注对方":
            case "已关注":
                // The follow label sends 1 and the followed label sends 2, always for the current
                // PK opponent.
                presenter.followAnchor(pkUserId, "", action.equals("关注对方") ? 1 : 2);
                break;
            case "静音对方":
            case "打开对方声音":
                // The flag flips first, so the view and the server both get the new state.
                pkVoiceClosed = !pkVoiceClosed;
                functionView.setPkVoiceClosed(pkVoiceClosed);
                presenter.setVoiceClose(this, pkUserId, pkVoiceClosed);
                break;
            case "结束PK":
                endPk(2);
                break;
            case "✕":
                confirmEnd();
                break;
            default:
                break;
        }
    }

    // ---- PK ----

    /** The server took the invitation: the pusher carries it to the other anchor. */
    @Override
    public void response(boolean refused, String toUserId, ExtInfo extInfo) {
        // On refusal nothing is sent, and any message is left to the dialog.
        if (!refused) {
            pusherView.sendPKRequest(toUserId, extInfo);
        }
    }

    @Override
    public void onReceivePKRequest(TUIPusherView view, String userId, ExtInfo extInfo, TUIPusherViewListener.ResponseCallback callback) {
        // Stored before the popup so that later toasts and the PK bar can show the name.
        pkNames.put(userId, extInfo.getNickName());
        BaseXpopup popup = new BaseXpopup(this);
        popup.setTitle("PK邀请");
        popup.setContent(extInfo.getNickName() + " 邀请你进行PK");
        popup.setConfirmText("接受");
        popup.setCancelText("拒绝");
        popup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                presenter.requestPkResponse(ShowLiveAnchorActivity.this, userId, true, extInfo.getPkId(), callback);
            }

            @Override
            public void cancel() {
                presenter.requestPkResponse(ShowLiveAnchorActivity.this, userId, false, extInfo.getPkId(), callback);
            }
        });
        // Tapping outside cannot close the popup, so the invitation is answered only through the
        // two buttons, each of which passes the pusher's callback on.
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popup).show();
    }

    @Override
    public void onPKResponse(TUIPusherView view, String userId, ExtInfo extInfo, boolean accepted) {
        // A refusal only shows a toast; no PK state changes.
        if (!accepted) {
            ToastUtil.toastShortMessage(pkName(userId) + " 拒绝了PK邀请");
            return;
        }
        pkUserId = userId;
        pkId = extInfo.getPkId();
        // The opponent's PK duration in seconds becomes the countdown's start.
        pkSecondsLeft = extInfo.getPkDuration();
        // Each new PK starts with the opponent's voice on, whatever the last PK left.
        pkVoiceClosed = false;
        functionView.setPkVoiceClosed(false);
        showPkTime();
        // The first tick runs one second after the start time has been shown.
        handler.postDelayed(pkTick, 1000);
        presenter.loadChatDetail(this, userId);
    }

    private String pkName(String userId) {
        String name = pkNames.get(userId);
        // An unknown or empty name falls back to the raw user id.
        return name == null || name.isEmpty() ? userId : name;
    }

    private void showPkTime() {
        // Locale.ROOT keeps ASCII digits; 125 seconds shows as 02:05.
        functionView.showPk(pkName(pkUserId), String.format(Locale.ROOT, "%02d:%02d", pkSecondsLeft / 60, pkSecondsLeft % 60));
    }

    /** Ends the running PK (closeType 1 time up, 2 ended by the anchor): the server counts its scores. */
    private void endPk(int closeType) {
        // Without a pkId nothing is reported to the server, but the local PK state is still
        // cleared.
        if (pkId != null) {
            presenter.loadPkHistoryDetail(this, closeType, pkId);
        }
        onPkEnd();
    }

    @Override
    public void onPkEnd() {
        // Reached from endPk, from the presenter and from onLiveOver, so it must tolerate running
        // with no PK active.
        handler.removeCallbacks(pkTick);
        pkUserId = null;
        pkId = null;
        // Null name and time are what showPk gets when no PK is running.
        functionView.showPk(null, null);
    }

    @Override
    public void onPkSetting(LivePkSettingResponse response) {
        pkSettings = response;
    }

    @Override
    public void updatePkUserFollow(boolean followed, boolean blocked, String userId) {
        functionView.setPkFollow(followed);
    }

    @Override
    public void onFollowStatusResult(String userId, int status) {
        // When no PK is running, pkUserId is null and equals is false, so the status is ignored.
        if (userId.equals(pkUserId)) {
            // Status 1 counts as followed, and any other value as not followed.
            functionView.setPkFollow(status == 1);
        }
    }

    // ---- links ----

    /** The room's link users: their names over the room, and the link panel when the anchor asked for it. */
    @Override
    public void showLinkUser(LinkUserResponse response) {
        StringBuilder linked = new StringBuilder();
        // A null user list counts as empty, so the linked names are cleared.
        for (LinkUser user : response.getUserList() == null ? new ArrayList<LinkUser>() : response.getUserList()) {
            // Only users of type 4 are listed, joined with the ideographic comma: two such users
            // named A and B give A、B.
            if (user.getType() == 4) linked.append(linked.length() == 0 ? "" : "、").append(user.getNickName());
        }
        functionView.setLinked(linked.toString());
        if (linkPanelWanted) {
            linkPanelWanted = false;
            // The flag is cleared before the dialog opens, and the dialog is told whether anyone
            // is already linked.
            presenter.showLinkUserDialog(this, this, response, linked.length() > 0, liveId);
        }
    }

    @Override
    public void onLinkStateChanged(boolean accepted, String userId, String micId) {
        ToastUtil.toastShortMessage(accepted ? "已同意连麦" : "已拒绝连麦");
        // The link state is asked for again so that the names and the panel match the new answer.
        presenter.queryLinkStatus();
    }

    /** The server set up the anchor's invitation to a viewer (requestLinkRole): the pusher sends it. */
    @Override
    public void onLinkMicSuccess(LiveLinkResponse response) {
        // The invitation carries the anchor's name and avatar with the play URLs and mic id that
        // the server returned.
        pusherView.sendLinkInvitation(response.getToUserId(), new ExtInfo(nickName, avatar, null, 0,
                response.getToRtcPlayUrl(), response.getRtcPlayUrl(), response.getMicId(), anchorId));
        ToastUtil.toastShortMessage("已发出连麦邀请");
    }

    @Override
    public void resetLinkRequest() {
        presenter.queryLinkStatus();
    }

    // ---- wishes, music, levels ----

    @Override
    public void onWishGifts(LiveWishGiftResponse response) {
        // A null response, a null record or a null list all end as null, and are treated like no
        // wishes.
        List<LiveWishGiftResponse.LiveWishGiftRecordDto> wishes = response == null || response.getWishRecord() == null
                ? null : response.getWishRecord().getLiveWishGiftRecordList();
        wishesPublished = wishes != null && !wishes.isEmpty();
        if (!wishesPublished) {
            functionView.setWish("设置心愿");
            return;
        }
        StringBuilder text = new StringBuilder("心愿");
        for (LiveWishGiftResponse.LiveWishGiftRecordDto wish : wishes) {
            // Each wish adds its title and progress as used/initial; a wish with 3 of 10 adds "
            // title 3/10".
            text.append(" ").append(wish.getGiftTitle()).append(" ").append(wish.getUsedNum()).append("/").append(wish.getInitNum());
        }
        functionView.setWish(text.toString());
    }

    /** The wish dialog published (or closed) the wishes: they are read again. */
    @Override
    public void onMuteStateChanged(boolean enabled) {
        // Reading the list again updates wishesPublished and the wish text through onWishGifts.
        presenter.loadWishList(anchorId);
    }

    @Override
    public void onBgmList(BGMResponse response) {
        // The audio view comes from the pusher and is added to the layout only once; later lists
        // reuse it.
        if (audioSelectView == null) {
            audioSelectView = (LiveAudioSelectView) pusherView.getAudioEffectView();
            audioEffectLayout.addView(audioSelectView);
        }
        // A null list shows an empty selection instead of failing.
        audioSelectView.setAudioList(response.getList() == null ? new ArrayList<>() : response.getList());
        audioSelectView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLevelUpList(String message, List<LiveLevelUpResponse.LiveLevelUpBean> levels) {
        if (levels != null && !levels.isEmpty()) {
            // message is shown as the current level, and only the first entry in levels is named
            // as the next one.
            functionView.setLevel("Lv." + message + "  下一级 " + levels.get(0).getName());
        }
    }

    // ---- the card's menu ----

    /** The anchor's menu on a viewer's card: role 1 muted, 2 room manager, 3 black-listed. */
    @Override
    public List<String> getMenuItems(int role, boolean signAnchor, boolean rankLive, boolean pkLive) {
        // The three moderation items each offer the opposite of the viewer's current role and are
        // left out during a PK; the report item always comes last. Role 2 outside a PK gives mute,
        // revoke manager, black-list, report.
        List<String> items = new ArrayList<>();
        if (!pkLive) {
            items.add(role == 1 ? "取消禁言" : "禁言");
            items.add(role == 2 ? "撤销房管" : "设为房管");
            items.add(role == 3 ? "取消拉黑" : "拉黑");
        }
        items.add("举报");
        return items;
    }

    @Override
    public void openRoomManagerPage() {
        presenter.showLiveRoomManager(getSupportFragmentManager(), anchorId, liveId);
    }

    @Override
    public UserLiveRoomInfo getLiveRoomInfo() {
        // Only the anchor and live ids, name and avatar are known here; the remaining ints are 0.
        return new UserLiveRoomInfo(anchorId, nickName, liveId, avatar, 0, 0, 0);
    }

    // ---- the end ----

    private void confirmEnd() {
        BaseXpopup popup = new BaseXpopup(this);
        popup.setContent("确定要结束直播吗？");
        popup.setConfirmText("结束");
        popup.setCancelText("取消");
        // The confirm button ends the live; the answer comes through onLiveOver, or
        // showEndLiveError on failure.
        popup.setOnBtnClickListener(() -> presenter.endLive(liveId, anchorId, 1, false));
        new XPopup.Builder(this).asCustom(popup).show();
    }

    @Override
    public void onLiveOver(LiveOverResponse response, boolean anchor) {
        // Kept for showThankList, which works only after this has run.
        liveOver = response;
        living = false;
        LiveConstants.isLiving = false;
        // Stops any PK countdown before the pusher stops.
        onPkEnd();
        pusherView.stop();
        // Leaves the room that showLiveInfo entered, with the same anchor id.
        RoomService.getInstance().exitRoom(anchorId, null);
        functionView.setVisibility(View.GONE);
        audioEffectLayout.setVisibility(View.GONE);
        overView.setVisibility(View.VISIBLE);
        // The duration is in seconds; 3725 shows as 01:02:05.
        long seconds = response.getDuration();
        ((TextView) findViewById(R.id.tv_over_data)).setText(String.format(Locale.ROOT,
                "直播时长 %02d:%02d:%02d\n观看人数 %d\n本场热度 %d\n礼物收益 %d钻石\n新增粉丝 %d",
                seconds / 3600, seconds / 60 % 60, seconds % 60, response.getViewerNum(), response.getHot(),
                response.getIncome(), response.getNewFans()));
    }

    private void showThankList() {
        // Before the live has ended, or without thank data, the button does nothing.
        if (liveOver == null || liveOver.getThank() == null) return;
        LiveOverThankListDialog dialog = new LiveOverThankListDialog(this);
        dialog.setLiveId(liveOver.getLiveId());
        dialog.setData(liveOver.getThank());
        dialog.setListener(() -> {
            // Once the dialog reports back, the thank button is hidden so the list is not offered
            // twice.
            findViewById(R.id.btn_thank).setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @Override
    public void showEndLiveError() {
        ToastUtil.toastShortMessage("结束直播失败，请重试");
    }

    @Override
    public void onBackPressed() {
        // While the live runs, the back key opens the end confirmation instead of leaving.
        if (living) {
            confirmEnd();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Removes any posted pkTick before the pusher is destroyed, so no tick reaches a destroyed
        // view.
        handler.removeCallbacksAndMessages(null);
        pusherView.destroy();
        super.onDestroy();
    }

    @Override
    public void showPkSettingError() {
        ToastUtil.toastShortMessage("设置失败，请重试");
    }

    // ---- what the room's viewers get, which the anchor's screen has no use for ----

    @Override public void onEnterRoomFailed(int code, String message) {}
    @Override public void scheduleLiveStatusCheck(String liveId) {}
    @Override public void onSendGiftSuccess(GiftListBean gift, String receiverId, String receiverName, int count, int balance, boolean combo, boolean free) {}
    @Override public void onGiftSent() {}
    @Override public void showGiftResource(GiftResourceResponse response) {}
    @Override public void showNotice(String notice) {}
    @Override public void onLinkAnchorInfo(String userId, String nickname, String avatar) {}
    @Override public void showRoomInfo(LiveRoomResponse response) {}
    @Override public void onPkHistory(boolean refresh, LivePkHistoryResponse response) {}
    @Override public void aiteTaMessage(String userId, String nickname) {}
    @Override public void moneyNotEnough() {}
    @Override public void onLinkTimeout() {}
    @Override public void showPkPlayConfig(PkGroupAttributeBean.LivePKPlayConfig config) {}
    @Override public void showRechargeOffer(RechargeResponse response) {}
    /**
     * Returns 0 rather than null for the boxed Integer.
     */
    @Override public Integer getPendingComboId() { return 0; }
    /**
     * Unlike the empty callbacks around it, this keeps the viewer count current while the anchor
     * is live.
     */
    @Override public void onOnlineCountChanged(int count) { functionView.setViewers(count); }
    @Override public void showLevelUp(String message, int level) {}
    @Override public void showWelcome(String name) {}
    @Override public void onAnchorOffline() {}
    @Override public void showBanner(BannerResponse response) {}
    @Override public void onCustomMessage(String message, ExtInfo extInfo, boolean self) {}
    @Override public void onBannerResponse(BannerResponse response) {}
    @Override public void onLinkCameraStateChanged(boolean cameraOn, boolean muted) {}
    @Override public void onLinkEnd() {}
    @Override public void onLinkMicStateChanged(boolean muted) {}
    @Override public int getComboSeq() { return 0; }
    @Override public void onPkMatchCancelled() {}
    @Override public boolean needShowBarrage() { return false; }
    @Override public void showExtraInfo(Map<String, String> extras, String userId, boolean show) {}
    @Override public void onLinkStop() {}
    @Override public void showPkThankDuration(int duration) {}
    @Override public void showPkHistoryEmpty() {}
}
