package com.zy.gamapp.ui.live;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;

import callback.LiveCallback;
import callback.DialogCallback;
import callback.DialogCallbackDefaults;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tim.uikit.simple.SimpleChatBottomSheetFragment;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack;
import com.tencent.qcloud.tuikit.tuibarrage.widget.ParentRecyclerView;
import com.tencent.qcloud.tuikit.tuigift.listener.OnComboClickListener;
import com.tencent.qcloud.tuikit.tuigift.listener.OnFunctionListener;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;
import com.zy.banner.Banner;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.LinkInviteDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.network.WebUrlHelper;
import com.zy.gamapp.ui.chat.chat.ChatSquareViewModel;
import com.zy.gamapp.ui.live.bean.PlayBill;
import com.zy.gamapp.ui.live.dialog.LivePlaybillDialog;
import com.zy.gamapp.ui.mine.web.GameWebViewModel;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Audience screen for a live room. Each recycler page holds its own player view and function view;
 * startPlayAt binds the activity's fields to whichever page is at a given position.
 */
public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter> implements LiveRoomView {
    public static final String TAG;
    public static final int AUDIENCE_TYPE = 2;
    public TUIPlayerView playerView;
    public TUIGiftPlayView giftPlayView;
    public ShowAudienceFunctionView audienceFunctionView;

    public int playingPosition; // 当前播放位置
    public int currentPosition; // 当前滑动位置
    public float dragOffsetX;
    public int anchorId2;

    public ClassicsFooter classicsFooter;
    public SmartRefreshLayout refreshLayout;
    public ParentRecyclerView barrageRecyclerView;

    public String roomId = "";

    public String playUrl = "";

    public Banner banner;

    public TUIBarrageCallBack.BarrageSendCallBack barrageSendCallback;

    public int liveFrom;
    public boolean isFloat;
    public int fansLevel;
    public GameWebViewModel gameWebViewModel;
    public LiveCallback chatListener;
    public ViewGroup contentContainer;
    public ChatSquareViewModel chatSquareViewModel;

    public List<RoomInfo> roomInfoList = new ArrayList<>();
    public Set<Integer> blockedIds = new HashSet<>();
    public Map<String, List<Integer>> giftIdsMap = new HashMap<>();
    public FrameLayout frameContainer;
    public List<LiveWishGiftResponse.LiveWishGiftRecordDto> wishGiftRecords;

    /**
     * Binds the page at position: it attaches the function panel, starts the stream, attaches the
     * player, gift and combo listeners, and then enters or switches rooms. Every early return
     * leaves playingPosition and currentPosition unchanged, because they are only written at the
     * end.
     */
    public final void startPlayAt(int position) {
        // Returns only when all three hold: position is non-zero, it equals the playing position,
        // and it is not below roomInfoList.size(). If any one of them is false, binding goes on.
        if (playingPosition != 0 && playingPosition == position && roomInfoList.size() <= position) {
            return;
        }
        if (barrageRecyclerView.getLayoutManager() == null) {
            return;
        }
        // findViewByPosition gives null for a position that is not laid out yet. In that case
        // nothing is bound, and the call has to be repeated after layout.
        View view = barrageRecyclerView.getLayoutManager().findViewByPosition(position);
        if (view == null) {
            return;
        }
        playerView = view.findViewById(R.id.recycler_item_player_view);
        // Throws IndexOutOfBoundsException when position is not below roomInfoList.size().
        RoomInfo info = roomInfoList.get(position);
        LogUtils.e(TAG, "startPlay  mTUIPlayerView = " + playerView);
        audienceFunctionView = view.findViewById(R.id.recycler_item_function_view);
        // parseInt throws NumberFormatException if ownerId or roomId is not a decimal integer. By
        // then playerView and audienceFunctionView already point at the new page.
        anchorId2 = Integer.parseInt(info.ownerId);
        audienceFunctionView.setAnchorInfo(info.coverUrl, info.roomName, Integer.parseInt(info.roomId),
                info.ownerId);
        audienceFunctionView.setVisibility(View.VISIBLE);
        /**
         * 直播间功能面板监听
         */
        audienceFunctionView.setListener(new OnFunctionListener() {
            // Stores the bill id as the pending link code before the bill is shown. null is
            // returned because the method's type is Unit.
            private Unit onPlayBillSelected(PlayBill bill) {
                setPendingLinkCode(ShowLiveAudienceActivity.this, bill.getId());
                showPlayBill(ShowLiveAudienceActivity.this, bill);
                return null;
            }

            @Override
            public void goChat() {
                SimpleChatBottomSheetFragment fragment = SimpleChatBottomSheetFragment.Companion.newInstance(ShowLiveAudienceActivity.this);
                fragment.setLive(true);
                fragment.show();
            }

            /**
             * @desc : 关注主播
             */
            @Override
            public void followTheAnchor() {
                ((LiveRoomPresenter) getPresenterForSearch(ShowLiveAudienceActivity.this)).followAnchor(getImGroupId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), 1);
            }

            @Override
            public void followPkUser(boolean follow, String userId) {
                ((LiveRoomPresenter) getPresenterForPkFollow(ShowLiveAudienceActivity.this)).followAnchor(userId, "", 1);
            }

            @Override
            public void showGiftDialog() {
                // Drops a rapid second tap so the panel is not toggled twice.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                toggleGiftPanel(ShowLiveAudienceActivity.this, false);
            }

            @Override
            public void showRichSeatsGuide() {
                updateRoomFlag(ShowLiveAudienceActivity.this, true);
            }

            @Override
            public void showPopularityListPanel(int anchorId) {
                ((LiveRoomPresenter) getPresenterForPopularity(ShowLiveAudienceActivity.this)).showPopularityList(getSupportFragmentManager(), getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this));
            }

            @Override
            public void goWeb(String url) {
                setBlocked(ShowLiveAudienceActivity.this, true);
                Map<String, String> map = new HashMap<>();
                map.put("myUid", UserInfo.getInstance().getUserId());
                map.put("anchorUid", getPusherId(ShowLiveAudienceActivity.this));
                map.put("roomId", getImGroupId(ShowLiveAudienceActivity.this));
                map.put("liveId", getLiveId(ShowLiveAudienceActivity.this));
                WebUrlHelper.openWebPage(ShowLiveAudienceActivity.this,url,"","",map);
            }

            // 粉丝排行榜
            @Override
            public void showRankAudienceDialog() {
                ((LiveRoomPresenter) getPresenterForRank(ShowLiveAudienceActivity.this)).showOnlineAudienceDialog(getSupportFragmentManager(), getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), (userId, userName) -> showFollowDialog(userId, userName));
            }

            private void showFollowDialog(String userId, String userName) {
                ((LiveRoomPresenter) getPresenterForAudienceCard(ShowLiveAudienceActivity.this)).showAudienceCard(ShowLiveAudienceActivity.this, userId, userName, getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this));
            }

            @Override
            public void unFollowTheAnchor() {
                // Live status 0 and 1 open the fans group panel, with false and true as the last
                // flag. Status 2 opens the join dialog. Any other status does nothing.
                if (getLiveStatus(ShowLiveAudienceActivity.this) == 0) {
                    ((LiveRoomPresenter) getPresenterForFollow(ShowLiveAudienceActivity.this)).showAudienceFansGroup(ShowLiveAudienceActivity.this, getSupportFragmentManager(),getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), getAnchorId(ShowLiveAudienceActivity.this), getLiveCover(ShowLiveAudienceActivity.this), false);
                }else if(getLiveStatus(ShowLiveAudienceActivity.this) == 1) {
                    ((LiveRoomPresenter) getPresenterForPk(ShowLiveAudienceActivity.this)).showAudienceFansGroup(ShowLiveAudienceActivity.this, getSupportFragmentManager(),getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), getAnchorId(ShowLiveAudienceActivity.this), getLiveCover(ShowLiveAudienceActivity.this), true);
                } else if(getLiveStatus(ShowLiveAudienceActivity.this) == 2) {
                    // Both highlighted pieces must match the formatted text exactly, so they are
                    // built from the same getters. For example, role 5 and count 30 give "粉丝等级
                    // Lv.5  陪伴天数 30天", with "Lv.5" and "30天" drawn in #F64383 at size 14.
                    SpannableStringBuilder spanString = ColorTextUtils.setSignalSpanClick(String.format("粉丝等级 Lv.%s  陪伴天数 %s天", getUserRole(ShowLiveAudienceActivity.this), getAudienceCount(ShowLiveAudienceActivity.this)),
                            "#F64383", 14, null, new String[]{"Lv." + getUserRole(ShowLiveAudienceActivity.this), getAudienceCount(ShowLiveAudienceActivity.this) + "天"});
                    ((LiveRoomPresenter) getPresenterForFansGroup(ShowLiveAudienceActivity.this)).showJoinFansGroupDialog(ShowLiveAudienceActivity.this, getLiveStatus(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), null, spanString, getAnchorId(ShowLiveAudienceActivity.this));
                }
            }

            @Override
            public void showAnchor(String userId, boolean showCard) {
                ((LiveRoomPresenter) getPresenterForBanner(ShowLiveAudienceActivity.this)).showLiveAlert(ShowLiveAudienceActivity.this, userId, getLiveCover(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), showCard, showCard);
            }

            @Override
            public void showUserCard(String userId, String userName, boolean showCard) {
                ((LiveRoomPresenter) getPresenterForUserCard(ShowLiveAudienceActivity.this)).showLiveBanner(ShowLiveAudienceActivity.this, userId,userName, getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), showCard);
            }

            @Override
            public void sendFreeGift() {
                if (StringUtils.isEmpty(getLiveId(ShowLiveAudienceActivity.this))) return;
                // SPUtils returns false for a key that was never written, so the guide shows until
                // the flag is stored.
                boolean isGuideShown = SPUtils.getInstance().getBoolean("sp_watch_live_free_love_gift_guide");
                // 免费小心心
                if (isMuted(ShowLiveAudienceActivity.this) || isPlaying(ShowLiveAudienceActivity.this)) {
                    if (isPlaying(ShowLiveAudienceActivity.this)) {
                        int freeGiftId = 718;
                        GiftListBean bean  = new GiftListBean();
                        bean.setId(freeGiftId);
                        bean.setStaticImgUrl("https://cdn.example/gift/png/lv047.png");
                        bean.setTitle("小心心");
                        bean.setDiamond(1);
                        bean.setEffectType(3);
                        sendGift(ShowLiveAudienceActivity.this, bean, getPusherId(ShowLiveAudienceActivity.this), getImGroupId(ShowLiveAudienceActivity.this), 1, false);
                    } else {
                        ((LiveRoomPresenter) getPresenterForLinkMic(ShowLiveAudienceActivity.this)).loadRechargeList(ShowLiveAudienceActivity.this, 7);
                    }
                } else {
                    if (!isGuideShown) {
                        showFreeGiftGuide(ShowLiveAudienceActivity.this, false);
                    } else {
                        // Counts taps since the last reset. The first tap (count 1) sends the gift
                        // normally, and later taps (2, 3, ...) go to comboClick on the gift view.
                        // The count returns to 0 when the play bill dialog opens or a combo
                        // finishes.
                        setLinkPosition(ShowLiveAudienceActivity.this, getLinkPosition(ShowLiveAudienceActivity.this) + 1);
                        int id1 = 231;
                        GiftListBean bean  = new GiftListBean();
                        bean.setId(id1);
                        bean.setStaticImgUrl("https://cdn.example/gift/png/lv047.png");
                        bean.setTitle("小心心");
                        bean.setDiamond(1);
                        bean.setEffectType(3);
                        if (getLinkPosition(ShowLiveAudienceActivity.this) > 1) {
                            getGiftPlayView(ShowLiveAudienceActivity.this).comboClick();
                        } else {
                            sendGift(ShowLiveAudienceActivity.this, bean, getPusherId(ShowLiveAudienceActivity.this), getImGroupId(ShowLiveAudienceActivity.this), 1, false);
                        }
                    }
                }

            }

            @Override
            public void getOneFreeGift() {
                // Only sets the playing flag, so the next sendFreeGift takes the direct-send
                // branch.
                setIsPlaying(ShowLiveAudienceActivity.this, true);
            }

            @Override
            public void showPlayBillDialog() {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                LivePlaybillDialog dialog = new LivePlaybillDialog();
                dialog.setLiveId(getLiveId(ShowLiveAudienceActivity.this));
                dialog.setDraggable(false);
                dialog.setAnchorUserId(getPusherId(ShowLiveAudienceActivity.this));
                dialog.setOnBillSelected(bill -> onPlayBillSelected(bill));
                dialog.show(getSupportFragmentManager(), "playbill");
                // Opening the play bill dialog ends any running combo and resets the tap count and
                // room status, so the next free gift tap starts fresh.
                if (getGiftPlayView(ShowLiveAudienceActivity.this)!=null){
                    getGiftPlayView(ShowLiveAudienceActivity.this).removeComboLoop();
                    setLinkPosition(ShowLiveAudienceActivity.this, 0);
                    setRoomStatus(ShowLiveAudienceActivity.this, 0);
                }
            }

            /**
             * @desc : 关闭直播间 返回
             */
            @Override
            public void onClose() {
                exitFromActivity(ShowLiveAudienceActivity.this);
            }

            /**
             * @desc : 分享直播间
             */
            @Override
            public void onShare(String groupId) {
                // Sharing only happens for the current room's group. A null groupId throws here.
                if (groupId.equals(getImGroupId(ShowLiveAudienceActivity.this))){
                    String shareUrl = WebUrlHelper.buildUrl(WebUrlHelper.SHARE_TYPE, UserInfo.getInstance().getUserId(), getPusherId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this));
                    ((LiveRoomPresenter) getPresenterForShare(ShowLiveAudienceActivity.this)).showShareLiveDialog(ShowLiveAudienceActivity.this, shareUrl, getLiveCover(ShowLiveAudienceActivity.this), getAnchorId(ShowLiveAudienceActivity.this), false);
                }
            }

            @Override
            public void removeTimerKey(String groupId) {
                // The timer is removed whatever the groupId is; it is only refreshed for the
                // current group.
                TimerDispatchHelper.getInstance().removeTimer(getTimerKey(ShowLiveAudienceActivity.this));
                if (groupId.equals(getImGroupId(ShowLiveAudienceActivity.this))) {
                    ((LiveRoomPresenter) getPresenterForTimer(ShowLiveAudienceActivity.this)).refreshLiveTimer(getPusherId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this));
                }
            }

            @Override
            public void onLink() {
                // Link mic needs the permissions in LINK_PERMISSIONS. After they are granted, it
                // joins an existing link if link mic is on, otherwise it starts a new one.
                PermissionHelper.requestPermissions(ShowLiveAudienceActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        if (isLinkMicOn(ShowLiveAudienceActivity.this)) {
                            ((LiveRoomPresenter) getPresenterForJoinLink(ShowLiveAudienceActivity.this)).joinLinkMic(ShowLiveAudienceActivity.this, ShowLiveAudienceActivity.this, getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), getLinkedRoomId(ShowLiveAudienceActivity.this));
                        } else {
                            ((LiveRoomPresenter) getPresenterForStartLink(ShowLiveAudienceActivity.this)).startLinkMic(ShowLiveAudienceActivity.this, ShowLiveAudienceActivity.this, getImGroupId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this));
                        }
                    }

                    @Override
                    public void onRequestFail() {

                    }


                    @Override
                    public void onExplainResult(List<String> permissions) {

                    }

                    @Override
                    public void onForwardToSettings(List<String> permissions) {
                        // Begins with a space. "麦克风" is appended once for each RECORD_AUDIO entry,
                        // and other permissions add nothing, so the name can stay a single space.
                        String name = " ";
                        for (final String permission : permissions) {
                            if (permission.equals("android.permission.RECORD_AUDIO")){
                                name += "麦克风";
                            }
                        }
                        DialogHelper.getInstance().showPermissionDialog(ShowLiveAudienceActivity.this, name);
                    }
                }, PermissionHelper.LINK_PERMISSIONS);
            }

            @Override
            public void showPk() {
            }
        });

        playerView.setGroupId("" + anchorId2);
        playUrl = info.streamUrl;
        // With no stream URL the presenter is called with type 3 and binding stops here. No
        // player, gift or combo listeners are attached, and positions are not updated.
        if (StringUtils.isEmpty(playUrl)) {
            presenter.startPushLive(3, String.valueOf(anchorId2),liveFrom);
            return;
        }
        // 开始播放
        playerView.startPlay(playUrl);
        // Audio stays paused until the listeners below are attached, then resumes together with
        // the video.
        playerView.pauseAudio();
        // A null container means there is no gift view to bind, so the rest of the setup is
        // skipped.
        if(playerView.getContainerView() == null) {
            LogUtils.e("getContainerView是null");
            return;
        }
        giftPlayView = (TUIGiftPlayView) playerView.getContainerView().getTuiGiftPlayView();
        /**
         * 腾讯互动监听
         */
        playerView.setTUIPlayerViewListener(new TUIPlayerViewListener() {
            @Override
            public void onPlayEvent(TUIPlayerView tuiView, TUIPlayerEvent event, String message) {
                // While linked, vertical paging is locked so the page cannot be swiped away. Stop
                // and rejection unlock it again.
                if (event == TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_START){
                    setMicOpen(ShowLiveAudienceActivity.this, true);
                    getLiveRoomLayoutManager(ShowLiveAudienceActivity.this).setCanScroll(false);
                    ((LiveRoomPresenter) getPresenterForLinkStart(ShowLiveAudienceActivity.this)).clearLinkPreferences();
                }else if (event == TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_STOP){
                    setMicOpen(ShowLiveAudienceActivity.this, false);
                    ((LiveRoomPresenter) getPresenterForLinkStop(ShowLiveAudienceActivity.this)).setLinkMicEnabled(false);
                    getLiveRoomLayoutManager(ShowLiveAudienceActivity.this).setCanScroll(true);
                }
            }

            @Override
            public void onPlayStarted(TUIPlayerView tuiView, String url) {
                getFunctionView(ShowLiveAudienceActivity.this).setVisibility(View.VISIBLE);
                setBannerShown(ShowLiveAudienceActivity.this, false);
                updateLinkState(ShowLiveAudienceActivity.this);
            }

            @Override
            public void onPlayStopped(TUIPlayerView tuiView, String url) {
                setGiftPlaying(ShowLiveAudienceActivity.this, true);
            }

            @Override
            public void onRejectJoinAnchorResponse(TUIPlayerView tuiView, int reason) {
                // Reason 1 shows no toast, reason 2 shows the busy text, and anything else shows
                // the raw code. The mic flag is cleared and paging unlocked in every case.
                if (reason == 1) {
                } else if (reason == 2) {
                    ToastUtil.toastShortMessage(getResources().getString(R.string.showlive_anchor_busy));
                } else {
                    ToastUtil.toastShortMessage("error -> reason:" + reason);
                }
                setMicOpen(ShowLiveAudienceActivity.this, false);
                getLiveRoomLayoutManager(ShowLiveAudienceActivity.this).setCanScroll(true);
            }

            @Override
            public void onReceiveJoinUserRequest(TUIPlayerView tuiView, ExtInfo extInfo,
                                                 TUIPlayerViewListener.ResponseCallback responseCallback) {
                // Stored before the dialog opens, so a later onLink join can use this link id.
                setLinkedRoomId(ShowLiveAudienceActivity.this, extInfo.getLinkId());
                LinkInviteDialog linkDialog = new LinkInviteDialog(ShowLiveAudienceActivity.this);
                linkDialog.setLinkData(extInfo);
                linkDialog.setClickCallBack(new DialogCallback<String>() {
                    @Override
                    public void onConfirm(String s) {
                        ((LiveRoomPresenter) getPresenterForGifts(ShowLiveAudienceActivity.this)).clearLinkPreferences();
                        ((LiveRoomPresenter) getPresenterForLinkAccept(ShowLiveAudienceActivity.this)).acceptLinkMic(ShowLiveAudienceActivity.this,getPusherId(ShowLiveAudienceActivity.this), s, 1, responseCallback);
                    }

                    @Override
                    public void onDismiss() {
                        DialogCallbackDefaults.onDismiss(this);
                    }

                    @Override
                    public void cancel() {
                        ((LiveRoomPresenter) getPresenterForLinkReject(ShowLiveAudienceActivity.this)).acceptLinkMic(ShowLiveAudienceActivity.this,getPusherId(ShowLiveAudienceActivity.this), linkDialog.getLinkData().getLinkId(), 2, responseCallback);
                    }
                });

                new XPopup.Builder(ShowLiveAudienceActivity.this)
                        .navigationBarColor(-16777216)
                        .asCustom(linkDialog)
                        .show();

            }

            @Override
            public void clickLinkUser(String groupId, String userId) {
                ((LiveRoomPresenter) getPresenterForChat(ShowLiveAudienceActivity.this)).showLiveBanner(ShowLiveAudienceActivity.this, groupId, userId, getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), false);
            }
        });

        giftPlayView.setOnComboClickListener(new OnComboClickListener() {
            @Override
            public void onComboFinish(TUIGiftModel giftModel) {
                Log.d(getLogTag(), "onComboFinish: ");
                // Finishing a combo clears room status and the pending link code. When no gift
                // view exists it returns first, and the pending code is kept.
                setRoomStatus(ShowLiveAudienceActivity.this, 0);
                if (getGiftPlayView(ShowLiveAudienceActivity.this)==null)
                    return;
                // The reset is posted rather than run inline, and the gift view is fetched again
                // when it runs.
                ThreadUtils.post(() -> resetCombo());
                setPendingLinkCode(ShowLiveAudienceActivity.this, null);
            }

            private void resetCombo() {
                setLinkPosition(ShowLiveAudienceActivity.this, 0);
                getGiftPlayView(ShowLiveAudienceActivity.this).removeComboLoop();
            }

            @Override
            public void onComboUpdate(TUIGiftModel giftModel) {
                Log.d(getLogTag(), "onComboUpdate: ");
                setRoomStatus(ShowLiveAudienceActivity.this, 0);
                setPendingLinkCode(ShowLiveAudienceActivity.this, null);
            }

            @Override
            public void onComboCount(TUIGiftModel giftModel, int count) {

            }

            @Override
            public void onComboSend(TUIGiftModel giftModel, int count) {
                if (giftModel==null)
                    return;
                ThreadUtils.post(() -> sendComboGift(giftModel, count));
            }

            private void sendComboGift(TUIGiftModel giftModel, int count) {
                if (StringUtils.isEmpty(getLiveId(ShowLiveAudienceActivity.this))) return;
                // Overwrites the model's effect type to 6 before sending. The change stays on the
                // shared model.
                giftModel.effectType = 6;
                ((LiveRoomPresenter) getPresenterForMic(ShowLiveAudienceActivity.this)).sendGiftFromModel(ShowLiveAudienceActivity.this,giftModel, getImGroupId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), count, getGiftSendFlag(ShowLiveAudienceActivity.this), true);
            }
        });
        giftPlayView.setOnLiveGiftDownloadListener((giftModel, code) -> sendGiftMessage(giftModel, code));
        //启动当前的播放器
        playerView.resumeVideo();
        playerView.resumeAudio();
        registerImListener();
        // When roomId equals this page's ownerId and the panel already has data, no room is
        // entered or left.
        if (roomId.equals(info.ownerId) && audienceFunctionView.isSetDataed()) {
        } else {
            // A non-empty roomId means a room was entered before, so this is a switch. The field
            // starts as "", which makes the first call take the else branch.
            if (!StringUtils.isEmpty(roomId)) { // 不为第一次进监听
                exitLiveRoom(position, true);
            } else {  // 第一次进监听
                roomId = info.roomId;
                enterLiveRoom(true);
                // A floating window enters with type 3; otherwise it uses AUDIENCE_TYPE (2).
                presenter.startPushLive(isFloat ? 3 : AUDIENCE_TYPE, roomId,liveFrom);
            }
        }

        // Positions are only recorded once binding gets this far.
        playingPosition = position;
        currentPosition = position;
        contentContainer = (ViewGroup) playerView.getParent();
        initBarrage();
        initChat(roomId);
        setupActionBanner();
        chatSquareViewModel.reportWatchLive("live_view_button");
    }
}
