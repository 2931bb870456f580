package com.zy.gamapp.ui.live;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;

import com.zy.gamapp.listener.GiftAddListener;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.tencent.liteav.showlive.ui.bean.VerticallyScrollBean;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.liteav.showlive.ui.dialog.FreeLoveGiftDialog;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveAdapter;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveLayoutManager;
import com.tencent.liteav.showlive.ui.view.ConfirmDialogFragment;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tim.uikit.modules.family.Conf;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;
import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.tencent.qcloud.tuikit.tuibarrage.widget.ParentRecyclerView;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.zy.banner.Banner;
import com.zy.gamapp.App;
import com.zy.gamapp.AppState;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.dialogs.FirstChargeBagDialog;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.GiftResourceHelper;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.network.UrlConfig;
import com.zy.gamapp.ui.chat.chat.ChatSquareViewModel;
import com.zy.gamapp.ui.live.adapter.LiveRoomWishAdapter;
import com.zy.gamapp.ui.live.adapter.LiveTaskImageAdapter;
import com.zy.gamapp.ui.live.bean.LiveInfoResponse;
import com.zy.gamapp.ui.live.bean.LiveLinkResponse;
import com.zy.gamapp.ui.live.dialog.LiveBagRechargeDialog;
import com.zy.gamapp.ui.live.dialog.LiveRichSeatsGuideDialog;
import com.zy.gamapp.ui.live.dialog.LiveWatchGuideDialog;
import com.zy.gamapp.ui.mine.web.GameWebViewModel;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import me.jessyan.autosize.utils.AutoSizeUtils;

import popup.PopupController;

/**
 * Audience screen for a live room. It receives the LiveRoomView callbacks from LiveRoomPresenter
 * and owns the player, barrage, banner, gift and popup views that releaseViews() tears down.
 */
public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter> implements LiveRoomView {

    public static final int DEFAULT_STATE = 1;

    public static final int AUDIENCE_TYPE = 2;

    public static final String TAG = "ShowLiveAudienceActivity";

    public PkGroupAttributeBean.LivePKPlayConfig pkPlayConfig;

    public GiftResourceResponse giftResourceResponse;

    public boolean isPkStarted;

    public GameWebViewModel gameWebViewModel;

    public int pkState;

    public LiveWatchGuideDialog watchGuideDialog;

    public FirstChargeBagDialog firstChargeBagDialog;

    public String micId;

    public String anchorId;

    public String pkRoomId;

    public TUIBarrageDisplayView barrageDisplayView;

    public int followCount;

    public int pkScore;

    public FreeLoveGiftDialog freeLoveGiftDialog;

    public int comboCount;

    public String pkLiveId;

    public boolean isPkFollowed;

    public int playState;

    public FrameLayout giftContainer;

    public TUIBarrageSendView barrageSendView;

    public LinearLayout taskLayout;

    public ShowAudienceFunctionView audienceFunctionView;

    public TUIPlayerView playerView;

    public boolean isBannerShown;

    public Banner taskBanner;

    public View wishView;

    public ParentRecyclerView barrageRecyclerView;

    public LiveRichSeatsGuideDialog richSeatsGuideDialog;

    public int retryCount;

    public String pkAnchorId;

    public long enterTime;

    public ChatSquareViewModel chatSquareViewModel;

    public boolean isFirstEnter;

    public int currentRoomIndex;

    public boolean isAutoFollow;

    public LiveBagRechargeDialog liveBagRechargeDialog;

    public ConfirmDialogFragment leaveDialog;

    public TextView scrollText;

    public GiftAndBackpackDialog giftAndBackpackDialog;

    public int anchorGender;

    public String pkAnchorName;

    public String pkAnchorAvatar;

    public int pkDuration;

    public int pkRemainTime;

    public PopupController popupController;

    public ViewGroup rootLayout;

    public int bannerPosition;

    public boolean isKeyboardShown;

    public String pkUserId;

    public String groupId;

    public Integer comboGiftId;

    public FrameLayout playerContainer;

    public LiveRoomWishAdapter wishAdapter;

    public List<PkGroupAttributeBean.LivePKPlayConfig> pkPlayConfigs;

    public float floatY;

    public String anchorCoverUrl;

    public int anchorAge;

    public boolean hasFreeGift;

    public LiveWishGiftResponse.LiveWishGiftRecordDto wishGift;

    public boolean isWebOpened;

    public TUIBarrageButton barrageButton;

    public NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;

    public TUIBarragePresenter barragePresenter;

    public int currentPosition;

    public float floatX;

    public long lastSendTime;

    public TUIBarrageCallBack.BarrageSendCallBack barrageSendCallBack;

    public long enterTimestamp;

    public LiveTaskImageAdapter taskImageAdapter;

    public boolean isFollowed;

    public ShowLiveAdapter liveAdapter;

    public int anchorExpLevel;

    public String anchorNickname;

    public SmartRefreshLayout smartRefreshLayout;

    public Banner activityBanner;

    public TUIGiftPlayView giftPlayView;

    public BusinessViewModel businessViewModel;

    public int pkType;

    public boolean isMuted;

    public int heartCount;

    public String followTimerKey;

    public LiveTaskImageAdapter pkTaskImageAdapter;

    public int keyboardHeight;

    public int pageIndex;

    public int giftBalance;

    public Banner actionBanner;

    public boolean isFreeGiftShown;

    public boolean isPlaying;

    public ShowLiveLayoutManager layoutManager;

    public boolean isResumed;

    public ClassicsFooter classicsFooter;

    public String roomId = "";

    public String playUrl = "";

    public String liveId = "";

    public boolean isQuickExit = false;

    public Map<String, Boolean> followMap = new HashMap<>();

    public boolean isLinking = false;

    public boolean isPk = false;

    public List<RoomInfo> roomInfoList = new ArrayList<>();

    public Set<Integer> shownActivityIds = new HashSet<>();

    public int page = 1;

    public HashMap<String, LiveRoomWishAdapter> wishAdapters = new HashMap<>();

    public Map<String, List<Integer>> roomGiftIds = new HashMap<>();

    public List<BannerBean> actionBannerList = new ArrayList<>();

    public List<BannerBean> bannerList = new ArrayList<>();

    public Map<String, LiveTaskImageAdapter> taskAdapterMap = new HashMap<>();

    public String wishRoomId = "";

    public final int heartGiftId;

    public final int freeLoveGiftId;

    public List<LiveWishGiftResponse.LiveWishGiftRecordDto> wishGiftRecords;

    public ViewPager2.OnPageChangeCallback bannerPageChangeCallback;

    public TUILoginListener loginListener;

    public GiftAddListener giftAddListener;

    public List<VerticallyScrollBean> verticallyScrollBeans;

    public Runnable liveStatusTask;

    public Handler handler;

    public ShowLiveAudienceActivity() {
        // These ids also appear as the literals 231 and 718 in shouldShowCombo and
        // onSendGiftSuccess. Changing them here does not change those checks.
        heartGiftId = 231;
        freeLoveGiftId = 718;
        wishGiftRecords = new ArrayList<>();
        bannerPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Page i maps to entry i - 1 of the action banner list. Page 0 and pages past the
                // list report nothing. With 3 banners, pages 1..3 report entries 0..2.
                int index = i - 1;
                if (index >= 0 && index < ShowLiveAudienceActivity.getActionBannerList(ShowLiveAudienceActivity.this).size()) {
                    BannerBean bean = (BannerBean) ShowLiveAudienceActivity.getActionBannerList(ShowLiveAudienceActivity.this)
                            .get(index % ShowLiveAudienceActivity.getActionBannerList(ShowLiveAudienceActivity.this).size());
                    // report each activity banner only once
                    if (!ShowLiveAudienceActivity.getShownActivityIds(ShowLiveAudienceActivity.this).contains(bean.getId())) {
                        // The id is recorded before reporting. shownActivityIds lives as long as
                        // this activity, so each activity id is reported at most once per screen,
                        // even across room changes.
                        ShowLiveAudienceActivity.getShownActivityIds(ShowLiveAudienceActivity.this).add(bean.getId());
                        ArrayMap map = new ArrayMap<>();
                        map.put("activityId", bean.getId());
                        map.put("activityName", bean.getTitle());
                        PointReporter.INSTANCE.report("live_gj_show", map);
                    }
                }
            }
        };
        loginListener = new TUILoginListener() {
            @Override
            public void onKickedOffline() {
                // The shared isShowing flag is cleared before finishing, so it is not left set
                // once this screen is gone.
                Log.e(ShowLiveAudienceActivity.getTag(), "onKickedOffline");
                LiveConstants.isShowing = false;
                ShowLiveAudienceActivity.this.finish();
            }
        };
        giftAddListener = new GiftAddListener() {
            @Override
            public void onGiftAdded(TUIGiftModel giftModel, String groupId) {
                // Only gifts for this room's IM group are queued for playback. Gifts for other
                // groups are ignored.
                if (groupId.equals(getImGroupId(ShowLiveAudienceActivity.this))) {
                    getGiftPlayView(ShowLiveAudienceActivity.this).addVideo(giftModel);
                }
            }

            @Override
            public void onGiftAddedFinished() {}
        };
        verticallyScrollBeans = new ArrayList<>();
        liveStatusTask = new Runnable() {
            @Override
            public void run() {
                // The status is queried only while this screen is on top and the app is in the
                // foreground. Otherwise the check is posted again 60 s later, so it is put off
                // rather than dropped.
                if (ActivityUtils.getTopActivity() instanceof ShowLiveAudienceActivity && AppState.isForeground) {
                    ((LiveRoomPresenter) ShowLiveAudienceActivity.presenterOf(ShowLiveAudienceActivity.this))
                            .queryLiveStatus(ShowLiveAudienceActivity.getLiveRoomId(ShowLiveAudienceActivity.this),
                            ShowLiveAudienceActivity.getLiveId(ShowLiveAudienceActivity.this));
                } else {
                    ShowLiveAudienceActivity activity = ShowLiveAudienceActivity.this;
                    activity.scheduleLiveStatusCheck(ShowLiveAudienceActivity.getLiveId(activity));
                }
            }
        };
        // The no-argument Handler binds to the looper of the constructing thread, so the status
        // task runs on that thread.
        handler = new Handler();
    }

    /**
     * The link state is reset before the leave report and finish(). This variant does not quit the
     * link mic; quitLinkAndFinish does.
     */
    private void quitAndFinish() {
        setLinkState(0, false);
        LiveRoomHelper.reportLeave(liveId, roomId, 3, false);
        finish();
    }

    /**
     * A wish record with a click URL opens that page and stops. Any other item, or a record
     * without a URL, opens the anchor info unless the tapped view is layoutSet.
     */
    private void onWishClick(Object item, int position, View view) {
        if (item instanceof LiveWishGiftResponse.LiveWishGiftRecordDto) {
            LiveWishGiftResponse.LiveWishGiftRecordDto dto = (LiveWishGiftResponse.LiveWishGiftRecordDto) item;
            if (!StringUtils.isEmpty(dto.getClickUrl())) {
                isWebOpened = true;
                TranslucentWebActivity.launch(this, dto.getClickUrl(), "");
                return;
            }
        }
        if (view.getId() != com.zy.gamapp.R.id.layoutSet) {
            LiveRoomHelper.showAnchorInfo(this, anchorId, liveId, false, 0);
        }
    }

    private void setFloatPosition(float floatX, float floatY) {
        this.floatX = floatX;
        this.floatY = floatY;
    }

    /**
     * Only the height is passed on; the shown flag is not used.
     */
    private void onKeyboardChange(boolean shown, int height) {
        TUIPlayerView view = playerView;
        if (view != null && view.getContainerView() != null) {
            playerView.getContainerView().keyboardChange(height);
        }
    }

    private void quitLinkAndFinish() {
        setLinkState(0, false);
        // micId must already be set by onLinkMicSuccess, and the link mic is quit before the leave
        // is reported.
        LiveRoomHelper.quitLinkMic(this, micId);
        LiveRoomHelper.reportLeave(liveId, roomId, 3, false);
        finish();
    }

    /**
     * Only redirect URLs that start with "http" (this includes https) open a page; any other
     * banner click does nothing. The user, anchor, room and live ids are appended as parameters.
     */
    private void onBannerClick(Object item, int position, View view) {
        BannerBean bean = (BannerBean) item;
        if (bean.getRedirectUrl().startsWith("http")) {
            isWebOpened = true;
            Map<String, String> map = new HashMap<>();
            map.put("myUid", UserInfo.getInstance().getUserId());
            map.put("anchorUid", anchorId);
            map.put("roomId", roomId);
            map.put("liveId", liveId);
            String url = UrlConfig.appendParams(UrlConfig.normalizeUrl(bean.getRedirectUrl()), map);
            LogUtil.d("h5AddId", "live url:" + url);
            TranslucentWebActivity.launchWithSource(this, url, bean.getTitle(), "banner");
        }
    }

    /**
     * Only the first Conf with task id "live_view_task" is applied; later matches are ignored.
     * Every element must be a Conf, or the cast throws.
     */
    private void onTaskConfigLoaded(List list) {
        for (Conf conf : (List<Conf>) list) {
            if (!"live_view_task".equals(conf.getTaskId())) {
                continue;
            }
            ShowAudienceFunctionView view = audienceFunctionView;
            if (view != null) {
                view.setToolsNum(conf.getTaskNum(), conf.getJumpUrl());
            }
            break;
        }
    }

    private void onKeyboardHeightChanged(int height) {
        // A height above 100 px counts as the keyboard being shown. On a 2000 px screen the popup
        // moves to y = 440, i.e. 22 % of the height, and only when its saved floatY is greater
        // than the keyboard height.
        if (height > 100) {
            int y = (int) (ScreenUtils.getScreenHeight() * 0.22);
            if (floatY > height) {
                PopupController popupController = this.popupController;
                if (popupController != null) {
                    // X is the screen width minus 94 dp in every branch.
                    popupController.moveTo(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94.0F), y);
                }
            }
        } else {
            PopupController popupController = this.popupController;
            if (popupController == null) {
                return;
            }
            // A floatY of 0 means no saved position, so the popup falls back to 47 % of the screen
            // height, e.g. 940 on a 2000 px screen.
            if (floatY != 0.0F) {
                popupController.moveTo(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94.0F), (int) floatY);
            } else {
                popupController.moveTo(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94.0F),
                        (int) (ScreenUtils.getScreenHeight() * 0.47));
            }
        }
    }

    /**
     * Each view is destroyed and its field set to null, so a second call skips it. The barrage
     * listener is removed on every call. The page callback is unregistered before the banner is
     * destroyed.
     */
    public final void releaseViews() {
        TUIBarragePresenter.getInstance().removeBarrageListener();
        TUIPlayerView view = playerView;
        if (view != null) {
            view.stopPlay();
            playerView.destroy();
            playerView = null;
        }
        TUIBarrageSendView sendView = barrageSendView;
        if (sendView != null) {
            LiveRoomHelper.unbindSendView(sendView);
            barrageSendView.removeSendClickCallBack();
            barrageSendView = null;
        }
        Banner actionBanner = this.actionBanner;
        if (actionBanner != null) {
            if (actionBanner.getViewPager2() != null) {
                this.actionBanner.getViewPager2().unregisterOnPageChangeCallback(bannerPageChangeCallback);
            }
            this.actionBanner.setOnBannerListener(null);
            this.actionBanner.destroy();
            this.actionBanner = null;
        }
        Banner banner = taskBanner;
        if (banner != null) {
            banner.setOnBannerListener(null);
            taskBanner.destroy();
            taskBanner = null;
        }
        Banner activityBanner = this.activityBanner;
        if (activityBanner != null) {
            activityBanner.setOnBannerListener(null);
            this.activityBanner.destroy();
            this.activityBanner = null;
        }
        TUIBarrageDisplayView displayView = barrageDisplayView;
        if (displayView != null) {
            displayView.destroy();
            barrageDisplayView = null;
        }
        ShowAudienceFunctionView functionView = audienceFunctionView;
        if (functionView != null) {
            functionView.destroy();
            audienceFunctionView = null;
        }
        TUIGiftPlayView giftPlayView = this.giftPlayView;
        if (giftPlayView != null) {
            giftPlayView.removeComboLoop();
            this.giftPlayView.destroy();
            this.giftPlayView = null;
            // The heart and combo counters are reset only when a gift view existed.
            heartCount = 0;
            comboCount = 0;
        }
    }

    @Override
    public void onEnterRoomFailed(int code, String message) {
        // On any failure the play state is reset and playback stops. Codes not handled below leave
        // the screen open.
        playState = 0;
        TUIPlayerView view = playerView;
        if (view != null) {
            view.stopPlay();
        }
        if (code == 10007) {
            Toast.makeText(App.getAppContext(),
                    "\u4f60\u5df2\u88ab\u4e3b\u64ad\u62c9\u9ed1\uff0c\u62c9\u9ed1\u671f\u95f4\u65e0\u6cd5\u8fdb\u5165\u76f4\u64ad\u95f4",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (code == 120009) {
            finish();
        } else if (code == 1008) {
            // currentPosition and currentRoomIndex must both point at the failed room. The screen
            // closes only when no rooms are left.
            liveAdapter.notifyItemRemoved(currentPosition);
            roomInfoList.remove(currentRoomIndex);
            if (roomInfoList.isEmpty()) {
                ToastUtil.toastShortMessage("\u5f53\u524d\u65e0\u5728\u7ebf\u76f4\u64ad\u95f4");
                finish();
            }
        } else if (code == 1006) {
            // the message carries the live info as JSON
            try {
                // For this code the message is parsed as LiveInfoResponse. If parsing fails, the
                // raw message is shown and the screen closes.
                LiveInfoResponse response = GsonUtils.fromJson(message, LiveInfoResponse.class);
                anchorNickname = response.nickName;
                anchorCoverUrl = response.liveCoverUrl;
                anchorExpLevel = response.expLevel;
                anchorAge = response.age;
                anchorGender = response.userGender;
                // Playback restarts with the anchor fields refreshed from the parsed response.
                startPlay(null);
            } catch (Exception e) {
                ToastUtil.toastShortMessage(message);
                finish();
            }
        }
    }

    @Override
    public void onFollowStatusResult(String userId, int status) {
        if (userId.equals(anchorId)) {
            // A status of 1 means followed. If the user is both the anchor and the PK user, both
            // views are updated.
            isFollowed = status == 1;
            audienceFunctionView.setIsLike(status == 1, followCount);
        }
        if (userId.equals(pkUserId)) {
            audienceFunctionView.updatePkFollow(status == 1);
        }
        // The follow timer is cancelled for every result, whichever user it concerns.
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey(followTimerKey);
    }

    /**
     * Returns whether the combo view is shown. Combo sends always show it. Gifts 181 and 718 never
     * do. Other gifts show it only when specialEffects is 0. A false result also resets
     * comboCount.
     */
    public boolean shouldShowCombo(boolean isCombo, int giftId, int specialEffects) {
        if (isCombo) {
            return true;
        }
        if (giftId != 181 && giftId != 718) {
            if (specialEffects == 0) {
                return true;
            }
            comboCount = 0;
            return false;
        }
        comboCount = 0;
        return false;
    }

    public final void onBackAction() {
        // An active link takes priority over quick exit, so a linked audience member always sees
        // the quit-link dialog first.
        if (isLinking && !isFinishing()) {
            showQuitLinkDialog();
            return;
        }
        if (isQuickExit) {
            LiveRoomHelper.reportLeave(liveId, roomId, 3, false);
            finish();
            return;
        }
        showExitDialog();
    }

    @Override
    public void onLinkMicSuccess(LiveLinkResponse response) {
        micId = response.getMicId();
        playerView.setLinkClick(response.getRtcPlayUrl(), response.getToRtcPlayUrl(), response.getLivePushUrl(),
                response.getMicId(), audienceFunctionView.getLinkView());
    }

    @Override
    public void scheduleLiveStatusCheck(String liveId) {
        if (handler == null) {
            handler = new Handler();
        }
        // Each call posts liveStatusTask with a fixed 60 s delay. The handler is recreated if it
        // has been cleared.
        handler.postDelayed(liveStatusTask, 60000L);
    }

    @Override
    public void onSendGiftSuccess(GiftListBean bean, String toUserId, String message, int giftNumber, int balance, boolean isCombo, boolean isProp) {
        // The count is added before shouldShowCombo, which may reset it. Sending 5 of a gift with
        // special effects adds 5, and then comboCount becomes 0.
        comboCount += giftNumber;
        TUIGiftModel model = new TUIGiftModel();
        model.mp4Path = GiftResourceHelper.getInstance().getMp4Path(App.getInstance());
        model.md5Key = bean.getMd5Key();
        model.userName = anchorNickname;
        // The gift id is stored as a string, e.g. 231 becomes "231".
        model.giftId = "" + bean.getId();
        model.headUrl = UserInfo.getInstance().getAvatar();
        model.giftName = bean.getTitle();
        model.staticImgUrl = bean.getStaticImgUrl();
        model.effectImgUrl = bean.getEffectImgUrl();
        model.giftNumber = giftNumber;
        model.diamond = bean.getDiamond();
        model.effectType = bean.getEffectType();
        model.isProp = isProp;
        model.giftFunction = bean.getGiftFunction();
        model.comboTriggerCount = bean.getComboTriggerCount();
        model.toUserId = toUserId;
        if (shouldShowCombo(isCombo, bean.getId(), bean.getSpecialEffects())) {
            Log.d(TAG, "sendLiveGiftSuccess: " + bean.getId());
            giftPlayView.showComboClickView(model, isCombo);
        } else {
            // Clearing comboGiftId ends any combo being tracked for the previous gift.
            comboGiftId = null;
        }
        // The balance returned by the send replaces the shown balance.
        updateBalance(balance);
        // Only a non-prop heart gift (231) adds a heart. Any other send, including a prop heart,
        // resets heartCount to 0.
        if (bean.getId() == 231 && !isProp) {
            audienceFunctionView.addHeartView();
        } else {
            heartCount = 0;
        }
        // A non-prop free-love gift (718) uses up the free gift and also adds a heart, after the
        // reset above.
        if (bean.getId() == 718 && !isProp) {
            audienceFunctionView.showFreeGiftNumberView(isFreeGiftShown);
            hasFreeGift = false;
            audienceFunctionView.addHeartView();
        }
    }
}
