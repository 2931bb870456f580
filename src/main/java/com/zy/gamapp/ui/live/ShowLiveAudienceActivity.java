/*
 * Runs a viewer's live room screen as a vertical pager of RoomInfo rows. Selecting a row
 * (startPlayAt) takes that row's player and function view, starts its stream, swaps the IM room
 * through RoomService and asks LiveRoomPresenter for the live info. Data then arrives three ways:
 * presenter callbacks such as showLiveInfo and showGiftResource, IM group attributes routed into
 * showExtraInfo, and EventBus events handled by the @Subscribe methods. Gift state lives in a
 * cached GiftResourceResponse whose data JSON is rewritten after each change made here. PK and
 * free-gift countdowns share the TimerDispatchHelper singleton under fixed keys such as "pk_time"
 * and "pk_time_thank", and roomId, set only in startPlayAt and the exitLiveRoom callback, decides
 * which callbacks are accepted.
 */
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
import config.AppState;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.dialogs.FirstChargeBagDialog;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.GiftResourceHelper;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.network.WebUrlUtils;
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
import floatwindow.PopupController;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.zy.gamapp.ui.chat.chat.BackpackFragment;
import com.zy.gamapp.ui.chat.chat.VipKnapsackFragment;
import com.zy.gamapp.ui.live.bean.PlayBill;
import com.zy.gamapp.ui.live.fragment.FansGiftFragment;
import com.zy.gamapp.ui.live.fragment.LiveGiftFragment;
import com.zy.gamapp.utils.AppUtils;
import com.zy.gamapp.network.ApiUrl;
import callback.LiveCallback;
import callback.DialogCallback;
import callback.DialogCallbackUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.simple.SimpleChatBottomSheetFragment;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.qcloud.tuikit.tuigift.listener.OnComboClickListener;
import com.tencent.qcloud.tuikit.tuigift.listener.OnFunctionListener;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.LinkInviteDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.ui.live.dialog.LivePlaybillDialog;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.PermissionHelper;
import kotlin.Unit;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import floatwindow.FloatWindowHelper;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.blankj.utilcode.util.ToastUtils;
import com.dq.livemessage.ImageSpanCacheInstance;
import com.tencent.liteav.showlive.model.services.room.im.impl.IMRoomManager;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean.LivePKPlayConfig;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean.LiveUserDto;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.zy.gamapp.base.LiveRequestCallback;
import com.zy.gamapp.business.GiftWrapper;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import me.jessyan.autosize.AutoSizeCompat;
import app.chat.ChatRoomType;
import com.zy.gamapp.utils.CommonUtils;
import androidx.lifecycle.ViewModelProvider;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.zy.gamapp.model.responseBean.BannerResponse;
import android.graphics.Color;
import android.view.Gravity;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.banner.transformer.AlphaPageTransformer;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.family.affinity.MyAffinityAndPlaymateDialogFragment;
import bannerlistener.OnBannerListener;
import listener.PageChangeListener;
import livedialog.LeaveConnectListener;
import livedialog.ExitRoomListener;
import floating.LiveWindowHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.AffinityRelationRecord;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel;
import com.tencent.qcloud.tuikit.tuiplayer.view.ITUIPlayerView;
import com.zy.gamapp.family.affinity.AffinityUtils;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import java.util.Arrays;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import loadmore.LiveLoadMoreView;
import org.greenrobot.eventbus.ThreadMode;
import com.tencent.liteav.showlive.model.services.RoomService;
import com.tencent.qcloud.tuicore.model.DecorateResourceSimple;
import com.tencent.qcloud.tuikit.tuibarrage.model.HtmlModel;
import com.zy.gamlib.base.constant.AppRuntimeKt;
import kotlin.jvm.functions.Function2;
import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import app.url.UrlSpanHandler;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;
import com.zy.gamapp.model.responseBean.BGMResponse;
import com.zy.gamapp.ui.live.bean.LinkUserResponse;
import com.zy.gamapp.ui.live.bean.LiveLevelUpResponse;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.ui.live.bean.LivePkHistoryResponse;
import com.zy.gamapp.ui.live.bean.LivePkSettingResponse;
import com.zy.gamapp.ui.live.bean.UserLiveRoomInfo;

/**
 * 直播间观众页面
 * 继承自 BaseActivity
 *
 * Audience screen for a live room. It receives the LiveRoomView callbacks from LiveRoomPresenter
 * and owns the player, barrage, banner, gift and popup views that releaseViews() tears down.
 *
 * Audience screen for a live room. Each recycler page holds its own player view and function view;
 * startPlayAt binds the activity's fields to whichever page is at a given position.
 *
 * Audience side of a live room. It applies live info, fan-group, banner and gift updates from the
 * presenter to the player and the function view.
 *
 * Audience side of a live room. It keeps per-room state (PK, banners, wish gifts, gift list JSON)
 * and hands network work to LiveRoomPresenter. Fields keyed by roomId must be read after roomId is
 * set.
 */
public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter> implements LiveRoomView {
    public static final int DEFAULT_STATE = 1;

    /**
     * Mode handed to presenter.startPushLive for an ordinary viewer. startPlayAt, reloadLiveData
     * and the exitLiveRoom callback pass 3 instead when isFloat is set, and the network listener
     * and the empty-stream path pass 3 directly.
     */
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

    /**
     * Stream URL of the playing room. showLiveInfo compares the server's livePlayUrl with it and
     * binds the row again when they differ.
     */
    public String playUrl = "";

    /**
     * Id of the current broadcast. leaveLive and onDestroy set it back to empty, and the free-gift
     * and combo senders return early while it is empty. handleGiftEvent parses it with
     * Long.parseLong, and any parse error there is caught.
     */
    public String liveId = "";

    /**
     * When true and no link is active, onBackAction ends the live session and closes without
     * asking.
     */
    public boolean isQuickExit = false;

    public Map<String, Boolean> followMap = new HashMap<>();

    /**
     * Whether the viewer is linked with the anchor. setLinkState and the player's link start and
     * stop events set it, and while it is true onBackAction asks through showLeaveConnectDialog
     * before leaving.
     */
    public boolean isLinking = false;

    /**
     * Cleared when the PK thank countdown ends.
     */
    public boolean isPk = false;

    /**
     * Rows of the vertical pager, indexed by page position. It starts with the one room built from
     * the intent in onCreate, and showRoomInfo later reassigns it to whatever
     * liveAdapter.getData() returns.
     */
    public List<RoomInfo> roomInfoList = new ArrayList<>();

    /**
     * Banner ids the page-change callback has already reported, so each activity banner's show
     * event goes out once per screen.
     */
    public Set<Integer> shownActivityIds = new HashSet<>();

    public int page = 1;

    public HashMap<String, LiveRoomWishAdapter> wishAdapters = new HashMap<>();

    public Map<String, List<Integer>> roomGiftIds = new HashMap<>();

    /**
     * Read by bannerPageChangeCallback to map a selected page to a BannerBean.
     */
    public List<BannerBean> actionBannerList = new ArrayList<>();

    /**
     * Action-banner rows from onBannerResponse, shown through taskImageAdapter. setupActionBanner
     * hides the banner while the list is empty, and the recharge event removes the first-charge
     * rows.
     */
    public List<BannerBean> bannerList = new ArrayList<>();

    public Map<String, LiveTaskImageAdapter> taskAdapterMap = new HashMap<>();

    public String wishRoomId = "";

    /**
     * 231 once the constructor runs, the same id that onSendGiftSuccess and sendFreeGift use for
     * the heart gift.
     */
    public final int heartGiftId;

    /**
     * 718 once the constructor runs, and copied into FREE_GIFT_ID. onSendGiftSuccess and
     * sendFreeGift use the same literal for the free gift, and shouldShowCombo keeps it out of
     * combos.
     */
    public final int freeLoveGiftId;

    /**
     * Backing list of wishAdapter. initWishBanner clears it for each entered room, and
     * showLiveInfo appends the gift-exhibit record to it.
     */
    public List<LiveWishGiftResponse.LiveWishGiftRecordDto> wishGiftRecords;

    public ViewPager2.OnPageChangeCallback bannerPageChangeCallback;

    public TUILoginListener loginListener;

    public GiftAddListener giftAddListener;

    /**
     * One list reused by updatePopularityRank, which clears and refills it before handing it to
     * the function view.
     */
    public List<VerticallyScrollBean> verticallyScrollBeans;

    /**
     * Posted by scheduleLiveStatusCheck. When it runs with this screen on top and the app in the
     * foreground, it reports the watch once and does not repost itself; otherwise it schedules
     * another check a minute later.
     */
    public Runnable liveStatusTask;

    /**
     * Recreated by scheduleLiveStatusCheck if onDestroy has nulled it.
     */
    public Handler handler;

    /**
     * Sets the final gift ids and the request code, then builds the banner callback, login
     * listener, gift listener and status task once. Each of them captures this activity and reads
     * its fields at the moment it runs, not at construction.
     */
    public ShowLiveAudienceActivity() {
        heartGiftId = 231;
        freeLoveGiftId = 718;
        FREE_GIFT_ID = freeLoveGiftId; // the same free heart gift
        requestCode = 1001; // the request onActivityResult answers
        wishGiftRecords = new ArrayList<>();
        bannerPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Page i maps to list index i - 1, so page 0 and pages past the list are skipped.
                // With three banners, pages 1 to 3 report indexes 0 to 2 and page 4 reports
                // nothing. Since index is already below the size, the modulo below leaves it
                // unchanged.
                int index = i - 1;
                if (index >= 0 && index < ShowLiveAudienceActivity.getActionBannerList(ShowLiveAudienceActivity.this).size()) {
                    BannerBean bean = (BannerBean) ShowLiveAudienceActivity.getActionBannerList(ShowLiveAudienceActivity.this)
                            .get(index % ShowLiveAudienceActivity.getActionBannerList(ShowLiveAudienceActivity.this).size());
                    // report each activity banner only once
                    if (!ShowLiveAudienceActivity.getShownActivityIds(ShowLiveAudienceActivity.this).contains(bean.getId())) {
                        ShowLiveAudienceActivity.getShownActivityIds(ShowLiveAudienceActivity.this).add(bean.getId());
                        ArrayMap map = new ArrayMap<>();
                        map.put("activityId", bean.getId());
                        map.put("activityName", bean.getTitle());
                        PointReporter.INSTANCE.trackPoint("live_gj_show", map);
                    }
                }
            }
        };
        // When the login is kicked offline, LiveConstants.isShowing is cleared and the room
        // closes, and finish() then runs the usual teardown.
        loginListener = new TUILoginListener() {
            @Override
            public void onKickedOffline() {
                Log.e(ShowLiveAudienceActivity.getTag(), "onKickedOffline");
                LiveConstants.isShowing = false;
                ShowLiveAudienceActivity.this.finish();
            }
        };
        giftAddListener = new GiftAddListener() {
            @Override
            public void onGiftAdded(TUIGiftModel giftModel, String groupId) {
                // Only gifts for the group in roomId are queued on the gift player; gifts for
                // other groups are dropped.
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
                // Reports only when this screen is the top activity and AppState marks the app as
                // foreground. A background run waits another minute instead of reporting.
                if (ActivityUtils.getTopActivity() instanceof ShowLiveAudienceActivity && AppState.isForeground) {
                    ((LiveRoomPresenter) ShowLiveAudienceActivity.presenterOf(ShowLiveAudienceActivity.this))
                            .reportWatchLive(ShowLiveAudienceActivity.getLiveRoomId(ShowLiveAudienceActivity.this),
                            ShowLiveAudienceActivity.getLiveId(ShowLiveAudienceActivity.this));
                } else {
                    ShowLiveAudienceActivity activity = ShowLiveAudienceActivity.this;
                    activity.scheduleLiveStatusCheck(ShowLiveAudienceActivity.getLiveId(activity));
                }
            }
        };
        // Created on the thread that constructs the activity, so posted checks run on that
        // thread's looper.
        handler = new Handler();
    }

    /**
     * Leaves without cancelling a link. The link state goes back to 0 and not linked, the
     * presenter ends the session with type 3, and finish() runs the teardown.
     */
    public void quitAndFinish() {
        setLinkState(0, false);
        presenter.endLive(liveId, roomId, 3, false);
        finish();
    }

    /**
     * Wish-banner click. A wish record with a click URL opens it in a translucent web page and
     * marks isWebOpened. Anything else opens the wish-gift dialog, except clicks on the layoutSet
     * view.
     */
    private void onWishClick(Object item, int position, View view) {
        if (item instanceof LiveWishGiftResponse.LiveWishGiftRecordDto) {
            LiveWishGiftResponse.LiveWishGiftRecordDto dto = (LiveWishGiftResponse.LiveWishGiftRecordDto) item;
            if (!StringUtils.isEmpty(dto.getClickUrl())) {
                isWebOpened = true;
                TranslucentWebActivity.start(this, dto.getClickUrl(), "");
                return;
            }
        }
        if (view.getId() != com.zy.gamapp.R.id.layoutSet) {
            presenter.showWishGiftDialog(this, anchorId, liveId, false, 0);
        }
    }

    /**
     * Called from the popup's position listener in showFloatWindow. onKeyboardHeightChanged reads
     * floatY to decide where to put the popup back.
     */
    private void setFloatPosition(float floatX, float floatY) {
        this.floatX = floatX;
        this.floatY = floatY;
    }

    /**
     * Barrage keyboard callback. It passes the keyboard height to the player's container view, and
     * it is skipped while no row is bound.
     */
    private void onKeyboardChange(boolean shown, int height) {
        TUIPlayerView view = playerView;
        if (view != null && view.getContainerView() != null) {
            playerView.getContainerView().keyboardChange(height);
        }
    }

    /**
     * Like quitAndFinish, but it first asks the presenter to cancel the link with micId, the id
     * stored by onLinkMicSuccess.
     */
    public void quitLinkAndFinish() {
        setLinkState(0, false);
        presenter.cancelLinkMic(this, micId);
        presenter.endLive(liveId, roomId, 3, false);
        finish();
    }

    /**
     * Action-banner click. Only redirect URLs starting with http are handled: the page opens with
     * myUid, anchorUid, roomId and liveId appended as query parameters, and isWebOpened is set.
     * Other redirects do nothing here.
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
            String url = WebUrlUtils.appendQueryParams(WebUrlUtils.resolveRedirectUrl(bean.getRedirectUrl()), map);
            LogUtil.d("h5AddId", "live url:" + url);
            TranslucentWebActivity.start(this, url, bean.getTitle(), "banner");
        }
    }

    /**
     * Observer of chatSquareViewModel's tool counts, registered in onCreate. The first Conf whose
     * task id is live_view_task sets the function view's tool badge and jump URL. The loop stops
     * there, and a list without that task changes nothing.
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

    /**
     * Moves the barrage popup (barrageBinder) around the soft keyboard, keeping x at screen width
     * less 94 dp. A height above 100 px counts as open: if the stored y is greater than the
     * keyboard height, the popup moves to 22% of the screen height. On close it returns to the
     * stored y, or to 47% when none was stored. Example: 2000 px screen, 800 px keyboard and
     * floatY 900 give y 440, and closing goes back to 900.
     */
    private void onKeyboardHeightChanged(int height) {
        if (height > 100) {
            int y = (int) (ScreenUtils.getScreenHeight() * 0.22);
            if (floatY > height) {
                PopupController popupController = this.barrageBinder;
                if (popupController != null) {
                    popupController.updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94.0F), y);
                }
            }
        } else {
            PopupController popupController = this.barrageBinder;
            if (popupController == null) {
                return;
            }
            if (floatY != 0.0F) {
                popupController.updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94.0F), (int) floatY);
            } else {
                popupController.updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94.0F),
                        (int) (ScreenUtils.getScreenHeight() * 0.47));
            }
        }
    }

    /**
     * Tears down the row-bound views in a fixed order. The player is stopped before it is
     * destroyed, banner listeners are cleared before each banner is released, and every block
     * nulls its field. finish() and onDestroy both call it, and the second call finds the fields
     * null and skips them.
     */
    public final void releaseViews() {
        // The shared barrage presenter drops its listener first, so no message reaches the views
        // destroyed below.
        TUIBarragePresenter.getInstance().removeBarrageListener();
        TUIPlayerView view = playerView;
        if (view != null) {
            view.stopPlay();
            playerView.destroy();
            playerView = null;
        }
        TUIBarrageSendView sendView = barrageSendView;
        if (sendView != null) {
            presenter.removeBarrageListener(sendView);
            barrageSendView.removeSendClickCallBack();
            barrageSendView = null;
        }
        Banner actionBanner = this.actionBanner;
        if (actionBanner != null) {
            if (actionBanner.getViewPager2() != null) {
                this.actionBanner.getViewPager2().unregisterOnPageChangeCallback(bannerPageChangeCallback);
            }
            this.actionBanner.setOnBannerListener(null);
            this.actionBanner.release();
            this.actionBanner = null;
        }
        Banner banner = taskBanner;
        if (banner != null) {
            banner.setOnBannerListener(null);
            taskBanner.release();
            taskBanner = null;
        }
        Banner activityBanner = this.activityBanner;
        if (activityBanner != null) {
            activityBanner.setOnBannerListener(null);
            this.activityBanner.release();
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
            // The combo counters are reset only when a gift view existed to clear.
            heartCount = 0;
            comboCount = 0;
        }
    }

    @Override
    public void onEnterRoomFailed(int code, String message) {
        // Any failure marks playback stopped and halts the stream before the code is checked.
        // Codes not listed below do nothing more.
        playState = 0;
        TUIPlayerView view = playerView;
        if (view != null) {
            view.stopPlay();
        }
        // 10007 is also the code applyEnterRoom forwards, with a null message. It shows a toast
        // and closes.
        if (code == 10007) {
            Toast.makeText(App.getAppContext(),
                    "\u4f60\u5df2\u88ab\u4e3b\u64ad\u62c9\u9ed1\uff0c\u62c9\u9ed1\u671f\u95f4\u65e0\u6cd5\u8fdb\u5165\u76f4\u64ad\u95f4",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (code == 120009) {
            // 120009 closes the screen without a message.
            finish();
        } else if (code == 1008) {
            // currentPosition must point at the failed room. The screen
            // closes only when no rooms are left.
            roomInfoList.remove(currentPosition);
            liveAdapter.notifyItemRemoved(currentPosition);
            // Once the last room is gone, a short toast is shown and the screen closes.
            if (roomInfoList.isEmpty()) {
                ToastUtil.toastShortMessage("\u5f53\u524d\u65e0\u5728\u7ebf\u76f4\u64ad\u95f4");
                finish();
            }
        } else if (code == 1006) {
            // the message carries the live info as JSON
            try {
                // A null parse result throws on the first field read and lands in the same catch
                // as malformed JSON.
                LiveInfoResponse response = GsonUtils.fromJson(message, LiveInfoResponse.class);
                anchorNickname = response.nickName;
                anchorCoverUrl = response.liveCoverUrl;
                anchorExpLevel = response.expLevel;
                anchorAge = response.age;
                anchorGender = response.userGender;
                // The same row is bound again with the anchor details taken from the message.
                startPlayAt(currentPosition);
            } catch (Exception e) {
                // When the data cannot be parsed, the message text itself is shown before the
                // screen closes.
                ToastUtil.toastShortMessage(message);
                finish();
            }
        }
    }

    /**
     * Follow result for any user. For the anchor it updates anchorFollowed and the like button,
     * and for the PK partner the PK follow button. The timer under followTimerKey is cancelled in
     * every case.
     */
    @Override
    public void onFollowStatusResult(String userId, int status) {
        if (userId.equals(anchorId)) {
            anchorFollowed = status == 1;
            audienceFunctionView.setIsLike(status == 1, followCount);
        }
        if (userId.equals(pkUserId)) {
            audienceFunctionView.updatePkFollow(status == 1);
        }
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey(followTimerKey);
    }

    /**
     * Decides whether a sent gift keeps the combo button. A combo send always does. Without
     * isCombo, gifts 181 and 718 never do, and any other gift does only when it has no special
     * effects. Each refusal also zeroes comboCount. Example: giftId 5 with specialEffects 0
     * returns true; with 2 it returns false and resets the count.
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

    /**
     * Back and close both take this order. An active link asks first through the leave-connect
     * dialog, isQuickExit leaves at once, and otherwise the exit dialog asks. The finishing check
     * keeps a dialog from opening while the screen is closing.
     */
    public final void onBackAction() {
        if (isLinking && !isFinishing()) {
            showLeaveConnectDialog();
            return;
        }
        if (isQuickExit) {
            presenter.endLive(liveId, roomId, 3, false);
            finish();
            return;
        }
        showExitRoomDialog();
    }

    /**
     * Stores the link id that quitLinkAndFinish cancels with. It hands the player the RTC play
     * URLs, the push URL and the function view's link button.
     */
    @Override
    public void onLinkMicSuccess(LiveLinkResponse response) {
        micId = response.getMicId();
        playerView.setLinkClick(response.getRtcPlayUrl(), response.getToRtcPlayUrl(), response.getLivePushUrl(),
                response.getMicId(), audienceFunctionView.getLinkView());
    }

    /**
     * Posts liveStatusTask one minute ahead, recreating the handler if onDestroy removed it. Each
     * call posts another run, and showLiveInfo calls this on every accepted response.
     */
    @Override
    public void scheduleLiveStatusCheck(String liveId) {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(liveStatusTask, 60000L);
    }

    @Override
    public void onSendGiftSuccess(GiftListBean bean, String toUserId, String message, int giftNumber, int balance, boolean isCombo, boolean isProp) {
        // comboCount accumulates across sends until a non-combo gift, moneyNotEnough or a combo
        // finish resets it.
        comboCount += giftNumber;
        TUIGiftModel model = new TUIGiftModel();
        model.mp4Path = GiftResourceHelper.getInstance().initFilesVapDir(App.getInstance());
        model.md5Key = bean.getMd5Key();
        model.userName = anchorNickname;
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
        // Combo-capable gifts show the combo click button. Others clear comboGiftId so no combo
        // continues with them.
        if (shouldShowCombo(isCombo, bean.getId(), bean.getSpecialEffects())) {
            Log.d(TAG, "sendLiveGiftSuccess: " + bean.getId());
            giftPlayView.showComboClickView(model, isCombo);
        } else {
            comboGiftId = null;
        }
        // The balance from the send result is written into the cached gift JSON.
        updateGiftDiamond(balance);
        // A heart (231) sent as a normal gift adds a floating heart; any other gift resets
        // heartCount.
        if (bean.getId() == 231 && !isProp) {
            audienceFunctionView.addHeartView();
        } else {
            heartCount = 0;
        }
        // The free gift (718) shows or hides the free-count badge by isFreeGiftShown, clears
        // hasFreeGift and also adds a heart.
        if (bean.getId() == 718 && !isProp) {
            audienceFunctionView.showFreeGiftNumberView(isFreeGiftShown);
            hasFreeGift = false;
            audienceFunctionView.addHeartView();
        }
    }

    public ShowAudienceFunctionView mAudienceFunctionView;

    /**
     * Gift resource cached by showGiftResource. The gift panel's tabs receive it, and the
     * free-count, diamond and wish-flag updates write back into its data JSON.
     */
    public GiftResourceResponse giftResponse;
    /**
     * Whether the viewer follows the anchor; leaveLive passes it to AnchorLeaveActivity.
     */
    public boolean anchorFollowed;
    public int age;
    /**
     * Run-once guard of leaveLive. Once it is set, showFreeLoveGift opens nothing either.
     */
    public boolean freeLoveDisabled = false;

    /**
     * Anchor view for the barrage popup built in showFloatWindow.
     */
    public LinearLayout bannerLinearLayout;

    public int roomType;
    /**
     * Created once by showFloatWindow, moved by onKeyboardHeightChanged and released in onDestroy.
     */
    public PopupController barrageBinder; //弹窗
    public float dragOffsetY;
    public float dragOffsetX;

    public int pageNum;

    /**
     * Wish adapters by room id, filled by initWishBanner. refreshWishList looks up the adapter
     * with the group id it receives from showExtraInfo.
     */
    public HashMap<String, LiveRoomWishAdapter> wishAdapterMap = new HashMap<>();

    public SmartRefreshLayout refreshLayout;
    /**
     * Wish gift ids by room, written by putWishGiftIds. refreshWishGifts and the gift panel's fans
     * tab read the entry for roomId.
     */
    public Map<String, List<Integer>> giftIdsMap = new HashMap<>();
    /**
     * Gift-exhibit record from the last showLiveInfo. refreshWishList appends it when the group
     * attribute carries no exhibit.
     */
    public LiveWishGiftResponse.LiveWishGiftRecordDto wishGiftRecord;

    /**
     * Rebuilds the wish banner rows for one room. The first argument is the room key, the second
     * the wish attribute JSON and the third the gift-exhibit JSON. The wish ids are stored before
     * the exhibit row is added, so the exhibit gift is not flagged as a wish. Without an adapter
     * under that key, only the id map changes.
     */
    public final void refreshWishList(String myRecords, String myRecord, String lastGiftRecord) {
        List<LiveWishGiftResponse.LiveWishGiftRecordDto> newWishGiftRecords = new ArrayList<>();
        if (!TextUtils.isEmpty(myRecord)) {
            LiveWishGiftResponse.WishRecord wishRecord = GsonUtils.fromJson(myRecord, LiveWishGiftResponse.WishRecord.class);

            if (wishRecord != null && wishRecord.getLiveWishGiftRecordList() != null
                    && !wishRecord.getLiveWishGiftRecordList().isEmpty()) {
                newWishGiftRecords.addAll(wishRecord.getLiveWishGiftRecordList());
            }
        }

        putWishGiftIds(newWishGiftRecords, myRecords);
        // A fresh exhibit from the attribute takes precedence; without one, the cached record from
        // showLiveInfo is appended instead.
        if (!TextUtils.isEmpty(lastGiftRecord)) {
            LiveWishGiftResponse.LiveWishGiftRecordDto wishGiftRecordDto = GsonUtils.fromJson(lastGiftRecord, LiveWishGiftResponse.LiveWishGiftRecordDto.class);
            if (wishGiftRecordDto != null) {
                newWishGiftRecords.add(wishGiftRecordDto);
            }

        } else {
            if (wishGiftRecord != null) {
                List<LiveWishGiftResponse.LiveWishGiftRecordDto> wishGiftRecordDtos = new ArrayList<>();
                wishGiftRecordDtos.add(wishGiftRecord);
                newWishGiftRecords.addAll(wishGiftRecordDtos);
            }

        }

        if (wishAdapterMap.get(myRecords)!=null){
            wishAdapterMap.get(myRecords).setDatas(newWishGiftRecords);
            wishAdapterMap.get(myRecords).notifyDataSetChanged();
        }

    }


    /**
     * Releases the row views and clears freeLoveWaiting.
     */
    public final void resetFreeLove(int freeNum) {
        releaseViews();

        freeLoveWaiting = false;
    }

    /**
     * 扣减礼物免费数量并更新缓存的礼物数据
     */
    public void updateGiftFreeNum(GiftListBean newBean, int costCount) {
        // Without a cached gift list there is nothing to update. giftSending is cleared on this
        // path, as on every other path out of the method.
        if (null == giftResponse ||
                null == giftResponse.getResponseBean().getGiftList() ||
                giftResponse.getResponseBean().getGiftList().isEmpty()) {
            giftSending = false;
            return;
        }
        //原始数据
        List<GiftListBean> oldList = giftResponse.getResponseBean().getGiftList();

        //查找原下标
        int index = -1;
        // Gifts are matched by id, and newBean later replaces the cached entry at that index.
        for (int i = 0; i < oldList.size(); i++) {
            if (oldList.get(i).getId() == newBean.getId()) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            giftSending = false;
            return;
        }

        //当前礼物 免费数量
        int freeNum = newBean.getFreeNum();
        // Only gifts with a default free count of at least 3 are counted. The countdown start is
        // stamped when the count is below the default and no countdown is recorded, and the
        // remainder is clamped at zero. Example: free 2, default 5 and cost 3 give 0, with a start
        // time of now.
        int defaultFreeNum = newBean.getDefaultFreeNum();
        //免费数量少于默认数量且未开始倒计时时, 开始倒计时
        if (defaultFreeNum >= 3) {
            if (newBean.getCountdownEnd() == 0 && freeNum < defaultFreeNum) {
                newBean.setCountdownEnd(System.currentTimeMillis());
            }
            int afterFree = freeNum - costCount;  // 剩余 = 免费数量 - 消耗
            newBean.setFreeNum(afterFree > 0 ? afterFree : 0);
        }

        //替换 缓存数据
        GiftResourceResponse newResponseBean = giftResponse.getResponseBean();
        List<GiftListBean> newList = newResponseBean.getGiftList();
        newList.set(index, newBean);
        newResponseBean.setGiftList(newList);
        // The edited bean is serialized back into the wrapper's data JSON, so whatever reads that
        // data sees the new count.
        String data = GsonUtils.toJson(newResponseBean);
        giftResponse.setData(data);

        giftSending = false;
    }

    /**
     * Scene-2 gift events for this broadcast open the gift panel with that gift preselected, using
     * a bean that carries only the id. Other scenes are ignored, and an event for another live
     * returns. Errors, including a liveId that cannot be parsed, are caught and logged.
     */
    public final void handleGiftEvent(MessageGiftEvent messageGiftEvent) {
        if (null == messageGiftEvent) {
            return;
        }
        try {
            if (messageGiftEvent.getScen() == 2) {
                //比对直播间
                if (messageGiftEvent.getCommonId() != Long.parseLong(liveId)) {
                    return;
                }
                //礼物id
                String giftId = messageGiftEvent.getGiftId() + "";
                GiftListBean newBean = new GiftListBean();
                newBean.setId(AppUtils.parseIntOrZero(giftId));

                showCurrentLiveContent(newBean, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A scene-2 gift event of this room, with its gift's details fetched: the panel opens on that gift. */
    public static void handleGiftEvent(ShowLiveAudienceActivity activity, MessageGiftEvent event, GiftListBean gift) {
        if (gift == null || event.getCommonId() != CommonUtils.parseIntOrZero(activity.liveId)) {
            return;
        }
        activity.showCurrentLiveContent(gift, null, false);
    }

    /**
     * 群组赠送礼物
     */
    public final void sendGroupGift(MessageGiftEvent messageGiftEvent, GiftListBean giftListBean) {
        // Without a room there is no one to send to. Otherwise the gift is played and sent once,
        // to anchorId in roomId, as a normal gift.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        //展示礼物动画 --  从消息群组发送
        playGiftAnimation(giftListBean, anchorId, roomId, 1, false);
    }

    /**
     * 显示礼物与背包弹窗
     */
    public final void showGiftDialog2(GiftListBean mItem, PlayBill item,
                                 boolean isFan, String roomId, String msg,
                                 String anchorNickname, boolean isShowFanLevelTip) {
        //初始化心愿单
        refreshWishGifts();

        // The chat info takes the roomId argument, which onLinkAnchorInfo fills with the linked
        // anchor's id. The fans gift ids below still use this.roomId.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setLiveId(liveId);
        chatInfo.setId(roomId);
        // A new dialog is built for every opening. Its dismiss listener clears the field, so
        // finish() dismisses only a panel that is still open.
        giftDialog = new GiftAndBackpackDialog(ShowLiveAudienceActivity.this);
        giftDialog.addFragmentTab(LiveGiftFragment.class.getSimpleName(), "热门");
        giftDialog.addFragmentTab(BackpackFragment.class.getSimpleName(), "背包");
        giftDialog.addFragmentTab(VipKnapsackFragment.class.getSimpleName(),"特权");

        giftDialog.addFragmentTab(FansGiftFragment.class.getSimpleName(), "粉丝"); // 粉丝礼物
        giftDialog.setChatInfo(chatInfo);
        giftDialog.setCanSend(true);
        giftDialog.setPlayBill(item);
        giftDialog.setPageType("2");
        giftDialog.setScene(GiftAndBackpackDialog.SceneType.LIVE);
        giftDialog.setRoomType(roomType);
        giftDialog.setSelectedGift(mItem);
        giftDialog.setFansGiftIds(giftIdsMap.get(this.roomId));
        // All four tabs receive the same cached gift response, whose wish flags refreshWishGifts
        // has just reset.
        giftDialog.setFragmentData(LiveGiftFragment.class.getSimpleName(), giftResponse);
        giftDialog.setFragmentData(BackpackFragment.class.getSimpleName(), giftResponse);

        giftDialog.setFragmentData(VipKnapsackFragment.class.getSimpleName(),giftResponse);

        giftDialog.setFragmentData(FansGiftFragment.class.getSimpleName(), giftResponse);
        // The tip and extra text appear only when asked for. showCurrentLiveContent asks while
        // linkedRoomId is set, and onLinkAnchorInfo always asks.
        if (isShowFanLevelTip) {
            giftDialog.setTipText(msg);
            giftDialog.setShowTip(isShowFanLevelTip);
            giftDialog.setExtraText(anchorNickname);
        }
        //设置是否显示粉丝礼物Tab
        giftDialog.setShowFansTab(isFan);
        //点击礼物按钮
        giftDialog.setOnGiftClickListener(new GiftAndBackpackDialog.OnGiftClickListener() {
            // Plain click: sends one gift straight to the anchor in the current room and live,
            // without the local animation step.
            @Override
            public void onGiftClick(GiftListBean giftListBean, int type) {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                ((LiveRoomPresenter) getPresenterForUser(ShowLiveAudienceActivity.this)).sendGift(ShowLiveAudienceActivity.this, giftListBean,
                        getPusherId(ShowLiveAudienceActivity.this), getRoomId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), 1, 0, false);
            }

            // Click-and-play. It sets playerMuted and derives the effect type: diamond 0 gives 4;
            // otherwise .mp4 gives 1, .svga gives 2 and anything else 0. The gift is then played
            // and sent as a prop gift, with position as the count.
            @Override
            public void onGiftClickAndPlay(GiftListBean giftListBean, int position) {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                setPlayerMuted(ShowLiveAudienceActivity.this, true);

                if (giftListBean.getDiamond() == 0) {
                    giftListBean.setEffectType(4);
                } else {
                    //1 mp4格式;2 svga格式
                    if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".mp4")) {
                        giftListBean.setEffectType(1);
                    } else if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".svga")) {
                        giftListBean.setEffectType(2);
                    } else {
                        giftListBean.setEffectType(0);
                    }
                }
                playGiftAnimation( giftListBean, roomId,
                        getImGroupId(ShowLiveAudienceActivity.this), position, true);
            }

            // Same as the click-and-play path, except that the gift is sent as a normal gift
            // rather than a prop.
            @Override
            public void onGiftClickSilent(GiftListBean giftListBean, int position) {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                setPlayerMuted(ShowLiveAudienceActivity.this, true);
                if (giftListBean.getDiamond() == 0) {
                    giftListBean.setEffectType(4);
                } else {
                    //1 mp4格式;2 svga格式
                    if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".mp4")) {
                        giftListBean.setEffectType(1);
                    } else if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".svga")) {
                        giftListBean.setEffectType(2);
                    } else {
                        giftListBean.setEffectType(0);
                    }
                }
                playGiftAnimation( giftListBean, roomId,
                        getImGroupId(ShowLiveAudienceActivity.this), position, false);
            }
        });
        //关闭弹窗
        giftDialog.setOnGiftDismissListener(new GiftAndBackpackDialog.OnGiftDialogDismissListener() {
            // Choosing a target in the panel opens that user's card.
            @Override
            public void onGiftDialogTargetSelected(String targets) {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                ((LiveRoomPresenter) getPresenterForShare(ShowLiveAudienceActivity.this)).showUserCardDefault(ShowLiveAudienceActivity.this, targets,
                        getLiveCover(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this),
                        getPusherId(ShowLiveAudienceActivity.this));
            }

            @Override
            public void dismiss() {
                // Tells finish() that no panel is open any more.
                setGiftDialog(ShowLiveAudienceActivity.this, null);
            }
        });
        //显示用户粉丝团信息
        giftDialog.setOnGiftPanelListener(new GiftAndBackpackDialog.OnGiftPanelListener() {
            // Fans-group button, branching on fansStatus as returned by getLiveStatus. 0 and 1
            // open the fans-group page, with the last flag true only for 1. 2 opens the join
            // dialog with a span showing the fan level and join days.
            @Override
            public void onFansGroupClick() {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                if (getLiveStatus(ShowLiveAudienceActivity.this) == 0) {
                    ((LiveRoomPresenter) getPresenter2(ShowLiveAudienceActivity.this)).showAudienceFansGroup(ShowLiveAudienceActivity.this, getSupportFragmentManager(),
                            getRoomId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                            getAnchorId(ShowLiveAudienceActivity.this), getLiveCover(ShowLiveAudienceActivity.this), false);
                } else if (getLiveStatus(ShowLiveAudienceActivity.this) == 1) {
                    ((LiveRoomPresenter) getPresenter9(ShowLiveAudienceActivity.this)).showAudienceFansGroup(ShowLiveAudienceActivity.this, getSupportFragmentManager(),
                            getRoomId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                            getAnchorId(ShowLiveAudienceActivity.this), getLiveCover(ShowLiveAudienceActivity.this), true);
                } else if (getLiveStatus(ShowLiveAudienceActivity.this) == 2) {
                    SpannableStringBuilder annotation = ColorTextUtils.setSignalSpanClick("粉丝等级 Lv." + getUserRole(ShowLiveAudienceActivity.this) + "  陪伴天数 " + getAudienceCount(ShowLiveAudienceActivity.this) + "天",
                            "#F64383",14,null,new String[]{"Lv." + getUserRole(ShowLiveAudienceActivity.this), getAudienceCount(ShowLiveAudienceActivity.this) + "天"});

                    ((LiveRoomPresenter) getPresenter5(ShowLiveAudienceActivity.this)).showJoinFansGroupDialog(ShowLiveAudienceActivity.this,
                            getLiveStatus(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                            getRoomId(ShowLiveAudienceActivity.this), null, annotation, getAnchorId(ShowLiveAudienceActivity.this));
                }
            }

            // Send from the panel. A disabled gift is locked by fan level: status 0 offers the
            // join dialog with the unlock level, 1 only toasts it, and 2 shows the join dialog
            // with the level span. An unlocked gift gets its effect type by the same rule as above
            // and is sent to the anchor with type as the count.
            @Override
            public void sendGift(GiftListBean giftListBean, int type) {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                if (giftListBean.getDisable()) {

                    if (getLiveStatus(ShowLiveAudienceActivity.this) == 0) {
                        ((LiveRoomPresenter) getPresenterForGift(ShowLiveAudienceActivity.this)).showJoinFansGroupDialog(ShowLiveAudienceActivity.this,
                                getLiveStatus(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                                getRoomId(ShowLiveAudienceActivity.this), String.format("粉丝团升至%s级才能解锁该礼物哦~", giftListBean.getUnlockLevel()),
                                null, getAnchorId(ShowLiveAudienceActivity.this));
                    } else if (getLiveStatus(ShowLiveAudienceActivity.this) == 1) {
                        ToastUtil.toastShortMessage(String.format("粉丝团升至%s级才能解锁该礼物哦~", giftListBean.getUnlockLevel()));
                    } else if (getLiveStatus(ShowLiveAudienceActivity.this) == 2) {
                        SpannableStringBuilder annotation = ColorTextUtils.setSignalSpanClick("粉丝等级 Lv." + getUserRole(ShowLiveAudienceActivity.this) + "  陪伴天数 " + getAudienceCount(ShowLiveAudienceActivity.this) + "天",
                                "#F64383",14,null,new String[]{"Lv." + getUserRole(ShowLiveAudienceActivity.this), getAudienceCount(ShowLiveAudienceActivity.this) + "天"});

                        ((LiveRoomPresenter) getPresenterForFollow(ShowLiveAudienceActivity.this)).showJoinFansGroupDialog(ShowLiveAudienceActivity.this,
                                getLiveStatus(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                                getRoomId(ShowLiveAudienceActivity.this), null, annotation, getAnchorId(ShowLiveAudienceActivity.this));
                    }
                } else {
                    if (giftListBean.getDiamond() == 0) {
                        giftListBean.setEffectType(4);
                    } else {
                        //1 mp4格式;2 svga格式
                        if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".mp4")) {
                            giftListBean.setEffectType(1);
                        } else if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".svga")) {
                            giftListBean.setEffectType(2);
                        } else {
                            giftListBean.setEffectType(0);
                        }
                    }

                    playGiftAnimation( giftListBean, getPusherId(ShowLiveAudienceActivity.this),
                            getImGroupId(ShowLiveAudienceActivity.this), type, false);
                }
            }
        });
        // Shown under the tag liveGift in the activity's fragment manager.
        giftDialog.show(getSupportFragmentManager(), "liveGift");
        // 8 is View.GONE, so opening the panel hides the new-gift mark that showLiveInfo may have
        // shown.
        audienceFunctionView.hasNewGift(8); // the page's panel (set in bindPage)

    }


    /**
     * Set by showLiveInfo, and by the free-love timer when it fires while isPlaying is true;
     * resetFreeLove clears it.
     */
    public boolean freeLoveWaiting;
    /**
     * Cleared at the end of each updateGiftFreeNum; sendComboGift passes it to the presenter.
     */
    public boolean giftSending;


    //免费礼物定时器
    public void startFreeLoveTimer() {
        // No timer starts once the free-love guide has been confirmed, because showFreeLoveGift
        // stores this flag. Otherwise, after 120 seconds under the key freeLove, freeLoveWaiting
        // is set if isPlaying is true. clearTimers cancels the key.
        if (SPUtils.getInstance().getBoolean("sp_watch_live_free_love_gift_guide")) {
            return;
        }

        TimerDispatchHelper.getInstance().addTimer("freeLove", 120, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onTimeEnd(String name) {
                if (isPlaying(ShowLiveAudienceActivity.this)) {
                    setFreeLoveWaiting(ShowLiveAudienceActivity.this, true);
                }
            }

            @Override
            public void onExecution(String name, int second) {
            }
        });
    }

    /**
     * 显示悬浮窗
     */
    public final void showFloatWindow() {
        // The popup is built once and reused. Each call shows it again and registers another
        // keyboard listener.
        if(barrageBinder == null){
            barrageBinder = new PopupController.Builder(this, bannerLinearLayout)
                    .setOutsideTouchable(false)
                    .setFocusable(true)
                    .setDragEnabled(false)
                    .setOverflowParent(false)
                    .setSize(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94),  (int) (ScreenUtils.getScreenHeight() * 0.47))
                    .setOnPositionChangeListener((offsetX, offsetY) -> {
                            setFloatPosition(offsetX, offsetY);
                    })
                    .build();
        }
        barrageBinder.show();
        // The default offsets match the popup's initial size: full width less 94 dp, and 47% of
        // the screen height.
        dragOffsetX = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94);
        dragOffsetY = (float) (ScreenUtils.getScreenHeight() * 0.47);
        // 监听软键盘弹出事件
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            onKeyboardHeightChanged(height);
        });
    }


    //观众端退房操作
    public final void leaveLive(TUIPlayerView player) {
        // freeLoveDisabled doubles as a run-once flag, so a second leave (group dismissed, or live
        // state 4) does nothing.
        if (!freeLoveDisabled) {
            clearTimers();
            freeLoveDisabled = true;
            // The anchor-leave page is skipped while a call is waiting to be answered.
            if (!CallConfig.isToAnswer) {
                AnchorLeaveActivity.start(this, liveId, roomId, anchorNickname, anchorNickname2, age, anchorGender, anchorExpLevel, anchorFollowed);
            }
            // liveId is emptied before finish(), so the free-gift and combo senders stop at once.
            liveId = "";
            finish();
        }
    }

    /**
     * Accepts only a response with a non-empty gift list. Each gift's animation is queued for
     * download by URL and md5. The list's first gift then goes to updateFreeLoveGift, which writes
     * it at the slot of gift 181 and starts its free countdown.
     */
    @Override
    public void showGiftResource(GiftResourceResponse response) {
        if (response != null&&((GiftResourceResponse) response.getResponseBean()).getGiftList()!=null&&!((GiftResourceResponse) response.getResponseBean()).getGiftList().isEmpty()) {
            giftResponse = response;
            if (((GiftResourceResponse) response.getResponseBean()).getGiftList()!=null) {
                for (int i = 0; i < ((GiftResourceResponse) response.getResponseBean()).getGiftList().size(); i++) {
                    GiftResourceHelper.getInstance().downloadAnimation(((GiftResourceResponse) response.getResponseBean()).getGiftList().get(i).getEffectImgUrl(), ((GiftResourceResponse) response.getResponseBean()).getGiftList().get(i).getMd5Key());
                }
            }
            updateFreeLoveGift(((GiftResourceResponse) giftResponse.getResponseBean()).getGiftList().get(0));
        }
    }
    /**
     * Passed as the seventh argument of presenter.sendGift for the fans-group lamp gift in
     * showNotice.
     */
    public int userLevel;
    public String pkId = "";
    public int mPkTime;
    /**
     * Thank duration last set by the server, compared with local requests in updatePkThankTime.
     */
    public int pendingGiftCount;

    /**
     * Starts the PK thank countdown. A server call records its duration. A local call goes ahead
     * only if no duration is recorded or the recorded one is at least as long. Example: server 30
     * then local 60 is refused and the server timer keeps running; server 60 then local 60
     * restarts at 60. Both PK timers are replaced, so the main PK countdown stops when the thanks
     * begin.
     */
    public final void updatePkThankTime(int pkThankDuration, boolean isServer, String pkId1) {
        Log.e("updatePkThankTime==", pkThankDuration + "=mPkTime=" + mPkTime + "=isServer=" + isServer + "=mPkId=" + pkId);
        if (audienceFunctionView == null) return;
        if (pkThankDuration == 0) return;
        // a new PK resets the duration last set by the server
        if (!pkId1.equals(pkId) && !StringUtils.isEmpty(pkId)) {
            pendingGiftCount = 0;
        }
        if (isServer) {
            audienceFunctionView.showPkTime();
            pendingGiftCount = pkThankDuration;
        } else {
            if (pendingGiftCount >= pkThankDuration || pendingGiftCount == 0) {
            } else {
                Log.e("pkThankDuration==", "返回");
                return;
            }
        }
        TimerDispatchHelper.getInstance().removeTimer("pk_time_thank");
        TimerDispatchHelper.getInstance().removeTimer("pk_time");
        // Each tick shows pkThankDuration minus the tick value, so 60 with a tick of 15 shows 45.
        // At the end, the PK flags are cleared, the PK view is reset and hidden, and the player
        // leaves PK mode.
        TimerDispatchHelper.getInstance().addTimer("pk_time_thank", pkThankDuration, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onExecution(String s, int time) {
                if (!TextUtils.equals("pk_time_thank", s)) {
                    return;
                }
                if (getFunctionView(ShowLiveAudienceActivity.this) != null) {
                    setPkTime(ShowLiveAudienceActivity.this, pkThankDuration - time);
                    getFunctionView(ShowLiveAudienceActivity.this).setPkTime("答谢时间(" + (pkThankDuration - time) + ")");
                }
            }

            @Override
            public void onTimeEnd(String s) {
                setPkTime(ShowLiveAudienceActivity.this, 0);
                ShowLiveAudienceActivity.setPkActive(ShowLiveAudienceActivity.this, false);
                setFollowed(ShowLiveAudienceActivity.this, false);
                if (getFunctionView(ShowLiveAudienceActivity.this) != null) {
                    getFunctionView(ShowLiveAudienceActivity.this).restartPKView();
                    getFunctionView(ShowLiveAudienceActivity.this).changePkViewState(false);
                }
                getPlayerView(ShowLiveAudienceActivity.this).showPKMode(false);
            }
        });
    }
    /**
     * Filled from liveName in showLiveInfo. It is the share title and the sender name in gift
     * animations.
     */
    public String anchorNickname2;

    /**
     * Notice keys from the presenter. chat_cnt opens the barrage input, send_join_gift sends the
     * fans-group lamp gift (id 282, effect type 5) to the anchor, send_gift opens the gift panel
     * with its fans tab, and share opens the share dialog. Other keys are ignored.
     */
    @Override
    public void showNotice(String notice) {
        switch (notice) {
            case "chat_cnt": {
                if (barrageButton != null) {
                    barrageButton.click();
                }
            }
            break;
            case "send_join_gift": {
                GiftListBean giftListBean = new GiftListBean();
                giftListBean.setId(282);
                giftListBean.setStaticImgUrl("https://files.example/gift/png/fensituan_gift.png");
                giftListBean.setTitle("粉丝灯牌");
                giftListBean.setDiamond(1);
                giftListBean.setEffectType(5);

                presenter.sendGift(this, giftListBean, anchorId, roomId, liveId, 1, userLevel, false);
            }
            break;
            case "send_gift": {
                refreshLiveContent(true);
            }
            break;
            case "share": {
                // The share link is built from the viewer's id, the anchor and the live. The title
                // and text are anchorNickname2 and anchorNickname as showLiveInfo filled them.
                String shareUrl = ApiUrl.buildUrl(ApiUrl.SHARE_LIVE_URL, UserInfo.getInstance().getUserId(), anchorId, liveId);
                String shareTitle = anchorNickname2;
                String shareText = anchorNickname;
                presenter.showShareLiveDialog(this, shareUrl, shareTitle, shareText, false);
            }
            break;
            default:
                break;
        }
    }

    public int playingPosition; // 当前播放位置
    public int currentPosition; // 当前滑动位置
    /**
     * Numeric anchor id, taken from the intent's group_id, from a row's ownerId in startPlayAt, or
     * from showLiveInfo's userId. Several room ids are built as its decimal string.
     */
    public int anchorId2;

    public Banner banner;

    public TUIBarrageCallBack.BarrageSendCallBack barrageSendCallback;

    public int liveFrom;
    public int fansLevel;
    public LiveCallback chatListener;
    public ViewGroup contentContainer;
    /**
     * Ids of single banners already reported by showBanner.
     */
    public Set<Integer> blockedIds = new HashSet<>();
    public FrameLayout frameContainer;

    /**
     * Binds the activity to the pager row at position and starts it. playerView,
     * audienceFunctionView and giftPlayView are overwritten with that row's views, and the
     * listeners below read those fields when they fire. It returns before binding if the row is
     * not laid out yet, and before any room change if the stream URL is empty or the player has no
     * container view.
     */
    public final void startPlayAt(int position) {
        // Skips only a repeat of the same non-zero position that the list no longer holds.
        // Position 0 and in-range repeats run again.
        if (playingPosition != 0 && playingPosition == position && roomInfoList.size() <= position) {
            return;
        }
        if (barrageRecyclerView.getLayoutManager() == null) {
            return;
        }
        // The row must already be laid out. Before layout this returns, and the previous row's
        // views stay bound.
        View view = barrageRecyclerView.getLayoutManager().findViewByPosition(position);
        if (view == null) {
            return;
        }
        playerView = view.findViewById(R.id.recycler_item_player_view);
        RoomInfo info = roomInfoList.get(position);
        LogUtils.e(TAG, "startPlay  mTUIPlayerView = " + playerView);
        audienceFunctionView = view.findViewById(R.id.recycler_item_function_view);
        // ownerId and roomId must be numeric strings, since both are parsed with Integer.parseInt
        // here.
        anchorId2 = Integer.parseInt(info.ownerId);
        audienceFunctionView.setAnchorInfo(info.coverUrl, info.roomName, Integer.parseInt(info.roomId),
                info.ownerId);
        audienceFunctionView.setVisibility(View.VISIBLE);
        /**
         * 直播间功能面板监听
         */
        audienceFunctionView.setListener(new OnFunctionListener() {
            // Playbill pick. The bill id becomes pendingComboId, which getComboSeq returns, and
            // the gift panel opens on that bill.
            private Unit onPlayBillSelected(PlayBill bill) {
                setPendingLinkCode(ShowLiveAudienceActivity.this, bill.getId());
                showPlayBill(bill);
                return null;
            }

            // Opens the chat bottom sheet in live mode.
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

            // The follow flag is not passed on; the presenter receives follow type 1 for the user.
            @Override
            public void followPkUser(boolean follow, String userId) {
                ((LiveRoomPresenter) getPresenterForPkFollow(ShowLiveAudienceActivity.this)).followAnchor(userId, "", 1);
            }

            // Debounced, so a fast double tap opens the gift panel once.
            @Override
            public void showGiftDialog() {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                refreshLiveContent(false);
            }

            @Override
            public void showRichSeatsGuide() {
                showRichSeatsGuide2(true);
            }

            // Opens the popularity list for the current live and anchor id.
            @Override
            public void showPopularityListPanel(int anchorId) {
                ((LiveRoomPresenter) getPresenterForPopularity(ShowLiveAudienceActivity.this)).showPopularityList(getSupportFragmentManager(), getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this));
            }

            // Web link from the panel. isBlocked makes onResume report and re-enter the room on
            // return, and the page gets the viewer, anchor, room and live ids as query parameters.
            @Override
            public void goWeb(String url) {
                setBlocked(ShowLiveAudienceActivity.this, true);
                Map<String, String> map = new HashMap<>();
                map.put("myUid", UserInfo.getInstance().getUserId());
                map.put("anchorUid", getPusherId(ShowLiveAudienceActivity.this));
                map.put("roomId", getImGroupId(ShowLiveAudienceActivity.this));
                map.put("liveId", getLiveId(ShowLiveAudienceActivity.this));
                WebUrlUtils.openWebPage(ShowLiveAudienceActivity.this,url,"","",map);
            }

            // 粉丝排行榜
            @Override
            public void showRankAudienceDialog() {
                ((LiveRoomPresenter) getPresenterForRank(ShowLiveAudienceActivity.this)).showOnlineAudienceDialog(getSupportFragmentManager(), getPusherId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), (userId, userName) -> showFollowDialog(userId, userName));
            }

            private void showFollowDialog(String userId, String userName) {
                ((LiveRoomPresenter) getPresenterForAudienceCard(ShowLiveAudienceActivity.this)).showUserCardDefault(ShowLiveAudienceActivity.this, userId, userName, getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this));
            }

            // Same fansStatus branching as the panel's fans-group button, except that the live id
            // is passed where that button passes the room id.
            @Override
            public void unFollowTheAnchor() {
                if (getLiveStatus(ShowLiveAudienceActivity.this) == 0) {
                    ((LiveRoomPresenter) getPresenterForFollow(ShowLiveAudienceActivity.this)).showAudienceFansGroup(ShowLiveAudienceActivity.this, getSupportFragmentManager(),getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), getAnchorId(ShowLiveAudienceActivity.this), getLiveCover(ShowLiveAudienceActivity.this), false);
                }else if(getLiveStatus(ShowLiveAudienceActivity.this) == 1) {
                    ((LiveRoomPresenter) getPresenterForPk(ShowLiveAudienceActivity.this)).showAudienceFansGroup(ShowLiveAudienceActivity.this, getSupportFragmentManager(),getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), getAnchorId(ShowLiveAudienceActivity.this), getLiveCover(ShowLiveAudienceActivity.this), true);
                } else if(getLiveStatus(ShowLiveAudienceActivity.this) == 2) {
                    SpannableStringBuilder spanString = ColorTextUtils.setSignalSpanClick(String.format("粉丝等级 Lv.%s  陪伴天数 %s天", getUserRole(ShowLiveAudienceActivity.this), getAudienceCount(ShowLiveAudienceActivity.this)),
                            "#F64383", 14, null, new String[]{"Lv." + getUserRole(ShowLiveAudienceActivity.this), getAudienceCount(ShowLiveAudienceActivity.this) + "天"});
                    ((LiveRoomPresenter) getPresenterForFansGroup(ShowLiveAudienceActivity.this)).showJoinFansGroupDialog(ShowLiveAudienceActivity.this, getLiveStatus(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), null, spanString, getAnchorId(ShowLiveAudienceActivity.this));
                }
            }

            // Anchor alert for a tapped user; showCard drives both card flags.
            @Override
            public void showAnchor(String userId, boolean showCard) {
                ((LiveRoomPresenter) getPresenterForBanner(ShowLiveAudienceActivity.this)).showLiveAlert(ShowLiveAudienceActivity.this, userId, getLiveCover(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), showCard, showCard, false);
            }

            // User banner card for a tapped user.
            @Override
            public void showUserCard(String userId, String userName, boolean showCard) {
                ((LiveRoomPresenter) getPresenterForUserCard(ShowLiveAudienceActivity.this)).showLiveBanner(ShowLiveAudienceActivity.this, userId,userName, getLiveId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this), showCard);
            }

            // Free heart button. While isPlaying is true it sends the free gift 718; when muted
            // but not playing it loads recharge offers of type 7. Otherwise a tap before the guide
            // opens the free-love dialog, and after the guide taps are counted in comboCount: the
            // first sends heart 231 and later ones press the combo button. Example: taps 1, 2 and
            // 3 give one send and two combo clicks.
            @Override
            public void sendFreeGift() {
                // Nothing is sent until a live id is known.
                if (StringUtils.isEmpty(getLiveId(ShowLiveAudienceActivity.this))) return;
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
                        presenter.sendGift(ShowLiveAudienceActivity.this, bean, getPusherId(ShowLiveAudienceActivity.this), getImGroupId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), 1, 0, false);
                    } else {
                        ((LiveRoomPresenter) getPresenterForLinkMic(ShowLiveAudienceActivity.this)).loadRechargeList(ShowLiveAudienceActivity.this, 7);
                    }
                } else {
                    if (!isGuideShown) {
                        showFreeLoveGift(false);
                    } else {
                        // comboCount doubles as the tap counter; the combo-finish path and
                        // showPlayBillDialog set it back to 0.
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
                            presenter.sendGift(ShowLiveAudienceActivity.this, bean, getPusherId(ShowLiveAudienceActivity.this), getImGroupId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), 1, 0, false);
                        }
                    }
                }

            }

            // Marks the free gift as available. The free heart button then sends 718, and the
            // free-love timer may set freeLoveWaiting.
            @Override
            public void getOneFreeGift() {
                setIsPlaying(ShowLiveAudienceActivity.this, true);
            }

            // Opens the playbill. A running combo loop stops, and the tap counter and room status
            // go back to 0.
            @Override
            public void showPlayBillDialog() {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                LivePlaybillDialog dialog = new LivePlaybillDialog();
                dialog.setLiveId(getLiveId(ShowLiveAudienceActivity.this));
                dialog.setDraggable(false);
                dialog.setAnchorUserId(getPusherId(ShowLiveAudienceActivity.this));
                dialog.setSelectListener(bill -> onPlayBillSelected(bill));
                dialog.show(getSupportFragmentManager(), "playbill");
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
                onBackAction();
            }

            /**
             * @desc : 分享直播间
             */
            @Override
            public void onShare(String groupId) {
                // Shares only when the request is for the current group.
                if (groupId.equals(getImGroupId(ShowLiveAudienceActivity.this))){
                    String shareUrl = ApiUrl.buildUrl(ApiUrl.SHARE_LIVE_URL, UserInfo.getInstance().getUserId(), getPusherId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this));
                    ((LiveRoomPresenter) getPresenterForShare(ShowLiveAudienceActivity.this)).showShareLiveDialog(ShowLiveAudienceActivity.this, shareUrl, getLiveCover(ShowLiveAudienceActivity.this), getAnchorId(ShowLiveAudienceActivity.this), false);
                }
            }

            // Stops the timer under timerKey and, for the current group, reports the watch to the
            // presenter.
            @Override
            public void removeTimerKey(String groupId) {
                TimerDispatchHelper.getInstance().removeTimer(getTimerKey(ShowLiveAudienceActivity.this));
                if (groupId.equals(getImGroupId(ShowLiveAudienceActivity.this))) {
                    ((LiveRoomPresenter) getPresenterForTimer(ShowLiveAudienceActivity.this)).reportWatchLive(getPusherId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this));
                }
            }

            // Link request, which needs the link permissions first. When already linked the link
            // action dialog opens, otherwise the confirm dialog. A refusal that must go through
            // settings names the microphone if RECORD_AUDIO is among the permissions.
            @Override
            public void onLink() {
                PermissionHelper.requestPermissions(ShowLiveAudienceActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        if (isLinkMicOn(ShowLiveAudienceActivity.this)) {
                            ((LiveRoomPresenter) getPresenterForJoinLink(ShowLiveAudienceActivity.this)).showLinkActionDialog(ShowLiveAudienceActivity.this, ShowLiveAudienceActivity.this, getPusherId(ShowLiveAudienceActivity.this), getLinkedRoomId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this));
                        } else {
                            ((LiveRoomPresenter) getPresenterForStartLink(ShowLiveAudienceActivity.this)).showLinkConfirm(ShowLiveAudienceActivity.this, ShowLiveAudienceActivity.this, getImGroupId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this));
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
                        // The name starts with a space and gets the microphone label for each
                        // RECORD_AUDIO entry.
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

        // The player's group id is the anchor id as a decimal string.
        playerView.setGroupId("" + anchorId2);
        playUrl = info.streamUrl;
        // No stream yet: the presenter is asked for the live info with mode 3, and binding stops
        // here. showLiveInfo then sees a new URL and calls startPlayAt again.
        if (StringUtils.isEmpty(playUrl)) {
            presenter.startPushLive(3, String.valueOf(anchorId2),liveFrom);
            return;
        }
        // 开始播放
        playerView.startPlay(playUrl);
        // Audio stays paused while the listeners are wired; resumeAudio below turns it back on.
        playerView.pauseAudio();
        // Without a container view there is no gift view, so the listeners, the room switch and
        // the position update below are skipped.
        if(playerView.getContainerView() == null) {
            LogUtils.e("getContainerView是null");
            return;
        }
        // giftPlayView now points at this row's gift layer, which setOnComboClickListener below
        // depends on.
        giftPlayView = (TUIGiftPlayView) playerView.getContainerView().getTuiGiftPlayView();
        /**
         * 腾讯互动监听
         */
        playerView.setTUIPlayerViewListener(new TUIPlayerViewListener() {
            // Link start freezes pager scrolling, so the viewer cannot swipe away mid-link. Link
            // stop restores it and clears the presenter's requesting flag.
            @Override
            public void onPlayEvent(TUIPlayerView tuiView, TUIPlayerEvent event, String message) {
                if (event == TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_START){
                    setMicOpen(ShowLiveAudienceActivity.this, true);
                    getLiveRoomLayoutManager(ShowLiveAudienceActivity.this).setCanScroll(false);
                    ((LiveRoomPresenter) getPresenterForLinkStart(ShowLiveAudienceActivity.this)).resetLinkMediaStatus();
                }else if (event == TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_STOP){
                    setMicOpen(ShowLiveAudienceActivity.this, false);
                    ((LiveRoomPresenter) getPresenterForLinkStop(ShowLiveAudienceActivity.this)).setLinkRequesting(false);
                    getLiveRoomLayoutManager(ShowLiveAudienceActivity.this).setCanScroll(true);
                }
            }

            // First frame: the function view is shown and the presenter checks the link status.
            @Override
            public void onPlayStarted(TUIPlayerView tuiView, String url) {
                getFunctionView(ShowLiveAudienceActivity.this).setVisibility(View.VISIBLE);
                setBannerShown(ShowLiveAudienceActivity.this, false);
                presenter.queryLinkStatus();
            }

            // A stop sets pendingStartPlay, so the next showLiveInfo restarts the stream.
            @Override
            public void onPlayStopped(TUIPlayerView tuiView, String url) {
                setGiftPlaying(ShowLiveAudienceActivity.this, true);
            }

            // Rejected link. Reason 1 is silent, 2 shows the busy string, and others toast the
            // reason. In each case the link flag drops and scrolling resumes.
            @Override
            public void onRejectJoinAnchorResponse(TUIPlayerView tuiView, int reason) {
                if (reason == 1) {
                } else if (reason == 2) {
                    ToastUtil.toastShortMessage(getResources().getString(R.string.showlive_anchor_busy));
                } else {
                    ToastUtil.toastShortMessage("error -> reason:" + reason);
                }
                setMicOpen(ShowLiveAudienceActivity.this, false);
                getLiveRoomLayoutManager(ShowLiveAudienceActivity.this).setCanScroll(true);
            }

            // The anchor invites the viewer. The link id is stored first, then the invite popup
            // answers through acceptLinkMic with 1 on confirm (after resetting link media) or 2 on
            // cancel, passing the player's response callback along.
            @Override
            public void onReceiveJoinUserRequest(TUIPlayerView tuiView, ExtInfo extInfo,
                                                 TUIPlayerViewListener.ResponseCallback responseCallback) {
                setLinkedRoomId(ShowLiveAudienceActivity.this, extInfo.getLinkId());
                LinkInviteDialog linkDialog = new LinkInviteDialog(ShowLiveAudienceActivity.this);
                linkDialog.setLinkData(extInfo);
                linkDialog.setClickCallBack(new DialogCallback<String>() {
                    @Override
                    public void onConfirm(String s) {
                        ((LiveRoomPresenter) getPresenterForGifts(ShowLiveAudienceActivity.this)).resetLinkMediaStatus();
                        ((LiveRoomPresenter) getPresenterForLinkAccept(ShowLiveAudienceActivity.this)).acceptLinkMic(ShowLiveAudienceActivity.this,getPusherId(ShowLiveAudienceActivity.this), s, 1, responseCallback);
                    }

                    @Override
                    public void onDismiss() {
                        DialogCallbackUtil.onDismiss(this);
                    }

                    @Override
                    public void cancel() {
                        ((LiveRoomPresenter) getPresenterForLinkReject(ShowLiveAudienceActivity.this)).acceptLinkMic(ShowLiveAudienceActivity.this,getPusherId(ShowLiveAudienceActivity.this), linkDialog.getLinkData().getLinkId(), 2, responseCallback);
                    }
                });

                // -16777216 is 0xFF000000, an opaque black navigation bar, as used by the other
                // popups in this class.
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

        // Combo finish and combo update both reset roomStatus and pendingComboId. Finish also
        // stops the loop and zeroes the tap counter through ThreadUtils.post.
        giftPlayView.setOnComboClickListener(new OnComboClickListener() {
            @Override
            public void onComboFinish(TUIGiftModel giftModel) {
                Log.d(TAG, "onComboFinish: ");
                setRoomStatus(ShowLiveAudienceActivity.this, 0);
                if (getGiftPlayView(ShowLiveAudienceActivity.this)==null)
                    return;
                ThreadUtils.post(() -> resetCombo());
                setPendingLinkCode(ShowLiveAudienceActivity.this, null);
            }

            private void resetCombo() {
                setLinkPosition(ShowLiveAudienceActivity.this, 0);
                getGiftPlayView(ShowLiveAudienceActivity.this).removeComboLoop();
            }

            @Override
            public void onComboUpdate(TUIGiftModel giftModel) {
                Log.d(TAG, "onComboUpdate: ");
                setRoomStatus(ShowLiveAudienceActivity.this, 0);
                setPendingLinkCode(ShowLiveAudienceActivity.this, null);
            }

            @Override
            public void onComboCount(TUIGiftModel giftModel, int count) {

            }

            // Each combo batch is sent through ThreadUtils.post, with the model's effect type
            // forced to 6 and the batch count.
            @Override
            public void onComboSend(TUIGiftModel giftModel, int count) {
                if (giftModel==null)
                    return;
                ThreadUtils.post(() -> sendComboGift(giftModel, count));
            }

            private void sendComboGift(TUIGiftModel giftModel, int count) {
                if (StringUtils.isEmpty(getLiveId(ShowLiveAudienceActivity.this))) return;
                giftModel.effectType = 6;
                ((LiveRoomPresenter) getPresenterForMic(ShowLiveAudienceActivity.this)).sendGiftFromModel(ShowLiveAudienceActivity.this,giftModel, getImGroupId(ShowLiveAudienceActivity.this), getLiveId(ShowLiveAudienceActivity.this), count, getGiftSendFlag(ShowLiveAudienceActivity.this), true);
            }
        });
        // Missing animations are fetched by URL under the model's md5 key.
        giftPlayView.setOnLiveGiftDownloadListener((giftModel, code) -> downloadGiftResource(giftModel, code));
        //启动当前的播放器
        playerView.resumeVideo();
        playerView.resumeAudio();
        // Replaces the single IM listener, so group events are matched against the current roomId.
        registerImListener();
        // Same room with data already set: nothing to redo. A previous room: exitLiveRoom leaves
        // it and enters the row's room in its callback. First entry: roomId is set here, the room
        // is entered and the live info is requested.
        if (roomId.equals(info.ownerId) && audienceFunctionView.isSetDataed()) {
        } else {
            if (!StringUtils.isEmpty(roomId)) { // 不为第一次进监听
                exitLiveRoom(position, true);
            } else {  // 第一次进监听
                roomId = info.roomId;
                applyEnterRoom(true);
                presenter.startPushLive(isFloat ? 3 : AUDIENCE_TYPE, roomId,liveFrom);
            }
        }

        // Both positions are recorded only after a successful bind. onPageRelease compares
        // playingPosition to decide which player to stop.
        playingPosition = position;
        currentPosition = position;
        contentContainer = (ViewGroup) playerView.getParent();
        // initBarrage reads the barrage views from playerView, so it must come after the binding
        // above.
        initBarrage();
        presenter.sendLiveTips(TUIBarragePresenter.getInstance(), barrageDisplayView);
        // Each bind builds a new action banner for the row's function view.
        setupActionBanner();
        chatSquareViewModel.reportWatchLive("live_view_button");
    }

    /**
     * Next page of the room list to request. showRoomInfo increments it after each non-empty page,
     * and the refresh listener resets it to 1.
     */
    public int currentPage = 1;
    public FrameLayout bannerContainer;
    /**
     * Where openFloatingPlayer found the player; saved together with playerChildIndex the first
     * time.
     */
    public ViewGroup playerParent;
    public int playerChildIndex;
    public LiveBagRechargeDialog bagRechargeDialog;
    public String followTipsKey;
    /**
     * Live state from showLiveInfo. refreshPkPlayState does nothing while it is 0, and 4 makes
     * showLiveInfo leave the room.
     */
    public int liveState;
    /**
     * Key pk_play_view_ followed by roomId; it records the PK play view and clearTimers cancels
     * it.
     */
    public String pkPlayViewKey;
    /**
     * Zeroed with comboCount when money runs out.
     */
    public int comboRound;
    public NetworkUtils.OnNetworkStatusChangedListener networkListener;
    /**
     * Last PK play config from the server. updatePkState puts it back into pkPlayConfigs while the
     * same PK continues.
     */
    public LivePKPlayConfig currentPkConfig;

    /**
     * 更新礼物界面中的钻石余额。
     * 替换 {@link BaseResponse} 中缓存的 {@link GiftResourceResponse#setDiamond(int)}，
     * 并同步 {@link #giftResponse}。
     *
     * @param diamond 最新钻石余额
     */
    public final void updateGiftDiamond(int diamond) {
        if (giftResponse == null || giftResponse.getResponseBean() == null) return;
        GiftResourceResponse responseBean = giftResponse.getResponseBean();
        responseBean.setDiamond(diamond);
        String newData = GsonUtils.toJson(responseBean);
        giftResponse.setData(newData);
    }

    /**
     * Swaps the content of the two banner containers. Both are emptied first, so repeated calls do
     * not stack views. initBanner passes the banner first and its indicator second.
     */
    public final void switchViews(View bannerView, View frameView) {
        bannerContainer.removeAllViews();
        frameContainer.removeAllViews();
        frameContainer.addView(frameView);
        bannerContainer.addView(bannerView);
    }

    /**
     * 将播放器从当前布局中移除，并以悬浮窗方式继续播放当前房间
     */
    public final void openFloatingPlayer() {
        // The original parent and index are remembered only the first time.
        if (playerParent == null) {
            if (playerView != null) {
                playerParent = (ViewGroup) playerView.getParent();
                playerChildIndex = playerParent.indexOfChild(playerView);
            }
        }
        if (playerParent != null) {
            playerParent.removeView(playerView);
        }
        // The float window gets the top activity and the current row, so currentPosition must be
        // in range.
        FloatWindowHelper.show(ActivityUtils.getTopActivity(), roomInfoList.get(currentPosition));
    }

    /**
     * 显示直播间信息
     * 将获取到的直播记录转换为RoomInfo对象并添加到列表中
     *
     * @param response 直播房间响应对象,包含直播房间列表
     */
    @Override
    public void showRoomInfo(LiveRoomResponse response) {
        // An empty page ends loading. After the first page it marks the end of data; on the first
        // page it only completes.
        if (response == null || response.getLiveRecordList() == null || response.getLiveRecordList().isEmpty()) {
            if (currentPage > 1) {
                liveAdapter.getLoadMoreModule().loadMoreEnd(true); // 没有更多数据了
            } else {
                liveAdapter.getLoadMoreModule().loadMoreComplete();
            }
            return;
        }
        List<LiveRoomResponse.LiveRooms> liveRecordList = response.getLiveRecordList();
        List<RoomInfo> roomInfos = new ArrayList<>();
        for (int i = 0; i < liveRecordList.size(); i++) {
            LiveRoomResponse.LiveRooms liveRooms = liveRecordList.get(i);
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.roomName = liveRooms.getNickName();
            roomInfo.roomId = liveRooms.getUserId();
            roomInfo.ownerName = liveRooms.getNickName();
            roomInfo.ownerId = liveRooms.getUserId();
            roomInfo.streamUrl = liveRooms.getLivePlayUrl();
            roomInfo.coverUrl = liveRooms.getHeadImgUrl();
            roomInfo.liveId = liveRooms.getId();
            roomInfo.ownerAvatar = liveRooms.getHeadImgUrl();
            // Rows already in the adapter are skipped, relying on RoomInfo.equals.
            if (!liveAdapter.getData().contains(roomInfo)) {
                roomInfos.add(roomInfo);
            }
        }
        liveAdapter.addData(roomInfos);
        // currentPage moves on only after a non-empty page.
        currentPage++;
        liveAdapter.getLoadMoreModule().loadMoreComplete();
        // roomInfoList is pointed at the adapter's data, so positions and the pager agree.
        roomInfoList = liveAdapter.getData();
    }

    /**
     * 免费礼物（花）倒计时，到点后恢复一次免费次数
     */
    public final void startFreeGiftCountdown(GiftListBean giftList) {
        // Seconds until the next free use. Each missing use takes 120 s, so the total is (default
        // - free) × 120 minus the seconds since countdownEnd. The wait is that total modulo 120,
        // or a full 120 when it divides evenly. Example: default 3, free 1 and 50 s elapsed give
        // 240 - 50 = 190, so a 70 s wait; with 0 s elapsed the total is 240 and the wait 120. When
        // the total is 0 or less, no timer starts.
        int freeNumCountDown = (giftList.getDefaultFreeNum() - giftList.getFreeNum()) * 120;
        int diff = freeNumCountDown - (int) ((System.currentTimeMillis() - giftList.getCountdownEnd()) / 1000);
        int minute = diff / 120;
        int second = diff % 120;
        if (minute > 0 && second == 0) {
            diff = 120;
        } else {
            diff = second;
        }
        if (diff > 0) {
            String helperKey = "update_flower_gift_time";
            // Any previous flower countdown is cancelled, so only one runs.
            TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey(helperKey);
            TimerDispatchHelper.getInstance().addTimer(helperKey, diff, new TimerDispatchHelper.OnTimerDispatchListener() {
                @Override
                public void onTimeEnd(String timerKey) {
                    if (!timerKey.equals(helperKey)) return;
                    giftList.getDefaultFreeNum();
                    int freeNum = giftList.getFreeNum();
                    // One free use comes back. If uses are still missing, the next countdown
                    // starts from now; otherwise the start time is cleared.
                    int actualFreeNum = freeNum + 1;
                    giftList.setFreeNum(actualFreeNum);
                    int remainCount = giftList.getDefaultFreeNum() - giftList.getFreeNum();
                    giftList.setCountdownEnd(System.currentTimeMillis());
                    if (remainCount > 0) {
                        ShowLiveAudienceActivity.this.startFreeGiftCountdown(giftList);
                    } else {
                        giftList.setCountdownEnd(0L);
                    }
                    ((LiveRoomPresenter) ShowLiveAudienceActivity.getPresenterForGift(ShowLiveAudienceActivity.this))
                            .updateFreeGiftNum(giftList.getId(), ShowLiveAudienceActivity.getStreamId(ShowLiveAudienceActivity.this));
                    // The presenter learns the new count, and the cached gift JSON is updated with
                    // a cost of 0.
                    ShowLiveAudienceActivity.this.updateGiftFreeNum(giftList, 0);

                }

                @Override
                public void onExecution(String timerKey, int countdown) {

                }
            });
        }
    }

    /**
     * 显示贵宾席引导对话框。
     */
    public final void showRichSeatsGuide2(boolean isRich) {
        // One guide dialog at a time; the dialog's callback dismisses it.
        if (richSeatsGuideDialog != null && richSeatsGuideDialog.isShow()) return;
        richSeatsGuideDialog = new LiveRichSeatsGuideDialog(this);
        richSeatsGuideDialog.setContent("每日礼物打赏前3名，可入座贵宾席，彰显尊贵身份");
        richSeatsGuideDialog.setCallback(() -> richSeatsGuideDialog.dismiss());
        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .asCustom(richSeatsGuideDialog)
                .show();
    }

    /**
     * 根据当前时间点更新直播间的PK游玩状态
     * 遍历所有PK游玩配置,判断当前是否需要显示或隐藏按钮
     *
     * @param leaveMessageTime 当前时间点,与配置的起止时间比较
     */
    public final void refreshPkPlayState(int leaveMessageTime) {
        // 检查直播状态和PK配置列表
        if (pkPlayConfigs == null || pkPlayConfigs.isEmpty() || liveState == 0) {
            return;
        }

        // Configs are scanned in list order, and each one with triggerParam 1 drives the same
        // label, so a later config can overwrite what an earlier one set in the same tick.
        // leaveMessageTime is the PK's elapsed seconds as startPkTimer computes them.
        for (int i = 0; i < pkPlayConfigs.size(); i++) {
            LivePKPlayConfig livePKPlayConfig = pkPlayConfigs.get(i);

            // 仅处理触发参数为1的配置
            String triggerParam = livePKPlayConfig.getTriggerParam();
            if (!triggerParam.equals("1")) {
                continue;
            }

            // 获取PK游玩的关键信息
            String actionType = livePKPlayConfig.getType();
            String targetRole = livePKPlayConfig.getTarget();
            List<LiveUserDto> userList = livePKPlayConfig.getUserList();
            LiveUserDto targetUser = null;
            // 查找当前主播在PK游玩中的信息
            if (userList != null) {
                for (int j = 0; j < userList.size(); j++) {
                    LiveUserDto user = userList.get(j);
                    // An entry whose user id equals anchorId feeds the assist-task progress below.
                    if (user.getUserId().equals(anchorId)) {
                        targetUser = user;
                        break;
                    }
                }
            }

            // 获取下一个配置,用于时间控制
            LivePKPlayConfig nextConfig = null;
            // Without a next config nextStartTime stays 0, so for positive times the hide step
            // below leaves the last config's label in place.
            if (i < pkPlayConfigs.size() - 1) {
                nextConfig = pkPlayConfigs.get(i + 1);
            }
            // 解析配置中的时间信息
            int currentStartTime = livePKPlayConfig.getStartTime();
            int currentEndTime = livePKPlayConfig.getEndTime();
            int nextStartTime = 0;
            if (nextConfig != null) {
                nextStartTime = nextConfig.getStartTime();
            }

            // 在起始时间点显示按钮文本
            if (currentStartTime == leaveMessageTime) {
                // At the exact start second the label shows the config's rich name on the selected
                // background.
                String richName = livePKPlayConfig.getRichName();
                audienceFunctionView.setPkPlayText(richName);
                audienceFunctionView.setPkPlayBackground(R.drawable.zentetec_liveplay_content_sel);
            }

            // 当前配置结束且下一个配置未开始时隐藏按钮
            if (currentEndTime < leaveMessageTime) {
                // Past the end, a label that does not already show a final result is hidden, but
                // only while the next config has not started. Example: end 30, next start 40 and
                // time 35 hide it; at time 45 it stays.
                if (!audienceFunctionView.getTvPkPlayText().equals("已完成")
                        && !audienceFunctionView.getTvPkPlayText().equals("未完成")) {
                    if (nextStartTime >= leaveMessageTime) {
                        audienceFunctionView.getTvPkPlay().setVisibility(View.GONE);
                    }
                }
            }
            pkPlayViewKey = "pk_play_view_" + roomId;

            // 在起始时间延迟后显示具体内容
            int delayedStartTime = currentStartTime + 2;
            // Within (start, end], a config with finish state 1 shows the finished label once and
            // records the view.
            if (currentStartTime < leaveMessageTime && leaveMessageTime <= currentEndTime
                    && livePKPlayConfig.getFinishState() == 1) {
                if (!audienceFunctionView.getTvPkPlayText().equals("已完成")) {
                    audienceFunctionView.setPkPlayText("已完成");
                    audienceFunctionView.setPkPlayBackground(R.drawable.zentetec_liveplay_content_sel);

                    LiveRoomHelper.recordPkPlayView(audienceFunctionView.getTvPkPlay(), pkPlayViewKey);
                }
            } else {
                // From two seconds after the start until one second before the end, the label
                // shows the content and the seconds left. Example: start 10, end 40 and time 25
                // show the content followed by 15s.
                if (delayedStartTime <= leaveMessageTime && leaveMessageTime < currentEndTime) {
                    String content = livePKPlayConfig.getContent();
                    content = content + "> | " + (currentEndTime - leaveMessageTime) + "s";
                    audienceFunctionView.setPkPlayBackground(R.drawable.zentetec_liveplay_content_nor);
                    if ((actionType.equals("assist_task"))) {
                        if (targetUser != null && targetRole.equals("anchor")) {
                            int allGiftNum = targetUser.getAllNum();
                            int currentGiftNum = targetUser.getCurrentNum();
                            String content1 = targetUser.getContent();

                            content = content1 + "> | <font color=\"#FFDE50\">" +
                                    (currentEndTime - leaveMessageTime) +
                                    "s</font>";

                            // Progress fraction for the light animation: 3 of 10 gifts gives 0.3.
                            float lightPercentage = (float) currentGiftNum / allGiftNum;
                            audienceFunctionView.startLightAnima(lightPercentage);

                        }
                    }
                    audienceFunctionView.setPkPlayText(content);
                }
                // At the end second, a finished config with a finish colour shows the finished
                // label, otherwise a fail colour shows the failed label, and with neither the
                // label is hidden. The view is recorded in each case.
                if (currentEndTime == leaveMessageTime) {
                    if (livePKPlayConfig.getFinishState() == 1 && !TextUtils.isEmpty(livePKPlayConfig.getFinishBottomColor())) {
                        audienceFunctionView.setPkPlayText("已完成");
                        audienceFunctionView.setPkPlayBackground(R.drawable.zentetec_liveplay_content_sel);
                    } else {
                        if (!TextUtils.isEmpty(livePKPlayConfig.getFailBottomColor())) {
                            audienceFunctionView.setPkPlayText("未完成");
                            audienceFunctionView.setPkPlayBackground(R.drawable.zentetec_liveplay_content_fail);
                        } else {
                            audienceFunctionView.getTvPkPlay().setVisibility(View.GONE);
                        }
                    }
                    LiveRoomHelper.recordPkPlayView(audienceFunctionView.getTvPkPlay(), pkPlayViewKey);
                }
            }
        }
    }

    /**
     * 加载礼物详情信息
     *
     * @param giftId 礼物ID
     */
    public final void loadGiftDetail(int giftId) {
        // 参数验证
        if (giftId == 0) {
            return;
        }
        // Null once the activity is finishing, and then no request is made. The success handler
        // adds nothing to the base callback.
        BusinessViewModel businessViewModel = getBusinessViewModel();
        if (businessViewModel != null) {
            businessViewModel.getGiftDetail(giftId, new LiveRequestCallback<GiftWrapper>(this) {
                @Override
                public void onSuccessful(@NonNull GamResponse<GiftWrapper> response) {
                    super.onSuccessful(response);
                }
            });
        }
    }

    /**
     * @-mention from the barrage. Panels close and input state clears first, then the send view is
     * prefilled and the barrage button opens it.
     */
    @Override
    public void aiteTaMessage(String userId, String userName) {
        LiveRoomHelper.dismissPanels();
        LiveRoomHelper.clearInputState();
        if (barrageSendView != null) {
            barrageSendView.aiteTa(userId, userName);
        }
        barrageButton.click();
    }

    /**
     * Teardown runs before super.finish(). The in-live flag drops, timers and views go, the IM and
     * network listeners are removed, the watch is reported, an attached gift panel is dismissed
     * allowing state loss, and translucent web pages and toasts are closed.
     */
    @Override
    public void finish() {
        com.blankj.utilcode.util.LogUtils.e(TAG, "finish");
        // 标记已退出直播间
        LiveConstants.isInLive = false;

        clearTimers();
        releaseViews();
        IMRoomManager.getInstance().setIMServiceListener(null);
        ImageSpanCacheInstance.telveRo.NnnNN0().n0onNnnnn();
        if (networkListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
            networkListener = null;
        }

        // Reports with the current anchorId and liveId, before onDestroy empties liveId.
        presenter.reportWatchLive(anchorId, liveId);
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state was
        // saved; any other failure is only logged.
        Fragment fragment = giftDialog;
        if (fragment != null && fragment.isAdded()) {
            try {
                giftDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            giftDialog = null;
        }
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
        ToastUtils.cancel();
        super.finish();
    }

    /**
     * Density is adapted to a 375-wide design only on the main thread; other threads get the
     * resources unchanged.
     */
    @Override
    public Resources getResources() {
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
        }
        return super.getResources();
    }

    /**
     * Marks the room as entered in LiveRoomHelper and builds the barrage send callback.
     * applyEnterRoom calls this on each successful entry, just before installing that callback.
     */
    public void initData() {
        LiveRoomHelper.enterRoom(roomId);
        barrageSendCallback = new TUIBarrageCallBack.BarrageSendCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg, TUIBarrageModel data) {
                // 余额不足时弹出充值对话框
                if (errorCode == 10101) {
                    // The amount parsed from errorMsg is held by ChatRoomType and consumed by the
                    // recharge dialog call right after, so these two calls must stay in this
                    // order.
                    ChatRoomType.INSTANCE.parseRequiredDiamond(errorMsg);
                    DialogHelper.getInstance().showRechargeDialog(ActivityUtils.getTopActivity(),
                            "LIVE",
                            ChatRoomType.INSTANCE.consumeRequiredDiamond());
                }
            }

            @Override
            public void onSuccess(int code, String msg, TUIBarrageModel content) {
            }
        };

    }

    public void initView() {
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh and pull-to-load are both disabled here, so these listeners fire only if
        // something enables them later.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        classicsFooter = findViewById(R.id.classFooter);
        // 设置刷新与加载更多的监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load more requests currentPage again and closes the footer after 1.5 s.
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                ShowLiveAudienceActivity.this.exitToRoomList();
                ShowLiveAudienceActivity.getRefreshLayout(ShowLiveAudienceActivity.this).finishLoadMore(1500);
            }

            // Refresh restarts paging at 1 and closes the header after 1.5 s.
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                LiveRoomPresenter roomPresenter =
                        (LiveRoomPresenter) ShowLiveAudienceActivity.getPresenterForRefresh(ShowLiveAudienceActivity.this);
                ShowLiveAudienceActivity.setCurrentPage(ShowLiveAudienceActivity.this, 1);
                roomPresenter.loadLiveRoomList(1);
                ShowLiveAudienceActivity.getRefreshLayout(ShowLiveAudienceActivity.this).finishRefresh(1500);
            }
        });
        setupViewsAndList();
    }

    /**
     * Insufficient funds: the recharge dialog opens with the required amount, and any combo stops
     * with its counters zeroed.
     */
    @Override
    public void moneyNotEnough() {
        DialogHelper.getInstance().showRechargeDialog(this, "LIVE", ChatRoomType.INSTANCE.consumeRequiredDiamond());
        if (giftPlayView != null) {
            giftPlayView.removeComboLoop();
        }
        comboRound = 0;
        comboCount = 0;
    }

    /**
     * Starts a 60-second follow prompt for a room. The old key is removed before the new one is
     * built, so switching rooms drops a pending prompt. When it fires, a paused or closing screen
     * shows nothing; an open barrage input is dismissed first, and the prompt follows its
     * dismissal.
     */
    public void startFollowTipsTimer(String DBinitRoomId) {
        TimerDispatchHelper.getInstance().removeTimer(followTipsKey);
        followTipsKey = "followTips_" + DBinitRoomId;

        TimerDispatchHelper.getInstance().addTimer(followTipsKey, 60, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onTimeEnd(String timerKey) {
                // 页面已暂停时不弹出关注对话框
                if (ShowLiveAudienceActivity.isPaused(ShowLiveAudienceActivity.this)) return;
                // 检查 Activity 是否还活着（finish 后不再显示 Dialog）
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) return;
                // 如果弹幕发送界面正在显示，先关闭它再显示关注弹窗
                if (ShowLiveAudienceActivity.getBarrageSendView(ShowLiveAudienceActivity.this) != null
                        && ShowLiveAudienceActivity.getBarrageSendView(ShowLiveAudienceActivity.this).isShow()) {
                    ShowLiveAudienceActivity.getBarrageSendView(ShowLiveAudienceActivity.this)
                            .dismissWith(this::sendFollowTips);
                } else {
                    LiveRoomPresenter roomPresenter =
                            (LiveRoomPresenter) ShowLiveAudienceActivity.getPresenterForFollow(ShowLiveAudienceActivity.this);
                    ShowLiveAudienceActivity activity = ShowLiveAudienceActivity.this;
                    roomPresenter.showFollowAnchorDialog(activity,
                            ShowLiveAudienceActivity.getPusherId(activity),
                            ShowLiveAudienceActivity.getStreamId(activity),
                            ShowLiveAudienceActivity.getAnchorId(activity),
                            ShowLiveAudienceActivity.getRoomName(activity),
                            ShowLiveAudienceActivity.getLiveCover(activity));
                }
            }

            private void sendFollowTips() {
                LiveRoomPresenter roomPresenter =
                        (LiveRoomPresenter) ShowLiveAudienceActivity.getPresenterForDialog(ShowLiveAudienceActivity.this);
                ShowLiveAudienceActivity activity = ShowLiveAudienceActivity.this;
                roomPresenter.showFollowAnchorDialog(activity,
                        ShowLiveAudienceActivity.getPusherId(activity),
                        ShowLiveAudienceActivity.getStreamId(activity),
                        ShowLiveAudienceActivity.getAnchorId(activity),
                        ShowLiveAudienceActivity.getRoomName(activity),
                        ShowLiveAudienceActivity.getLiveCover(activity));
            }

            @Override
            public void onExecution(String timerKey, int leftTime) {

            }
        });
    }

    @Override
    public void showPkPlayConfig(LivePKPlayConfig config) {
        this.currentPkConfig = config;
        replacePkConfig(pkPlayConfigs, config);
    }

    /**
     * 根据充值配置弹出礼包充值或首充礼包对话框
     */
    @Override
    public void showRechargeOffer(RechargeResponse response) {
        // Two kinds of offer. A list of configs opens the bag dialog; a single config of type 7
        // opens the first-charge dialog, and other single types are ignored.
        if (response == null) {
            return;
        }
        if (response.getRechargeConfigs() != null && !response.getRechargeConfigs().isEmpty()) {
            // A bag dialog that is already open is left as it is.
            if (bagRechargeDialog != null && bagRechargeDialog.isShow()) {
                return;
            }
            bagRechargeDialog = new LiveBagRechargeDialog(this);
            bagRechargeDialog.setRechargeResponse(response);
            new XPopup.Builder(this)
                    .navigationBarColor(0xFF000000)
                    .asCustom(bagRechargeDialog)
                    .show();
            return;
        }
        if (response.getRechargeConfig() != null) {
            // 仅处理类型为 7 的首充礼包
            if (response.getRechargeConfig().getType() != 7) {
                return;
            }
            // The show time is stored per user before the open-dialog check, so it is updated even
            // when the dialog is already up.
            SPUtils.getInstance(UserInfo.getInstance().getUserId())
                    .put("sp_charge_bag_show", System.currentTimeMillis());
            if (firstChargeBagDialog != null && firstChargeBagDialog.isShow()) {
                return;
            }
            firstChargeBagDialog = new FirstChargeBagDialog(this);
            firstChargeBagDialog.setRechargeResponse(response);
            new XPopup.Builder(this)
                    .navigationBarColor(0xFF000000)
                    .asCustom(firstChargeBagDialog)
                    .show();
        }
    }

    public int fansStatus;
    public int fansJoinDays;
    public String decorateResource;
    public int userGender;
    public boolean genderMatch;
    public String headImgUrl;
    public String declaration;
    public boolean isFirstRecharge;
    public String pkAnchorUid;
    public int playIndex;
    public int anchorRank;
    public int comboTotal;
    // Set when playback should be started once the live info arrives
    public boolean pendingStartPlay;
    /**
     * Set from hideProgram in showLiveInfo for the playbill button, and by setRoomEntered from the
     * room enter and exit callbacks.
     */
    public boolean hasEntered;
    /**
     * Key of a timer stopped by removeTimerKey and clearTimers.
     */
    public String timerKey;
    /**
     * fansGiftId from showLiveInfo, returned by getPendingComboId.
     */
    public int comboSeq;

    /**
     * Same value as freeLoveGiftId, 718.
     */
    public final int FREE_GIFT_ID;
    /**
     * Rows of the banner built by initBanner, refilled by showBanner.
     */
    public List<BannerBean> bannerList2 = new ArrayList<>();
    public LiveTaskImageAdapter bannerAdapter;
    /**
     * Applies the live info of the room. It is dropped when roomId is set and names another user,
     * so a late answer for a previous row changes nothing. Otherwise it stores the anchor details,
     * starts the PK timers as server calls, binds the row again when the stream URL changed, fills
     * the function view, leaves when the state is 4, schedules the watch check and caches the
     * gift-exhibit wish record.
     */
    @Override
    public void showLiveInfo(LiveInfoResponse liveInfoResponse) {
        LogUtils.e( TAG +"==== startLiveSuccess===liveId==" + this.liveId + "=="+liveInfoResponse.expLevel);
        // Set before the room check, so even a response for another room marks the free love as
        // waiting.
        freeLoveWaiting = true;
        if (!StringUtils.isEmpty(roomId) && !roomId.equals(liveInfoResponse.userId)) {
            return;
        }
        // The report clock restarts with each accepted response.
        presenter.setLastReportTime(System.currentTimeMillis());
        liveState = liveInfoResponse.state;
        this.anchorId2 = Integer.parseInt(liveInfoResponse.userId);
        this.liveId = liveInfoResponse.id;
        this.anchorId = liveInfoResponse.userId;
        this.anchorNickname2 = liveInfoResponse.liveName;
        // anchorNickname takes liveCoverUrl here, and anchorNickname2 took liveName above;
        // getLiveCover returns anchorNickname.
        this.anchorNickname = liveInfoResponse.liveCoverUrl;
        this.headImgUrl = liveInfoResponse.headImgUrl;
        this.anchorExpLevel = liveInfoResponse.expLevel;
        this.age = liveInfoResponse.age;
        this.userGender = liveInfoResponse.userGender;
        this.declaration = liveInfoResponse.declaration;
        this.pkAnchorUid = liveInfoResponse.pkgName;
        fansStatus = liveInfoResponse.fansStatus;
        this.fansJoinDays = liveInfoResponse.fansJoinDays;
        fansLevel = liveInfoResponse.fansLevel;
        isFirstRecharge = liveInfoResponse.neverRecharge;
        currentPkConfig = liveInfoResponse.pkPlayConfig;
        hasEntered = liveInfoResponse.hideProgram;
        this.comboSeq = liveInfoResponse.fansGiftId;
        this.anchorRank = liveInfoResponse.rankInfo == null ? 0 : liveInfoResponse.rankInfo.getShowAnchorRank();
        this.decorateResource = CommonUtils.findDressUpUrl(liveInfoResponse.decorateResources);

        // Both PK timers start as server calls with an empty PK id, so their durations override
        // any local countdown.
        startPkTimer(liveInfoResponse.pkDuration, true, "");
        updatePkThankTime(liveInfoResponse.pkThankDuration, true, "");
        // A new stream URL means the room restarted. When the list holds the room, the current row
        // takes the new URL and ids, and the row is bound again.
        if (!StringUtils.isEmpty(liveInfoResponse.livePlayUrl) && !liveInfoResponse.livePlayUrl.equals(this.playUrl)) {
            LogUtils.e( TAG +  "重进直播");
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.roomId = "" + anchorId2;
            this.playUrl = liveInfoResponse.livePlayUrl;
            // contains relies on RoomInfo.equals, and the probe carries only the room id.
            if (roomInfoList.contains(roomInfo)) {
                roomInfoList.get(currentPosition).streamUrl = this.playUrl;
                roomInfoList.get(currentPosition).liveId = this.liveId;
                roomInfoList.get(currentPosition).ownerId = this.anchorId + "";
                roomInfoList.get(currentPosition).roomId = this.anchorId2 + "";
            }
            startPlayAt(currentPosition);
        }
        // Restarts a stream that stopped, using pendingStartPlay as set in onPlayStopped.
        if (pendingStartPlay) {
            pendingStartPlay = false;
            this.playerView.startPlay(this.playUrl);
        }

        boolean isMan = UserInfo.getInstance().isMan();
        // True when the viewer is a man and the anchor's gender is 1, or not a man and the
        // anchor's gender is 2.
        genderMatch = (isMan && liveInfoResponse.userGender == 1) || (!isMan && liveInfoResponse.userGender == 2);

        if (audienceFunctionView != null) {
            audienceFunctionView.setIsLike(liveInfoResponse.isLike, fansStatus);
            audienceFunctionView.loadFreeGiftIcon(liveInfoResponse.freeGiftIcon);
            audienceFunctionView.setFansLevel(fansStatus == 0 ? "+" : fansLevel + "");
            audienceFunctionView.setHotValue(liveInfoResponse.hot);
            audienceFunctionView.setLoopValue(liveInfoResponse.likeNum + "", liveInfoResponse.viewerNum + "");
            audienceFunctionView.setExpDistance(liveInfoResponse.expDistance, liveInfoResponse.expValue);
            audienceFunctionView.setLiveName(liveInfoResponse.liveName);
            audienceFunctionView.setLiveCoverUrl(liveInfoResponse.liveCoverUrl);
            audienceFunctionView.setLevel(liveInfoResponse.expLevel);
            audienceFunctionView.setRichUser(GsonUtils.toJson(liveInfoResponse.topRichUsers));
            audienceFunctionView.setPlaybillVisible(hasEntered);
            // The barrage button is enabled only when forbidMsg is 1.
            barrageButton.setEnableView(liveInfoResponse.forbidMsg == 1);
            audienceFunctionView.setLlExpClick(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    ShowLiveAudienceActivity.setBlocked(ShowLiveAudienceActivity.this, true);
                    TranslucentWebActivity.start(ShowLiveAudienceActivity.this, liveInfoResponse.expDescUrl, "");

                }
            });

            anchorFollowed = liveInfoResponse.isLike;
            // Only viewers who do not follow get the one-minute follow prompt.
            if (!anchorFollowed) {
                startFollowTipsTimer(anchorId2 + "");
            }

            audienceFunctionView.showFreeGiftNumberView(isFirstRecharge);
            if (liveInfoResponse.addFlag == 1) {
                audienceFunctionView.hasNewGift(View.VISIBLE);
            } else {
                audienceFunctionView.hasNewGift(View.GONE);
            }
            // A PK play already finished with a finish colour shows the finished label right away.
            if (currentPkConfig != null && currentPkConfig.getFinishState() == 1
                    && !TextUtils.isEmpty(currentPkConfig.getFinishBottomColor())) {
                audienceFunctionView.setPkPlayBackground(R.drawable.zentetec_liveplay_content_sel);
                audienceFunctionView.setPkPlayText("已完成");
                pkPlayViewKey = "pk_play_view_" + roomId;
                presenter.bindBarrageView(audienceFunctionView.getTvPkPlay(), pkPlayViewKey);
            }
            updatePopularityRank(liveInfoResponse.rankInfo);
            audienceFunctionView.setViewMicOpen(liveInfoResponse.viewMicOpen == 1);
        }
        // State 4 sends the viewer to leaveLive; its guard keeps this to one call.
        if (liveState == 4) {
            if (!freeLoveDisabled) {
                freeLoveDisabled = false;
                leaveLive(playerView);
            }
        }
        scheduleLiveStatusCheck(liveId);
        // The entry source goes out once; later startPushLive calls that pass liveFrom send 0.
        liveFrom = 0;

        // An exhibit becomes the cached wishGiftRecord and another row in the wish banner's list.
        LiveInfoResponse.GiftExhibit giftExhibit = liveInfoResponse.giftExhibit;
        if (giftExhibit != null) {
            wishGiftRecord = new LiveWishGiftResponse.LiveWishGiftRecordDto();
            wishGiftRecord.setInitNum(giftExhibit.getInitNum());
            wishGiftRecord.setUsedNum(giftExhibit.getUsedNum());
            wishGiftRecord.setGiftTitle(giftExhibit.getGiftTitle());
            wishGiftRecord.setGiftStaticImgUrl(giftExhibit.getGiftStaticImgUrl());
            wishGiftRecord.setGiftBgUrl(giftExhibit.getGiftBgUrl());
            wishGiftRecord.setClickUrl(giftExhibit.getClickUrl());
            wishGiftRecords.add(wishGiftRecord);
            if (wishAdapter != null) {
                wishAdapter.setDatas(wishGiftRecords);
                wishAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fans-group join result: the viewer now counts as a fan and a follower. Type 2 means the
     * badge was relit and only toasts. Type 1 with a join count of "0" stops silently. Otherwise
     * the join dialog shows the viewer's place among today's joiners, and a fan level of 0 is
     * shown as 1.
     */
    @Override
    public void showLevelUp(String msg, int type) {
        fansStatus = 1;
        anchorFollowed = true;
        if (type == 2) {
            ToastUtil.toastShortMessage("粉丝团铭牌已重新点亮");
            return;
        }
        String str = JsonUtils.getString(msg, "joinNum");
        if (type == 1 && str.equals("0")) {
            return;
        }
        String strMsg = String.format("你是今天第%s位粉丝成员\n做任务升级可以获得更多权益哦~", str);
        audienceFunctionView.setFansLevel(fansLevel == 0 ? "1" : fansLevel + "");
        audienceFunctionView.setIsLike(anchorFollowed, fansStatus);
        presenter.showJoinFansGroupDialog( this,fansStatus, this.anchorId, this.liveId,
                strMsg, null, this.anchorNickname);
    }

    /**
     * Returns null once the activity is finishing or destroyed, so callers must check. Otherwise
     * the model is created once and then reused.
     */
    public final BusinessViewModel getBusinessViewModel(){
        if(isDestroyed() || isFinishing()){
            return null;
        }

        if(businessViewModel == null){
            // Scoped to this activity through ViewModelProvider, so it lives as long as the
            // activity's view-model store.
            businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        }
        return businessViewModel;
    }

    /**
     * Shows the welcome text and stops any combo, zeroing both combo counters.
     */
    @Override
    public void showWelcome(String msg) {
        ToastUtil.toastShortMessage(msg);
        if (giftPlayView != null) {
            giftPlayView.removeComboLoop();
            this.comboCount = 0;
        }
        this.comboTotal = 0;
    }


    /**
     * Stops the room's timers by key. timerKey and pkPlayViewKey are whatever was set last, and
     * the other keys are fixed names.
     */
    public void clearTimers() {
        if (giftPlayView != null) {
            giftPlayView.removeComboLoop();
            this.comboCount = 0;
            this.comboTotal = 0;
        }

        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey(timerKey);
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey(pkPlayViewKey);
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("freeLove");
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("sp_watch_live_slide_guide");
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("sp_watch_live_like_guide");
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("update_flower_gift_time");
        TimerDispatchHelper.getInstance().removeTimer("pk_time");
        TimerDispatchHelper.getInstance().removeTimer( "pk_time_thank");
    }



    /**
     * Replaces the first config of the same type with config. A null or empty list or a null
     * config leaves the list as it is, and a type with no match adds nothing.
     */
    public final void replacePkConfig(List<PkGroupAttributeBean.LivePKPlayConfig> list, PkGroupAttributeBean.LivePKPlayConfig config) {
        if (list == null || list.isEmpty() || config == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            PkGroupAttributeBean.LivePKPlayConfig temp = list.get(i);
            if (temp.getType().equals(config.getType())) {
                list.set(i, config);
                return;
            }
        }
    }


    /**
     * Feeds the scrolling popularity rank with the hour, day and week texts that are present, or a
     * single placeholder when none is. Any showAnchorRank other than 1 clears the list on the
     * view.
     */
    public final void updatePopularityRank(LiveInfoResponse.RankInfo rankInfo){
        if(rankInfo == null || rankInfo.getShowAnchorRank() != 1 || audienceFunctionView == null){
            audienceFunctionView.setPopularityRankList(null);
            return;
        }
        String currentRank = rankInfo.getHourRank();
        String dayRank = rankInfo.getDayRank();
        String weekRank = rankInfo.getWeekRank();
        // The shared list is cleared and refilled, so the view receives the same instance each
        // time.
        verticallyScrollBeans.clear();
        if(!TextUtils.isEmpty(currentRank)){
            verticallyScrollBeans.add(new VerticallyScrollBean(currentRank, R.drawable.zentetec_showlive_ic_popular_icon));
        }
        if(!TextUtils.isEmpty(dayRank)){
            verticallyScrollBeans.add(new VerticallyScrollBean(dayRank, R.drawable.zentetec_showlive_ic_popular_icon));
        }
        if(!TextUtils.isEmpty(weekRank)){
            verticallyScrollBeans.add(new VerticallyScrollBean(weekRank, R.drawable.zentetec_showlive_ic_popular_icon));
        }
        if(verticallyScrollBeans.isEmpty()){
            verticallyScrollBeans.add(new VerticallyScrollBean("人气榜", R.drawable.zentetec_showlive_ic_popular_icon));
        }
        audienceFunctionView.setPopularityRankList(verticallyScrollBeans);
    }

    /**
     * Fills bannerList2 for the banner from initBanner, while an empty response keeps the old
     * rows. With exactly one row, its show event is reported here, once per id through blockedIds.
     */
    @Override
    public void showBanner(BannerResponse response) {
        if (response.getAppBannerList() == null || response.getAppBannerList().isEmpty()) {
            return;
        }
        bannerList2.clear();
        bannerList2.addAll(response.getAppBannerList());
        if (bannerAdapter != null) {
            bannerAdapter.setDatas(bannerList2);
            bannerAdapter.notifyDataSetChanged();
            if (bannerList2.size() == 1) {
                BannerBean bannerBean = bannerList2.get(0);
                if (!blockedIds.contains(bannerBean.getId())) {
                    blockedIds.add(bannerBean.getId());
                    ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                    map.put("activityId", bannerBean.getId());
                    map.put("activityName", bannerBean.getTitle());
                    PointReporter.ReportPointCallback.trackPoint("live_gj_show", map);
                }
            }
        }
    }

    /**
     * Scene-2 events only. It fetches the gift's details and hands them to the static
     * handleGiftEvent, which opens the panel on that gift when the event belongs to this live.
     */
    public final void loadGiftDetail(MessageGiftEvent event){
        if(event.getScen() != 2){
            return;
        }
        int giftId = event.getGiftId();
        BusinessViewModel businessViewModel = getBusinessViewModel();
        if(businessViewModel != null){
            businessViewModel.getGiftDetail(event.getGiftId(), new LiveRequestCallback<GiftWrapper>(this){
                @Override
                public void onSuccessful(@NonNull GamResponse<GiftWrapper> response) {
                    super.onSuccessful(response);
                    if(response.getData() != null){
                        ShowLiveAudienceActivity.handleGiftEvent(ShowLiveAudienceActivity.this, event,
                                response.getData().getGift());
                    }
                }
            });
        }
    }

    /**
     * Network watcher registered in onCreate. Losing the network shows the error tip. Regaining it
     * hides the tip and, when isAudienceMuted is set, asks the presenter to restart the live with
     * mode 3. finish() or onDestroy, whichever runs first, unregisters it.
     */
    public final void registerNetworkListener() {
        networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                ShowLiveAudienceActivity.getNetworkTipView(ShowLiveAudienceActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                ShowLiveAudienceActivity.getNetworkTipView(ShowLiveAudienceActivity.this).setVisibility(View.GONE);
                if (ShowLiveAudienceActivity.isAudienceMuted(ShowLiveAudienceActivity.this)) {//网络恢复，进行拉流
                    ((LiveRoomPresenter) ShowLiveAudienceActivity.getPresenterForTask(ShowLiveAudienceActivity.this))
                            .startPushLive(3, ShowLiveAudienceActivity.getImGroupId(ShowLiveAudienceActivity.this),
                            ShowLiveAudienceActivity.getRoomType(ShowLiveAudienceActivity.this));
                }
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    //连接直播间的PK用户ID
    public String pkPartnerUid;

    /**
     * Passed to presenter sends in playGiftAnimation; zeroed when a gift cannot combo.
     */
    public int comboIndex;

    public int pkInitDuration; // pk倒计时
    public Banner wishBanner;

    /**
     * True once the PK thank phase has been shown for pkId; updatePkState resets it for a new PK.
     */
    public boolean isGuideShowing;

    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Builds the rotating banner over bannerList2, with a 5 dp dot indicator, a 3-second loop and
     * a half-alpha page transform. switchViews puts both views into their containers. With a
     * single row, the page callback is called for page 1 directly.
     */
    public final void initBanner(String tips) {
        //创建指示器
        // CircleIndicator：圆点式指示器
        CircleIndicator indicator = new CircleIndicator(this);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(lp);
        indicator.getIndicatorConfig().setNormalWidth(AutoSizeUtils.dp2px(App.getAppContext(), 5));
        indicator.getIndicatorConfig().setSelectedWidth(AutoSizeUtils.dp2px(App.getAppContext(), 5));

        banner = new Banner(this);
        banner.setLoopTime(3000);

        banner.setIndicator(indicator, false);
        banner.setAutoLoop(true);
        banner.setPageTransformer(new AlphaPageTransformer(0.5f));

        banner.setIndicatorNormalWidth(AutoSizeUtils.dp2px(App.getAppContext(), 5));
        banner.setIndicatorSelectedWidth(AutoSizeUtils.dp2px(App.getAppContext(), 5));

        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(lp2);

        bannerAdapter = new LiveTaskImageAdapter(bannerList2);
        banner.setAdapter(bannerAdapter);

        banner.getViewPager2().registerOnPageChangeCallback(pageChangeCallback);
        if (bannerList2.size() == 1) {
            pageChangeCallback.onPageSelected(1);
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(Object data, int position, View view) {
                // Clicks are debounced and reported before routing, so rows without a redirect
                // still count as clicks.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }

                BannerBean bannerBean = (BannerBean) data;
                ArrayMap params = new ArrayMap<>();
                params.put("activityId", bannerBean.getId());
                params.put("activityName", bannerBean.getTitle());
                PointReporter.INSTANCE.trackPoint("live_gj_click", params);

                if (TextUtils.isEmpty(bannerBean.getRedirectUrl())) {
                    return;
                }
                // Redirect keys: recharge_dialog, buy_vip_dialog, an http URL (opened with the
                // viewer, anchor, room and live ids), an activity class name,
                // live_recharge_bag_dialog and affinity_relation_dialog. Any other value opens
                // nothing here.
                if (bannerBean.getRedirectUrl().equals("recharge_dialog")) {
                    DialogHelper.getInstance().showRechargeDialog(ShowLiveAudienceActivity.this, "LIVE", ChatRoomType.INSTANCE.consumeRequiredDiamond());
                } else if (bannerBean.getRedirectUrl().equals("buy_vip_dialog")) {
                    DialogHelper.getInstance().showBuyVipDialog(ShowLiveAudienceActivity.this, "");
                } else if (bannerBean.getRedirectUrl().startsWith("http")) {

                    setBlocked(ShowLiveAudienceActivity.this, true);

                    Map<String, String> queryParams = new HashMap<>();
                    queryParams.put("myUid", UserInfo.getInstance().getUserId());
                    queryParams.put("anchorUid", getPusherId(ShowLiveAudienceActivity.this));
                    queryParams.put("roomId", getImGroupId(ShowLiveAudienceActivity.this));
                    queryParams.put("liveId", getLiveId(ShowLiveAudienceActivity.this));
                    // 追加查询参数到URL
                    String targetUrl = WebUrlUtils.appendQueryParams(
                            WebUrlUtils.resolveRedirectUrl(bannerBean.getRedirectUrl()),
                            queryParams);

                    TranslucentWebActivity.start(ShowLiveAudienceActivity.this, targetUrl, bannerBean.getTitle(), "banner");
                } else if (CommonUtils.isActivityClassName(bannerBean.getRedirectUrl())) {
                    CommonUtils.startActivityFromUrl(ShowLiveAudienceActivity.this, bannerBean.getRedirectUrl());
                } else if (bannerBean.getRedirectUrl().equals("live_recharge_bag_dialog")) {
                    showRechargeOffer(bannerBean.getRechargeActConfig());
                } else if (bannerBean.getRedirectUrl().equals("affinity_relation_dialog")) {

                    MyAffinityAndPlaymateDialogFragment.Companion.newInstance()
                            .show(getSupportFragmentManager(), "MyAffinityAndPlaymateDialogFragment");
                }

                // Type 26 also opens the recharge offer, whatever the redirect.
                if (bannerBean.getType() == 26) {
                    showRechargeOffer(bannerBean.getRechargeActConfig());
                }

            }
        });

        switchViews(banner, indicator);
    }

    /**
     * Applies the PK group attribute. A new PK id resets the thank flags. State 1 is a running PK:
     * a new id resets the PK view, starts the local PK timer and loads the partner, while the same
     * id re-applies the stored config. State 2 is the thank phase, entered once per id with a
     * local 60-second thank timer; later state-2 updates only refresh the audio. An attribute
     * without an id resets the PK view and stops both timers.
     */
    public final void updatePkState(String pkGroupAttributeStr) {
        PkGroupAttributeBean pkGroupAttributeBean = GsonUtils.fromJson(pkGroupAttributeStr, PkGroupAttributeBean.class);
        if (pkGroupAttributeBean != null && !pkId.equals(pkGroupAttributeBean.getId())) {
            isGuideShowing = false;
            isFollowed = false;
        }
        if (pkGroupAttributeBean != null && pkGroupAttributeBean.getState() == 1 && (!isGuideShowing || !pkId.equals(pkGroupAttributeBean.getId()))) {
            // PK 进行中
            pkInitDuration = pkGroupAttributeBean.getInitDuration();
            pkPlayConfigs = pkGroupAttributeBean.getPlayConfigList();

            if (!pkId.equals(pkGroupAttributeBean.getId())) {
                liveAdapter.showPkBg();
                // 重置 pk 界面
                audienceFunctionView.restartPKView();
                audienceFunctionView.changePkViewState(true);
                playerView.showPKMode(true);
                currentPkConfig = null;
                // A null config leaves the list unchanged.
                replacePkConfig(pkPlayConfigs, null);
                // Started as a local call, so startPkTimer's rules for local calls apply.
                startPkTimer(pkGroupAttributeBean.getInitDuration(), false, pkGroupAttributeBean.getId());

                this.pkPartnerUid = pkGroupAttributeBean.getPkUserID(roomId);
                presenter.loadChatDetail(this, pkPartnerUid);
            } else {
                replacePkConfig(pkPlayConfigs, currentPkConfig);
            }
            // pkId is updated only after the comparisons above, which depend on its old value.
            pkId = pkGroupAttributeBean.getId();
            audienceFunctionView.updatePkView(pkGroupAttributeBean, isGuideShowing);
        } else if (pkGroupAttributeBean != null && pkGroupAttributeBean.getState() == 2 && (!isFollowed || !pkId.equals(pkGroupAttributeBean.getId()))) {
            // PK 结束，进入感谢阶段
            isGuideShowing = true;
            isFollowed = true;
            audienceFunctionView.changePkViewState(true);
            playerView.showPKMode(true);
            audienceFunctionView.updatePkView(pkGroupAttributeBean, isGuideShowing);
            audienceFunctionView.updatePkViewToThank(pkGroupAttributeBean);
            this.pkPartnerUid = pkGroupAttributeBean.getPkUserID(roomId);
            presenter.loadChatDetail(this, pkPartnerUid);
            // A local 60-second start; a server thank time shorter than 60 keeps running instead.
            updatePkThankTime(60, false, pkGroupAttributeBean.getId());
            pkId = pkGroupAttributeBean.getId();
        } else if (pkGroupAttributeBean != null && pkGroupAttributeBean.getState() == 2 && isFollowed) {
            audienceFunctionView.updatePKAudio(pkGroupAttributeBean);
        } else if (pkGroupAttributeBean != null && pkGroupAttributeBean.getId() == null) {
            // 没有 PK，重置界面
            pkId = "";
            isGuideShowing = false;
            isFollowed = false;
            audienceFunctionView.restartPKView();
            audienceFunctionView.changePkViewState(false);
            audienceFunctionView.getTvPkPlay().setVisibility(View.GONE);
            playerView.showPKMode(false);
            // 关闭 pk 计时器
            TimerDispatchHelper.getInstance().removeTimer("pk_time_thank");
            TimerDispatchHelper.getInstance().removeTimer("pk_time");
        }
    }

    /**
     * Exit confirmation whose buttons are handled by ExitRoomListener; nothing opens once the
     * screen is finishing.
     */
    public final void showExitRoomDialog() {
        if (isFinishing()) return;
        BaseXpopup baseXpopup = new BaseXpopup(this);

        baseXpopup.setConfirmText("离开");
        baseXpopup.setCancelText("返回");
        baseXpopup.setOnBtnClickListener(new ExitRoomListener(this));
        baseXpopup.setContent(getString(R.string.showlive_exit_room_tip));
        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                        baseXpopup)
                .show();
    }

    /**
     * Binds the barrage views of the current row, so playerView must already be set. The send view
     * gets the presenter's barrage listener, the keyboard callback and a send handler that posts
     * messages to roomId and liveId.
     */
    public final void initBarrage() {
        barrageDisplayView = (TUIBarrageDisplayView) playerView.getBarrageView();
        LogUtils.e(TAG + "barrageListView=" + barrageDisplayView);
        barrageButton = (TUIBarrageButton) playerView.getBarrageViewSend();
        barrageSendView = barrageButton.getSendView();
        presenter.setupBarrageListener(barrageSendView);
        barrageSendView.setKeyboardListener((show, keyboardHeight) -> onKeyboardChange(show, keyboardHeight));

        barrageSendView.setSendClickCallBack(new TUIBarrageSendView.SendClickCallBack() {

            @Override
            public void sendMsgClick(TUIBarrageModel barrageModel, TUIBarrageCallBack.ActionCallback callback) {
                ((LiveRoomPresenter) getPresenterForFamily(ShowLiveAudienceActivity.this))
                        .sendLiveMessage(barrageModel, getImGroupId(ShowLiveAudienceActivity.this),
                                getLiveId(ShowLiveAudienceActivity.this), false, callback);
            }
        });
    }

    /**
     * One-time like guide. It is skipped while one is open or once the preference
     * sp_watch_live_like_guide is true, and it cannot be dismissed by tapping outside or by Back.
     */
    public final void showLikeGuide() {
        if (watchGuideDialog != null && watchGuideDialog.isShow()) {
            return;
        }
        boolean hasShowedGuide = SPUtils.getInstance().getBoolean("sp_watch_live_like_guide");
        if (hasShowedGuide) {
            return;
        }

        watchGuideDialog = new LiveWatchGuideDialog(this);
        XPopup.setShadowBgColor(Color.parseColor("#CC000000"));
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(-16777216)
                .asCustom(
                        watchGuideDialog).show();
    }

    /**
     * Builds a wish banner for the current room and registers its adapter under roomId, which is
     * how refreshWishList later finds it. wishGiftRecords is cleared first, so the new banner
     * starts empty until the wish list arrives.
     */
    public final void initWishBanner() {
        wishBanner = new Banner(this);
        wishBanner.addLifecycleObserver(this);
        wishBanner.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        wishBanner.setAutoLoop(true);

        wishGiftRecords.clear();
        wishAdapter = new LiveRoomWishAdapter(this, wishGiftRecords);
        wishAdapter.setEndless(false);
        wishBanner.setAdapter(wishAdapter);
        wishBanner.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

                // Pages of view type 5 rotate after 3 s, all others after 9 s.
                if (getWishAdapter(ShowLiveAudienceActivity.this).getItemViewType(i) != 5) {
                    getWishBanner(ShowLiveAudienceActivity.this).setLoopTime(9000);
                } else {
                    getWishBanner(ShowLiveAudienceActivity.this).setLoopTime(3000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        wishBanner.setOnBannerListener((data, position, clickedView) -> onWishClick(data, position, clickedView));

        wishAdapterMap.put(roomId, wishAdapter);

        if (audienceFunctionView != null) {
            audienceFunctionView.addWishBanner(wishBanner);
        }
    }

    /**
     * Converts the activity list into action-banner rows, and the row whose tips equal the literal
     * below is marked as a GIF. An empty list hides the action banner but keeps the old rows.
     */
    @Override
    public void onBannerResponse(BannerResponse body) {
        if (body.getActList() != null && !body.getActList().isEmpty()) {
            bannerList.clear();
            for (int i = 0; i < body.getActList().size(); i++) {
                BannerResponse.ActionBean bannerBean = body.getActList().get(i);
                BannerBean bannerBean2 = new BannerBean(bannerBean.getIcon(), bannerBean.getH5url(), bannerBean.getTips());
                if (bannerBean.getTips().equals("惊喜转盘")) {
                    bannerBean2.setGif(true);
                }
                bannerList.add(bannerBean2);
            }

            if (audienceFunctionView != null) {
                audienceFunctionView.actionBannerVisible(View.VISIBLE);
            }
            if (taskImageAdapter != null) {
                taskImageAdapter.setDatas(bannerList);
                taskImageAdapter.notifyDataSetChanged();
            }
        } else {
            if (audienceFunctionView != null) {
                audienceFunctionView.actionBannerVisible(View.GONE);
            }
        }

    }

    /**
     * Marks each cached gift as a wish gift when its id is in giftIdsMap for roomId, clears the
     * mark otherwise, and serializes the list back into the cached JSON.
     */
    public final void refreshWishGifts() {
        if (giftResponse == null || giftResponse.getResponseBean() == null) {
            return;
        }
        List<GiftListBean> giftLists = ((GiftResourceResponse) giftResponse.getResponseBean()).getGiftList();
        List<Integer> giftIds = giftIdsMap.get(roomId);
        for (int i = 0; i < giftLists.size(); i++) {
            int giftId = giftLists.get(i).getId();
            if (giftIds != null && giftIds.contains(giftId)) {
                giftLists.get(i).setWishGift(true);
            } else {
                giftLists.get(i).setWishGift(false);
            }
        }

        GiftResourceResponse response = giftResponse.getResponseBean();
        response.setGiftList(giftLists);
        String giftStr = GsonUtils.toJson(response);
        giftResponse.setData(giftStr);
    }

    /**
     * Confirmation for leaving while linked, handled by LeaveConnectListener.
     */
    public final void showLeaveConnectDialog() {
        if (isFinishing()) return;
        BaseXpopup baseXpopup = new BaseXpopup(this);

        baseXpopup.setConfirmText("确定");
        baseXpopup.setCancelText("返回");
        baseXpopup.setOnBtnClickListener(new LeaveConnectListener(this));
        baseXpopup.setContent("您当前正在连麦中，确定离开直播间吗？");
        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .asCustom(
                        baseXpopup)
                .show();
    }

    /**
     * Free-love dialog, not shown after leaveLive and only one at a time. Confirming stores the
     * guide flag, which stops startFreeLoveTimer from starting and makes the free heart button
     * send hearts when not playing, then presses the free-love button.
     */
    public final void showFreeLoveGift(boolean isCanShare) {
        if (freeLoveDisabled) {
            return;
        }
        if (freeLoveGiftDialog != null && freeLoveGiftDialog.isShow()) {
            return;
        }
        freeLoveGiftDialog = new FreeLoveGiftDialog(this);
        freeLoveGiftDialog.setCountdown(isCanShare);
        freeLoveGiftDialog.setCallback(new FreeLoveGiftDialog.Callback() {
            @Override
            public void onSure() {
                SPUtils.getInstance().put("sp_watch_live_free_love_gift_guide", true);
                getFunctionView(ShowLiveAudienceActivity.this).clickFreeLoveGift();
            }
        });

        new XPopup.Builder(this)
                .navigationBarColor(-16777216)
                .asCustom(
                        freeLoveGiftDialog).show();
    }

    /**
     * True only when both ids are non-empty and equal.
     */
    public final boolean isCurrentRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return false;
        }
        if (TextUtils.isEmpty(this.roomId)) {
            return false;
        }
        if (roomId.equals(this.roomId)) {
            return true;
        }
        return false;
    }

    /**
     * Puts libGiftBean at the cache slot of gift 181 and starts its free countdown; without a 181
     * entry nothing changes. The countdown start is stamped when uses are missing and none is
     * recorded.
     */
    public void updateFreeLoveGift(GiftListBean libGiftBean) {

        List<GiftListBean> giftLists = ((GiftResourceResponse) giftResponse.getResponseBean()).getGiftList();
        int index = -1;
        for (int i = 0; i < giftLists.size(); i++) {
            if (giftLists.get(i).getId() == 181) {
                index = i;
                break;
            }
        }
        if (index == -1) return;

        int freeNum = libGiftBean.getFreeNum();
        if (libGiftBean.getDefaultFreeNum() - freeNum > 0 && libGiftBean.getCountdownEnd() == 0) {
            libGiftBean.setCountdownEnd(System.currentTimeMillis());
        }
        GiftResourceResponse response = giftResponse.getResponseBean();
        List<GiftListBean> giftLists2 = response.getGiftList();
        giftLists2.set(index, libGiftBean);
        response.setGiftList(giftLists2);
        String giftStr = GsonUtils.toJson(response);
        giftResponse.setData(giftStr);

        startFreeGiftCountdown(libGiftBean);
    }

    /**
     * Builds the gift model for the local animation, then sends the gift. giftCount and
     * comboGiftId go to the presenter in the positions where showNotice passes anchorId and
     * roomId, and giftNumber is the count. A gift that cannot combo first stops the combo loop and
     * zeroes comboCount and comboIndex.
     */
    public final void playGiftAnimation(GiftListBean GiftBean, String giftCount, String comboGiftId,
                                        int giftNumber, boolean isPropsGift) {
        TUIGiftModel giftModel = new TUIGiftModel();
        giftModel.mp4Path = GiftResourceHelper.getInstance().initFilesVapDir(App.getAppContext());
        giftModel.md5Key = GiftBean.getMd5Key();
        giftModel.userName = anchorNickname2;
        giftModel.giftId = "" + GiftBean.getId();
        giftModel.headUrl = UserInfo.getInstance().getAvatar();
        giftModel.giftName = GiftBean.getTitle();
        giftModel.staticImgUrl = GiftBean.getStaticImgUrl();
        giftModel.effectImgUrl = GiftBean.getEffectImgUrl();
        giftModel.giftNumber = giftNumber;
        giftModel.effectType = GiftBean.getEffectType();
        giftModel.diamond = GiftBean.getDiamond();
        giftModel.userId = UserInfo.getInstance().getUserId();
        giftModel.giftFunction = GiftBean.getGiftFunction();
        giftModel.isProp = isPropsGift;
        giftModel.comboTriggerCount = GiftBean.getComboTriggerCount();

        if (!shouldShowCombo(false, GiftBean.getId(), GiftBean.getSpecialEffects())) {
            giftPlayView.removeComboLoop();
            comboCount = 0;
            comboIndex = 0;
        }

        // Effect type 4, which the panel sets for zero-diamond gifts, plays the flower animation.
        if (GiftBean.getEffectType() == 4) {
            giftPlayView.showFlowerGift(giftModel);
        }

        giftPlayView.updateModel(giftModel, false);

        // Prop gifts and normal gifts go to different presenter calls with the same arguments.
        if (isPropsGift) {
            //道具礼物
            presenter.sendPropGift(this, GiftBean, giftCount, comboGiftId, liveId, giftNumber, comboIndex, false);
        } else {
            presenter.sendGift(this, GiftBean, giftCount, comboGiftId, liveId, giftNumber, comboIndex, false);

        }
    }

    /**
     * Menu for a barrage user. The owner flag yields only Report. Admins also get mute, or unmute
     * when position is 1, and Report comes last.
     */
    @Override
    public List<String> getMenuItems(int position, boolean isSelf, boolean admin, boolean owner) {
        List<String> items = new ArrayList<>();
        if (owner) {
            items.add("举报");
            return items;
        }

        if (admin) {
            if (position == 1) {
                items.add("取消禁言");
            } else {
                items.add("禁言");
            }
        }
        items.add("举报");
        return items;
    }

  /**
   * Fans-group state read by the light-fans-group message; 1 means it is already lit.
   */
  public int fansGroupStatus;
  public String roomTitle;
  /**
   * Days shown in the fans span of the light message.
   */
  public int companionDays;
  public TextView netErrorView;
  /**
   * Set when the viewer leaves for a web page or comes back with a result. onResume then reports,
   * re-enters the room and clears it.
   */
  public boolean isBlocked;
  public int pendingStatus;
  public int pkTime;
  /**
   * Set when onStop moves the player out for chat; onResume and onNewIntent read it to restore.
   */
  public boolean isLinkEnabled;
  public ShowLiveLayoutManager liveLayoutManager;
  /**
   * Removed from the handler in onDestroy.
   */
  public Runnable autoFinishTask;

  /**
   * Builds a new action banner over bannerList and adds it to the current function view, hidden
   * while bannerList is empty.
   */
  public final void setupActionBanner() {
    // 广告栏
    actionBanner = new Banner(this);
    actionBanner.addLifecycleObserver(this);
    actionBanner.setAutoLoop(true);

    taskImageAdapter = new LiveTaskImageAdapter(bannerList);
    actionBanner.setAdapter(taskImageAdapter);
    actionBanner.setOnBannerListener((data, position, itemView) -> onBannerClick(data, position, itemView));
    if (audienceFunctionView != null) {
      audienceFunctionView.addActionBanner(actionBanner);
      if (bannerList.isEmpty()) {
        audienceFunctionView.actionBannerVisible(View.GONE);
      } else {
        audienceFunctionView.actionBannerVisible(View.VISIBLE);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful result for request 1001 sets isBlocked, so onResume re-enters the room.
    if (resultCode == RESULT_OK && requestCode == 1001) {
     isBlocked=true;
    }
  }

  /**
   * Sticky announcement event. It keeps notices whose comma list of positions contains 7 after one
   * leading and one trailing comma are trimmed: ",3,7," becomes "3,7" and matches.
   * CommonUtils.removePopupPosition then takes 7 off the sticky response.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onAnnouncementStickyEvent(AnnouncementResponse response) {
    List<AnnouncementResponse.Announcement> announcements = response.getSystemNotices();

    List<AnnouncementResponse.Announcement> finalList = new ArrayList<>();
    for (int i = 0; i < announcements.size(); i++) {
      AnnouncementResponse.Announcement announcement = announcements.get(i);
      String popupPositions = announcement.getPopupPositions();
      if (popupPositions.startsWith(",")) {
        popupPositions = popupPositions.substring(1, popupPositions.length());
      }
      if (popupPositions.endsWith(",")) {
        popupPositions = popupPositions.substring(0, popupPositions.length() - 1);
      }
      if (!TextUtils.isEmpty(popupPositions)) {
        List<String> popupPositionList = Arrays.asList(popupPositions.split(","));

        if (popupPositionList != null && popupPositionList.contains("7")) {
          finalList.add(announcement);
        }
      }
    }
    if (!finalList.isEmpty()) {
      showAnnouncementPopup(finalList, "7");
      CommonUtils.removePopupPosition(response, "7");
    }
  }

  /**
   * Set-up order matters: intent extras are read before the first row is built, initView hands
   * that row to the pager, and only then does the presenter enter the room.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    ImmersionBar.with(this)
        .keyboardEnable(false)
        .fitsSystemWindows(false)
        .transparentStatusBar()
        .statusBarDarkFont(false)
        .init();
    chatSquareViewModel = new ViewModelProvider(this).get(ChatSquareViewModel.class);
    gameWebViewModel = new ViewModelProvider(this).get(GameWebViewModel.class);

    gameWebViewModel.loadGameInfo(3, "", "", "", "");

    GiftResourceHelper.getInstance().requestGiftResources(this);

    // Resets the float-window helper before the new room screen starts.
    LiveWindowHelper.reset();

    // Fills anchorId2, anchorId, playUrl, liveId and the rest from the intent before they are used
    // below.
    readIntentExtras();

    RoomInfo roomInfo = new RoomInfo("" + anchorId2, roomTitle, anchorId, anchorNickname);
    roomInfo.streamUrl = playUrl;
    roomInfo.liveId = liveId;
    roomInfo.roomId = "" + anchorId2;
    // The pager starts with this single row; showRoomInfo appends more later.
    roomInfoList.add(roomInfo);
    initView();
    // Shows the barrage popup at once; from then on its position follows the keyboard.
    showFloatWindow();
    liveRoomPresenter.enterLiveRoom(ShowLiveAudienceActivity.this, liveId, anchorId);
    liveRoomPresenter.setEnterSource(22);
    liveRoomPresenter.registerListeners(this);
    //标记已经在直播界面
    LiveConstants.isInLive = true;
    // Pairs with removeLoginListener in onDestroy.
    TUILogin.addLoginListener(loginListener);
    registerNetworkListener();

    // Per-user live preferences are wiped once a day: when the stored day is not today, the file
    // is cleared and today's time is written.
    boolean isToday = TimeUtils.isToday(SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_live").getLong("sp_day_time"));
    if (!isToday) {
      SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_live").clear();
      SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_live").put("sp_day_time", System.currentTimeMillis());
    }
    liveRoomPresenter.queryLinkStatus();
    chatSquareViewModel.getToolsNumData().observe(this, this::onTaskConfigLoaded);
  }


  /**
   * Unregisters the network listener if still set, releases the views, barrage listener, presenter
   * dialogs, keyboard listener, login listener, handler callbacks, banner adapter and popup, and
   * empties liveId.
   */
  @Override
  public void onDestroy() {
    if (networkListener != null) {
      NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
      networkListener = null;
    }
    releaseViews();
    super.onDestroy();
    TUIBarragePresenter.getInstance().removeBarrageListener();
    barrageSendCallback = null;
    liveRoomPresenter.releaseDialogs();
    KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    TUILogin.removeLoginListener(loginListener);
    loginListener = null;
    // Every message on the handler is removed, including pending watch checks.
    if (handler != null) {
      handler.removeCallbacks(autoFinishTask);
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    if (bannerAdapter != null) {
      bannerAdapter.release();
    }
    liveId = "";
    if (barrageBinder != null) {
      barrageBinder.release();
      barrageBinder = null;
    }
  }

  /**
   * Barrage message taps. A light-fans-group message without a click toasts when fansGroupStatus
   * is 1 or else opens the join dialog, and with a click opens the user's card. A popularity
   * message without a click opens the alert. A level-up message updates the fan level unless it is
   * "0" and opens the card on click. Others open the card of the mentioned user when the mention
   * was tapped, or of the sender.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(LiveMessageDataModel event) {
    String userId2 = event.getAtUserId();
    String name2 = event.getAtUserValue();
    String userId = event.getUserId();
    String name = event.getName();
    if (event.getType() == LiveMessageDataModel.Companion.getTYPE_LIGHT_FANS_GROUP()) {
      //点亮粉丝团
      if (!event.getClick()) {
        if (fansGroupStatus == 1) {
          ToastUtil.toastShortMessage("粉丝团已点亮");
        } else {
          SpannableStringBuilder builder =
              ColorTextUtils.setSignalSpanClick(String.format("粉丝等级 Lv.%s" + "  陪伴天数 %s天", fansLevel, companionDays),
                  "#F64383", 14, null, new String[]{"Lv." + fansLevel, companionDays + "天"});
          liveRoomPresenter.showJoinFansGroupDialog(ShowLiveAudienceActivity.this, fansGroupStatus, anchorId,
              liveId, null, builder, anchorNickname);
        }
      } else {
        //点击个人详情
        liveRoomPresenter.showUserCardDefault(ShowLiveAudienceActivity.this, event.getUserId(),
            event.getName(), liveId, anchorId);
      }
    } else if (event.getType() == LiveMessageDataModel.Companion.getTYPE_POPULARITY()) {
      //显示热度框
      if (!event.getClick()) {
        liveRoomPresenter.showLiveAlert(ShowLiveAudienceActivity.this, event.getUserId(), event.getName(),
            event.getLiveId(), anchorId, false, false, true);
      }
    } else if (event.getType()
        == LiveMessageDataModel.Companion.getTYPE_FANS_GROUP_LEVEL_UPGRADE()) {
      if (audienceFunctionView != null && !event.getFansLevel().equals("0")) {
        audienceFunctionView.setFansLevel(event.getFansLevel());
      }
      if (event.getClick()) {
        //点击个人详情
        liveRoomPresenter.showUserCardDefault(ShowLiveAudienceActivity.this, event.getUserId(),
            event.getName(), liveId, anchorId);
      }
    } else {
      if (event.getClickAt()) {
        liveRoomPresenter.showUserCardDefault(ShowLiveAudienceActivity.this, userId2, name2, liveId,
            anchorId);
      } else if (!TextUtils.isEmpty(userId)) {
        liveRoomPresenter.showUserCardDefault(ShowLiveAudienceActivity.this, userId, name, liveId, anchorId);
      }
    }
  }

  /**
   * Type 156 with an affinity record opens the affinity dialog. Priority 2 makes EventBus deliver
   * it before lower-priority subscribers on the same thread mode.
   */
  @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
  public void onMessageEvent2(MessageEvent event) {
    if (event.getType() == 156) {
      if (event.getObjValue() instanceof AffinityRelationRecord) {
        AffinityRelationRecord affinityRelationRecord =
            (AffinityRelationRecord) event.getObjValue();
        AffinityUtils.INSTANCE.dealAffinityDialog(this, affinityRelationRecord);
      }
    }
  }

  /**
   * Relaunch while floating or back from chat. The same group id keeps the screen; another one
   * re-reads the extras and recreates. anchorId2 is stored before the comparison.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (LiveConstants.isShowing || isLinkEnabled) {
      LiveConstants.isShowing = false;
      anchorId2 = intent.getIntExtra("group_id", 0);
      // 直播间id相同, 不需要重建
      if (roomId.equals("" + anchorId2)) {
        return;
      }
      setIntent(intent);
      readIntentExtras();
      recreate();
    }
  }

  /**
   * Saves how long it has been since the last watch report, so onResume can leave the paused time
   * out.
   */
  @Override
  public void onPause() {
    super.onPause();
    isResumed = false;
    enterTimestamp = System.currentTimeMillis() - liveRoomPresenter.getLastReportTime();
  }

  /**
   * Coming back from the float window or from chat restores the player and restarts the current
   * row's stream. The report clock then resumes as now minus the saved span, so 30 s counted
   * before pausing stay 30 s however long the pause was. After a web page or result (isBlocked), a
   * report goes out if more than 15 s have passed, and the room is entered again.
   */
  @Override public void onResume() {
    isResumed = true;
    if (LiveConstants.isShowing || isLinkEnabled) {
      isLinkEnabled = false;
      LiveWindowHelper.restore(this);
      if (roomInfoList != null && roomInfoList.size() > currentPosition
          && roomInfoList.get(currentPosition) != null) {
        if (playerView != null) {
          playerView.updatePlayerUIState(
              ITUIPlayerView.TUIPlayerUIState.TUIPLAYER_UISTATE_DEFAULT);
          playerView.startPlay(roomInfoList.get(currentPosition).streamUrl);
        }
      }
    }
    if (playerView != null) {
      playerView.resumeAudio();
    }
    if (!isBlocked) {
      liveRoomPresenter.setLastReportTime(System.currentTimeMillis() - enterTimestamp);
      enterTimestamp = 0;
    } else {
      if (System.currentTimeMillis() - liveRoomPresenter.getLastReportTime() > 15000) {
        liveRoomPresenter.reportWatchLive(anchorId, liveId);
      }
      liveRoomPresenter.enterLiveRoom(ShowLiveAudienceActivity.this, liveId, anchorId);

    }
    isBlocked = false;
    super.onResume();
  }

  /**
   * Leaving for chat moves the player into the float window and sets isLinkEnabled; a video or
   * audio call on top pauses the room's audio.
   */
  @Override public void onStop() {
    super.onStop();
    Activity topActivity = ActivityUtils.getTopActivity();
    if (topActivity != null) {
      if (topActivity instanceof ChatActivity) {
        isLinkEnabled = true;
        openFloatingPlayer();
      }
    }
    if (topActivity != null
        && (topActivity instanceof TCVideoCallActivity || topActivity instanceof TCAudioCallActivity)) {
      if (playerView != null) {
        playerView.pauseAudio();
      }
    }
  }

  /**
   * Link ended: the link status is queried again, and the player leaves the link when one is
   * bound.
   */
  @Override
  public void onLinkStop() {
    liveRoomPresenter.queryLinkStatus();
    if (playerView == null) {
      return;
    }
    playerView.stopLink();
  }


  /**
   * Creates the presenter once and attaches this view; presenter and liveRoomPresenter then point
   * at the same object.
   */
  @Override
  public void initPresenter() {
    if (liveRoomPresenter == null) {
      liveRoomPresenter = new LiveRoomPresenter();
      liveRoomPresenter.onAttach(this);
      presenter = liveRoomPresenter;
    }
  }

  /**
   * 初始化View
   */
  public final void setupViewsAndList() {
    // Sets up views and the pager. Rows are pages of ShowLiveAdapter: selecting one resets the PK
    // state and binds it with startPlayAt, and releasing one stops its player.
    bannerContainer = (FrameLayout) findViewById(R.id.bannerView);
    bannerLinearLayout = (LinearLayout) findViewById(R.id.bannerLayout);
    frameContainer = findViewById(R.id.indicatorView);
    barrageRecyclerView = findViewById(R.id.recycler_live_room);
    netErrorView = findViewById(R.id.tvNetError);
    liveAdapter = new ShowLiveAdapter();
    liveAdapter.getLoadMoreModule().setLoadMoreView(new LiveLoadMoreView());
    liveLayoutManager = new ShowLiveLayoutManager(this,
        RecyclerView.VERTICAL, false);
    liveLayoutManager.setOrientation(RecyclerView.VERTICAL);
    // one room page at a time: no prefetching and no cached item views
    liveLayoutManager.setItemPrefetchEnabled(false);
    barrageRecyclerView.setItemViewCacheSize(0);
    barrageRecyclerView.setLayoutManager(liveLayoutManager);
    barrageRecyclerView.setAdapter(liveAdapter);
    liveLayoutManager.setOnViewPagerListener(new ShowLiveLayoutManager.OnViewPagerListener() {
      @Override
      public void onPageRelease(boolean isNext, int position) {
        // An in-flight startPushLive request is cancelled when a page is released.
        ApiClient.requestCancel("startPushLive");
        // Stops the player only if the released page is the one playing.
        handleStatusCode(ShowLiveAudienceActivity.this, position);
        //重置这个名字
        setPkRoomName(ShowLiveAudienceActivity.this, "");
        //直播间状态重置
        setRoomStatus(ShowLiveAudienceActivity.this, 0);
        if (getGiftDialog(ShowLiveAudienceActivity.this) != null) {
          getGiftDialog(ShowLiveAudienceActivity.this).setInPk(false);
        }
      }

      // Selection clears both PK timers and the PK, room and playing state before binding, so the
      // PK display starts clean.
      @Override
      public void onPageSelected(int position, boolean isNext) {
        TimerDispatchHelper.getInstance().removeTimer("pk_time");
        TimerDispatchHelper.getInstance().removeTimer("pk_time_thank");
        setPkTime(ShowLiveAudienceActivity.this, 0);
        setRoomStatus(ShowLiveAudienceActivity.this, 0);
        setPkStage(ShowLiveAudienceActivity.this, 0);
        setPkPlayConfigs(ShowLiveAudienceActivity.this, null);
        setPkUserList(ShowLiveAudienceActivity.this, null);
        setIsPlaying(ShowLiveAudienceActivity.this, false);

        startPlayAt(position);
        if (getPagerAdapter(ShowLiveAudienceActivity.this) != null) {
          getPagerAdapter(ShowLiveAudienceActivity.this).setCurrentPos(position);
        }
        // Also cancels any timer keyed by pkRoomId.
        TimerDispatchHelper.getInstance()
            .removeValueKeyOrCancelTimerKey(getPkRoomId(ShowLiveAudienceActivity.this));
      }

    });
    // Near the end of the list the adapter asks for the next page.
    liveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        exitToRoomList();
      }
    });
    liveAdapter.setList(roomInfoList);
    // Loading starts when 3 rows remain.
    liveAdapter.getLoadMoreModule().setPreLoadNumber(3);
  }

  /**
   * Starts the main PK countdown. A new PK id, when a previous one is set, forgets the stored
   * time. Server calls store their duration and show the PK time, while a local call is refused
   * while a shorter stored countdown runs. Example: server 120 then local 300 is refused; server
   * 300 then local 120 restarts at 120.
   */
  public final void startPkTimer(int duration, boolean isServer, String newPkId) {
    Log.e("pkDuration==", duration + "=mPkTime=" + pkTime + "=isServer=" + isServer + "=pkId=" + newPkId + "=mPkId=" + pkId);
    if (audienceFunctionView == null) {
      return;
    }
    if (duration == 0) {
      return;
    }
    if (!newPkId.equals(pkId) && !StringUtils.isEmpty(pkId)) {
      pkTime = 0;
    }
    if (isServer) {
      audienceFunctionView.showPkTime();

      pkTime = duration;
    } else {
      // keep a running countdown that ends sooner than the new one
      if (pkTime < duration && pkTime != 0) {
        Log.e("pkDuration==", "返回");
        return;
      }
    }

    // The light animation resets to empty, and both PK timers are replaced by the new one.
    audienceFunctionView.startLightAnima(0f);
    TimerDispatchHelper.getInstance().removeTimer("pk_time_thank");
    TimerDispatchHelper.getInstance().removeTimer("pk_time");
    TimerDispatchHelper.getInstance()
        .addTimer("pk_time", duration, new TimerDispatchHelper.OnTimerDispatchListener() {
          @Override
          public void onExecution(String key, int times) {
            if ("pk_time".equals(key)) {
              if (getFunctionView(ShowLiveAudienceActivity.this) != null) {
                setPkTime(ShowLiveAudienceActivity.this, duration - times);
                // Remaining seconds are split into minutes and seconds: 125 gives 02:05. With 0
                // minutes and 10 or fewer seconds left, the heartbeat shows.
                int remainder = (duration - times) % 60;
                int quotient = (duration - times) / 60;
                if (quotient <= 0 && remainder <= 10) {
                  getFunctionView(ShowLiveAudienceActivity.this).showCountdownHeartBeat();
                }
                getFunctionView(ShowLiveAudienceActivity.this).setPkTime(String.format("%02d:%02d", quotient, remainder));
                // handleLinkResult gets pkInitDuration minus the remaining seconds. With 100 from
                // pkInitDuration and 65 left, it gets 35.
                int diff = pkInitDuration - duration;
                // refreshPkPlayState thus gets seconds since the PK began: pkInitDuration 300, a
                // countdown of 180 and a tick of 20 give 140.
                refreshPkPlayState(diff + times);
              }
            }
          }

          // At zero the heartbeat and the play label are hidden, and the PK users and play configs
          // are cleared.
          @Override
          public void onTimeEnd(String key) {
            if (getFunctionView(ShowLiveAudienceActivity.this) != null) {
              getFunctionView(ShowLiveAudienceActivity.this).hideCountdownHeartBeat();
              getFunctionView(ShowLiveAudienceActivity.this).getTvPkPlay().setVisibility(View.GONE);
            }
            setPkTime(ShowLiveAudienceActivity.this, 0);
            setPkUserList(ShowLiveAudienceActivity.this, null);
            setPkPlayConfigs(ShowLiveAudienceActivity.this, null);
          }
        });
  }

  /**
   * Collects the non-zero gift ids of non-null records and replaces the map entry under wishId; an
   * empty list stores an empty id list.
   */
  public final void putWishGiftIds(List<LiveWishGiftResponse.LiveWishGiftRecordDto> list, String wishId) {
    List<Integer> giftIds = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i) != null) {
        if (list.get(i).getGiftId() != 0) {
          giftIds.add(list.get(i).getGiftId());
        }
      }
    }
    giftIdsMap.put(wishId, giftIds);
  }

    public boolean     isFloat;    // 是否悬浮

    public int         familyId;
    /**
     * Set by onLinkStateChanged and setLinkState; onLink reads it to choose between the link
     * action dialog and the confirm dialog.
     */
    public boolean     isLinkConnected = false;
    /**
     * When set, regaining the network restarts the live.
     */
    public boolean     isAudienceMuted = false;
    /**
     * Set by the panel's play paths before a gift animation.
     */
    public boolean     playerMuted;

    public DialogCallback giftDownloadCallback;

    /**
     * Count passed with a follow change from event 54.
     */
    public int audienceCount;
    public boolean                       isAutoScroll;
    public boolean                       hideProgram;
    /**
     * Reset to 0 by page changes, the playbill dialog and the combo callbacks.
     */
    public int                roomStatus;
    public int                statusCode;
    /**
     * 1001, set in the constructor and checked by onActivityResult.
     */
    public final int          requestCode;

    /**
     * Forwards a PK user follow change to the function view when a row is bound.
     */
    @Override
    public void updatePkUserFollow(boolean isFollow, boolean isPk, String uid) {
        if (audienceFunctionView != null) {
            audienceFunctionView.updatePkUserFollow(isFollow, isPk, uid);
        }
    }

    /**
     * 从 Intent 读取基础信息
     */
    public final void readIntentExtras() {
        // Reads the launch extras; missing strings come back null and missing numbers 0.
        // onNewIntent calls it again before recreate.
        roomTitle   = getIntent().getStringExtra("room_title");
        anchorId2    = getIntent().getIntExtra("group_id", 0);
        anchorId    = getIntent().getStringExtra("pusher_id");
        headImgUrl  = getIntent().getStringExtra("pusher_avatar");
        playUrl     = getIntent().getStringExtra("play_url");
        isFloat     = getIntent().getBooleanExtra("is_float", false);
        liveId      = getIntent().getStringExtra("live_id");
        liveFrom    = getIntent().getIntExtra("live_from", 0);
    }
    /**
     * 解析群扩展属性，显示人气、等级、排行榜、礼物心愿单、连麦状态等
     */
    @Override
    public synchronized void showExtraInfo(Map<String, String> groupAttributeMap, String groupId, boolean changed) {
        LogUtils.e(TAG + "==groupAttributeMap==groupId==" + groupId + " " + roomId + " " + groupAttributeMap.toString());
        // Attributes of any group other than roomId are dropped.
        if (!groupId.equals(roomId)) return;
        String liveHot = groupAttributeMap.get("live_hot");
        String stop = groupAttributeMap.get("stop");
        String warn = groupAttributeMap.get("warn");
        String anchorLevel = groupAttributeMap.get("live_anchor_level");
        String exp = groupAttributeMap.get("live_exp");
        String expDistance = groupAttributeMap.get("live_exp_distance");
        String topRichUsers = groupAttributeMap.get("live_top_rich_users");
        String viewerNum = groupAttributeMap.get("live_viewer_num");
        String likeNum = groupAttributeMap.get("live_like_num");
        String pkRecord = groupAttributeMap.get("live_pk_record");
        String wishGift = groupAttributeMap.get("live_wish_gift");
        String rankInfoData = groupAttributeMap.get("rankInfo");
        String giftExhibitInfo = groupAttributeMap.get("live_gift_exhibit");
        String updateLiveData = groupAttributeMap.get("update_live_data");
        String micRecord = groupAttributeMap.get("live_mic_record");

        // Without a bound function view nothing is applied.
        if (audienceFunctionView == null) {
            return;
        }

        if (!TextUtils.isEmpty(rankInfoData)) {
            LiveInfoResponse.RankInfo rank = GsonUtils.fromJson(rankInfoData, LiveInfoResponse.RankInfo.class);
            updatePopularityRank(rank);
        }

        // update_live_data is JSON. Each key is read only when its name appears in the text, so
        // absent keys keep the view's current state.
        if (!TextUtils.isEmpty(updateLiveData)) {
            if (updateLiveData.contains("viewMicOpen")) {
                int viewMicOpen = JsonUtils.getInt(updateLiveData, "viewMicOpen");
                audienceFunctionView.setViewMicOpen(viewMicOpen == 1);
            }
            if (updateLiveData.contains("hideProgram")) {
                hideProgram = JsonUtils.getBoolean(updateLiveData, "hideProgram");
                audienceFunctionView.setPlaybillVisible(hideProgram);
            }
        }

        audienceFunctionView.setHotValue(liveHot);
        if (!StringUtils.isEmpty(expDistance)) {
            // Numeric attributes are parsed with Integer.parseInt, which throws on non-numeric
            // text.
            audienceFunctionView.setExpDistance(Integer.parseInt(expDistance), exp);
        }
        if (!StringUtils.isEmpty(anchorLevel)) {
            anchorExpLevel = Integer.parseInt(anchorLevel);
        }
        if (!StringUtils.isEmpty(anchorLevel)) {
            audienceFunctionView.setLevel(Integer.parseInt(anchorLevel));
        }
        audienceFunctionView.setLoopValue(likeNum, viewerNum);
        audienceFunctionView.setRichUser(topRichUsers);
        // The wish and exhibit JSON feed refreshWishList under this group's key.
        refreshWishList(groupId, wishGift, giftExhibitInfo);
        // PK and link data are applied last, and the link data goes straight to the player.
        updatePkState(pkRecord);
        applyLinkData(micRecord);
    }

    /**
     * Sticky app events by type. 98 opens the barrage input, 97 leaves the room and closes, 1
     * handles a recharge, 54 a follow change, 101 a free gift, 102 a watch report and 106 a share.
     * 133, 146 and 140 open the gift panel for a gift, 134 passes on a level-up message, and 141
     * reloads the gifts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // An event this room posts on to the others comes back to it on the same bus: once is enough.
        if (event == repostedEvent) return;
        if (event.getType() == 98) {
            if (barrageButton != null) {
                barrageButton.click();
            }
        } else if (event.getType() == 97) {
            RoomService.getInstance().exitRoom("" + roomId, null);
            finish();
        } else if (event.getType() == 1) {
            // A recharge success arrives with an empty string value. The gifts reload, the
            // first-charge offer no longer applies, and its banner rows are removed.
            if (TextUtils.isEmpty(event.getStringValue())) {
                ToastUtil.toastShortMessage("充值成功");
                presenter.loadGiftResource(this, liveId, anchorId);
                isFirstRecharge = false;
                for (int b = 0; b < bannerList.size(); b++) {
                    BannerBean bannerBean = bannerList.get(b);
                    if (bannerBean.getTitle().equals("首充礼包")) {
                        bannerList.remove(bannerBean);
                    }
                }
                if (audienceFunctionView != null) {
                    // 0 is View.VISIBLE.
                    audienceFunctionView.actionBannerVisible(0);
                }
                if (taskImageAdapter != null) {
                    taskImageAdapter.setDatas(bannerList);
                    taskImageAdapter.notifyDataSetChanged();
                }
            }
        } else if (event.getType() == 54) {
            Map followMap = (Map) event.getObjValue();
            // A follow map must hold both targetId and like. The anchor's id updates the follow
            // button, the PK partner's id its PK follow button.
            if (!followMap.containsKey("targetId") || !followMap.containsKey("like")) {
                return;
            }
            String targetId = (String) followMap.get("targetId");
            boolean like = (Boolean) followMap.get("like");
            if (!TextUtils.isEmpty(targetId) && targetId.equals(anchorId)) {
                audienceFunctionView.setIsLike(like, audienceCount);
            } else if (!TextUtils.isEmpty(targetId) && targetId.equals(pkPartnerUid)) {
                audienceFunctionView.updatePkFollow(like);
            }
            // The event is posted on for other subscribers; remembering it first makes this
            // handler skip its own copy.
            repostedEvent = event;
            EventBusHelper.getDefault().post(event);
        } else if (event.getType() == 101) {
            GiftListBean gift = (GiftListBean) event.getObjValue();
            if (gift == null) return;
            // The free gift is sent by id, and the cached count is updated with no extra cost.
            presenter.sendGiftById(gift.getId(), liveId);
            updateGiftFreeNum(gift, 0);
        } else if (event.getType() == 102) {
            presenter.reportAction(22);
            chatSquareViewModel.reportEvent("live_view_button");
            repostedEvent = event;
            EventBusHelper.getDefault().post(event);
        } else if (event.getType() == 106) {
            ArrayMap anInt = (ArrayMap) event.getObjValue();
            if (anInt == null) {
                ((LiveRoomPresenter) presenter).shareLiveRoom(anchorId, null,0,0);
            } else {
                // Missing share fields count as 0.
                int shareType = (anInt.get("shareType") == null) ? 0 : (int) anInt.get("shareType");
                int familyId = (anInt.get("familyId") == null) ? 0 : (int) anInt.get("familyId");
                int fansShare = (anInt.get("fansShare") == null) ? 0 : (int) anInt.get("fansShare");
                List<Long> toUserIdList = (List) anInt.get("toUserIdList");
                ((LiveRoomPresenter) presenter).shareLiveToUsers(anchorId, toUserIdList,familyId, shareType, fansShare);
            }
        } else if (event.getType() == 133) {
            // The string value is parsed as a gift id for the panel.
            String liveId = event.getStringValue();
            GiftListBean gift = new GiftListBean();
            gift.setId(CommonUtils.parseIntOrZero(liveId));
            showCurrentLiveContent(gift, null, false);
        } else if (event.getType() == 146) {
            MessageGiftEvent giftEvent = (MessageGiftEvent) event.getObjValue();
            handleGiftEvent(giftEvent);
        } else if (event.getType() == 140) {
            MessageGiftEvent messageGiftEvent = (MessageGiftEvent) event.getObjValue();
            loadGiftDetail(messageGiftEvent);
        } else if (event.getType() == 134) {
            TUIBarragePresenter.getInstance().receiveLevelUp(event.getStringValue());
        } else if (event.getType() == 141) {
            presenter.loadGiftResource(this, liveId, anchorId);
        }
    }

    /**
     * scrollToBottom moves the barrage list to its end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        if ("scrollToBottom".equals(str)) {
            if (barrageDisplayView != null) {
                barrageDisplayView.scrollBottom();
            }
        }
    }

    /**
     * Barrage messages with dress items. The first ride item (type 6) plays its entry animation
     * with the sender's name, avatar, noble level and hide flag, unless effects are turned off in
     * the app settings. Only one ride plays per message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TUIBarrageModel tuiBarrageModel) {
        if (tuiBarrageModel == null || tuiBarrageModel.dress == null) {
            return;
        }
        final String parse = tuiBarrageModel.extInfo.get("cardNobleLevel");
        final String hideMyself = tuiBarrageModel.extInfo.get("hideMyself");
        final String userAvatar = tuiBarrageModel.extInfo.get("userAvatar");
        final String userName = tuiBarrageModel.extInfo.get("userName");
        for (final DecorateResourceSimple decorateResourceSimple :  tuiBarrageModel.dress) {
            if (decorateResourceSimple.getType() == 6 && giftPlayView != null) {//坐骑
                // 全局效果开关：true = 效果已关闭
                if(AppRuntimeKt.getUserAppSettings().getEffectDisabled()){
                    return;
                }
                giftPlayView.showUserRidesVap(userName, decorateResourceSimple.getName(), decorateResourceSimple.getUrl(), decorateResourceSimple.getUserId(), decorateResourceSimple.getMd5(), CommonUtils.parseIntOrZero(parse),userAvatar,Boolean.parseBoolean(hideMyself));
                return;
            }
        }
    }

    /**
     * Link spans in barrage text. Types 1 and 2 open a user card; 0 opens a web page with the room
     * ids and sets isBlocked for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final HtmlModel htmlModel) {
        if (htmlModel == null || htmlModel.getUrlSpan() == null) return;
        UrlSpanHandler.parseUrl(htmlModel.getUrlSpan(), new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String type, String value) {
                if (type.equals("1") || type.equals("2"))  {
                    ((LiveRoomPresenter) presenter).showUserCardDefault(ShowLiveAudienceActivity.this, value, htmlModel.getUserName(), liveId, anchorId);
                } else if (type.equals("0")) {
                    isBlocked = true;
                    Map<String, String> map = new HashMap<>();
                    map.put("myUid", UserInfo.getInstance().getUserId());
                    map.put("anchorUid", anchorId);
                    map.put("roomId", roomId);
                    map.put("liveId", liveId);
                    WebUrlUtils.openWebPage(ShowLiveAudienceActivity.this, value, "", "", map);
                }
                return null;
            }
        });
    }

    private void reloadLiveData() {
        // Reloads the live info of the room held in roomId.
        presenter.startPushLive(isFloat ? 3 : AUDIENCE_TYPE, roomId, liveFrom);
    }

    private void downloadGiftResource(TUIGiftModel model, String url) {
        // The gift's animation file is fetched under its md5 key.
        GiftResourceHelper.getInstance().downloadAnimation(url, model.md5Key);
    }

    /**
     * Stored by setGiftResource; the panel uses giftResponse instead.
     */
    public GiftResourceResponse giftResource;
    public String pkRoomName;
    public int liveMode;
    public Banner bannerView;
    public TextView headerView;
    public GiftAndBackpackDialog giftDialog; // 礼物面板
    /**
     * Passed into getLiveRoomInfo.
     */
    public int liveStatus;
    /**
     * Programme id of a picked playbill, returned by getComboSeq; the combo callbacks clear it.
     */
    public Integer pendingComboId;
    public String anchorAvatar;
    public boolean isHeartShown;
    public int lastPosition;
    /**
     * Cleared on page change and when the PK countdown ends.
     */
    public List<PkGroupAttributeBean.LiveUserDto> pkUserList;
    /**
     * Same object as presenter once initPresenter has run.
     */
    public LiveRoomPresenter liveRoomPresenter;
    public String anchorUserId;
    public int onlineCount;
    public boolean followActionInProgress;
    /**
     * IM group of the current room. Callbacks for other groups are filtered against it, and it
     * stays empty until the first room is entered.
     */
    public String roomId = "";
    /**
     * Link id from the latest link invite; while it is non-empty, the gift panel shows the
     * fan-level tip.
     */
    public String linkedRoomId = "";

    @Override
    public void onPkEnd() {}

    @Override
    public void onBgmList(BGMResponse response) {}

    /**
     * Leaves roomId and, when isJoinGroup is set, enters the room of the row at position inside
     * the callback. Until the callback runs, roomId still names the old room, so attribute and
     * live-info updates for the new room are dropped.
     */
    public final void exitLiveRoom(int position, boolean isJoinGroup) {
        RoomService.getInstance().exitRoom(roomId, new CommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i(TAG,
                        "RoomService exitRoom code:" + code + " msg:" + msg + " roomId:"
                        + ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this) + " position:" + position);
                // Only a clean exit clears hasEntered; the new room is entered whatever the exit
                // code.
                if (code == 0) {
                    ShowLiveAudienceActivity.setRoomEntered(ShowLiveAudienceActivity.this, false);
                }
                if (isJoinGroup) {
                    // 切换到列表中指定位置的直播间并重新进房
                    ShowLiveAudienceActivity.setCurrentRoomId(ShowLiveAudienceActivity.this, roomInfoList.get(position).roomId);
                    applyEnterRoom(true);
                    // This path passes roomType as the source, where startPlayAt passes liveFrom.
                    presenter.startPushLive(ShowLiveAudienceActivity.isFloat(ShowLiveAudienceActivity.this) ? 3 : 2,
                            ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this),
                            roomType);
                }
            }
        });
    }

    @Override
    public void onLinkTimeout() {}

    public final void showPlayBill(PlayBill bill) {
        showCurrentLiveContent(null, bill, false);
    }

    public final void exitToRoomList() {
        // 加载当前页的房间列表
        presenter.loadLiveRoomList(currentPage);
    }

    /**
     * Fetches the group's attributes once and, while the activity is alive, applies them like a
     * change notice. The message-only callback does nothing.
     */
    public final void fetchGroupAttributes(String groupId) {
        IMRoomManager.getInstance().getGroupAttributes(groupId, new CommonCallback() {
            @Override
            public void onCallback(int code, Object data) {
                if (!ShowLiveAudienceActivity.this.isFinishing() && !ShowLiveAudienceActivity.this.isDestroyed()) {
                    Map<String, String> map = (Map<String, String>) data;
                    ShowLiveAudienceActivity.this.showExtraInfo(map, groupId, true);
                }
            }

            @Override
            public void onCallback(int code, String msg) {}
        });
    }

    /**
     * Opens the gift panel for a linked anchor. The chat info uses the linked anchor id, the
     * nickname becomes the tip and the avatar the extra text.
     */
    @Override
    public void onLinkAnchorInfo(String linkAnchorId, String linkNickname, String linkAvatar) {
        showGiftDialog2(null, null, false, linkAnchorId, linkNickname, linkAvatar, true);
    }

    public final void showCurrentLiveContent(GiftListBean bean, PlayBill bill, boolean isFan) {
        // The panel's tip shows while a link id is stored.
        showGiftDialog2(bean, bill, isFan, anchorId, anchorNickname, anchorAvatar, !StringUtils.isEmpty(linkedRoomId));
    }

    public final void refreshLiveContent(boolean isFan) {
        showCurrentLiveContent(null, null, isFan);
    }

    @Override
    public void onMuteStateChanged(boolean enabled) {}

    @Override
    public void onPkSetting(LivePkSettingResponse response) {}

    @Override
    public void onPkHistory(boolean refresh, LivePkHistoryResponse response) {}

    /**
     * The room always shows barrage.
     */
    @Override
    public boolean needShowBarrage() {
        return true;
    }

    @Override
    public void onLiveOver(LiveOverResponse response, boolean z) {}

    @Override
    public void onLinkEnd() {}

    @Override
    public Integer getPendingComboId() {
        return comboSeq; // the room's fans-group gift (fansGiftId), the entry gift's id
    }

    @Override
    public void onOnlineCountChanged(int count) {}

    /**
     * Recorded for onLink's dialog choice.
     */
    @Override
    public void onLinkStateChanged(boolean linkConnected, String s, String s1) {
        this.isLinkConnected = linkConnected;
    }

    @Override
    public void onGiftSent() {}

    /**
     * Needs a bound player.
     */
    public final void applyLinkData(String linkData) {
        playerView.setLinkData(linkData);
    }

    /**
     * Enters the IM room in roomId. On success it sets hasEntered and runs initData; with
     * bindBarrage, the barrage presenter gets the live tips and drops its old listener before
     * taking barrageSendCallback, which initData has just rebuilt. The wish banner, guides and
     * gifts follow, then the group's current attributes are fetched. Other codes toast with the
     * code.
     */
    public final void applyEnterRoom(boolean bindBarrage) {
        RoomService.getInstance().enterRoom(roomId, new CommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i(TAG,
                        "RoomService enterRoom code:" + code + "msg:" + msg + " roomId:"
                        + ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this));
                if (code == 0) {
                    ShowLiveAudienceActivity.setRoomEntered(ShowLiveAudienceActivity.this, true);
                    ShowLiveAudienceActivity.this.initData();
                    if (bindBarrage) {
                        presenter.sendLiveTips(TUIBarragePresenter.getInstance(), barrageDisplayView);
                        TUIBarragePresenter.getInstance().removeBarrageListener();
                        TUIBarragePresenter.getInstance().setSendBarrageListener(barrageSendCallback);
                    }
                    onEnterRoomSuccess();
                    ShowLiveAudienceActivity.this.fetchGroupAttributes(
                            ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this));
                } else if (code == 10007) {
                    // 被主播拉黑，无法进房
                    // Code 10007 goes to onEnterRoomFailed, which shows the toast and closes the
                    // screen; it is not treated like other failures.
                    ShowLiveAudienceActivity.this.onEnterRoomFailed(code, null);
                } else {
                    ToastUtil.toastShortMessage("\u8fdb\u76f4\u64ad\u7fa4\u5931\u8d25" + code);
                }
            }
        });
    }

    @Override
    public void onWishGifts(LiveWishGiftResponse response) {
        // The anchor's wishes, as the room's wish attribute shows them, in the wish banner.
        if (response != null && response.getWishRecord() != null) {
            // With no exhibit argument, refreshWishList appends the cached exhibit record.
            refreshWishList(roomId, GsonUtils.toJson(response.getWishRecord()), null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.showlive_audience_view;
    }

    /** The last event the room posted on to the others (54, 102). */
    private MessageEvent repostedEvent;

    /** The room's @Subscribe handlers (share, exit, gifts, follows...) hear the app's events. */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onCustomMessage(String s, ExtInfo info, boolean z) {}

    /**
     * IMRoomManager holds one listener, so each binding replaces the previous one, and finish()
     * clears it. Each callback compares the group with roomId: attribute changes go to
     * showExtraInfo, a dismissed group leaves the room, a member change toggles the barrage
     * button, and a kick shows a toast and closes.
     */
    public final void registerImListener() {
        IMRoomManager.getInstance().setIMServiceListener(new IMRoomManager.IMServiceListener() {
            @Override
            public void onGroupAttributeChanged(String groupId, Map<String, String> map) {
                LogUtils.e("groupID===" + groupId + "====mCurrentRoomId==="
                        + ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this));
                if (groupId.equals(ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this))) {
                    ShowLiveAudienceActivity.this.showExtraInfo(map, groupId, true);
                }
            }

            @Override
            public void onGroupDismissed(String groupId) {
                if (groupId.equals(ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this))) {
                    leaveLive(ShowLiveAudienceActivity.getPlayerView(ShowLiveAudienceActivity.this));
                }
            }

            @Override
            public void onMemberInfoChanged(String groupId, boolean enable) {
                if (groupId.equals(ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this))) {
                    ShowLiveAudienceActivity.getBarrageButton(ShowLiveAudienceActivity.this).setEnableView(enable);
                }
            }

            @Override
            public void onMemberKicked(String groupId) {
                if (groupId.equals(ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this))) {
                    Toast.makeText(App.getAppContext(),
                            "\u4f60\u5df2\u88ab\u4e3b\u64ad\u62c9\u9ed1\uff0c\u62c9\u9ed1\u671f\u95f4\u65e0\u6cd5\u8fdb\u5165\u76f4\u64ad\u95f4",
                            Toast.LENGTH_SHORT).show();
                    ShowLiveAudienceActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onLevelUpList(String s, List<LiveLevelUpResponse.LiveLevelUpBean> list) {}

    /**
     * Passes the link camera state to the player, which must be bound.
     */
    @Override
    public void onLinkCameraStateChanged(boolean z, boolean z1) {
        playerView.changeLinkCameraState(z, z1);
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    @Override
    public void onAnchorOffline() {}

    /**
     * Passes the link mic state to the player, which must be bound.
     */
    @Override
    public void onLinkMicStateChanged(boolean z) {
        playerView.changeLinkMicState(z);
    }

    @Override
    public int getComboSeq() {
        return pendingComboId == null ? 0 : pendingComboId; // the programme a gift is for (programId)
    }

    /**
     * Only stores the response; the gift panel reads giftResponse, which showGiftResource fills.
     */
    public void setGiftResource(GiftResourceResponse response) {
        giftResource = response;
    }

    /**
     * Snapshot of the room for the presenter, built from the current fields on each call.
     */
    @Override
    public UserLiveRoomInfo getLiveRoomInfo() {
        return new UserLiveRoomInfo(anchorId, anchorNickname, liveId, anchorAvatar, liveMode, liveStatus, fansLevel);
    }

    @Override
    public void showLinkUser(LinkUserResponse linkUserResponse) {}

    @Override
    public void onPkMatchCancelled() {}

    // LiveRoomView's calls that have no handler of the room's own (anchor-side events and
    // the PK thank time).
    public void showPkThankDuration(int duration) {
        // Uses the current pkId, so the duration counts as the same PK, and as a server value it
        // can replace a running local thank timer.
        updatePkThankTime(duration, true, pkId);
    }

    public void resetLinkRequest() {}

    public void showEndLiveError() {}

    public void showPkSettingError() {}

    public void showPkHistoryEmpty() {}

    public void openRoomManagerPage() {}

    /** The link state: the play state (0 none) and whether the viewer is linked to the anchor. */
    public final void setLinkState(int state, boolean linked) {
        playState = state;
        isLinking = linked;
        isLinkConnected = linked;
    }

    /** Once the room is entered: the wish banner, the like guide and the free gift timer start. */
    public final void onEnterRoomSuccess() {
        // The wish banner must exist before loadWishList answers, since refreshWishList needs its
        // adapter under roomId.
        initWishBanner();
        presenter.loadWishList(anchorId); // the wishes, now that their banner is there
        showLikeGuide();
        startFreeLoveTimer();
        presenter.loadGiftResource(this, liveId, anchorId); // the room's gifts, for the gift panel
    }

    /** A room page scrolled away: the player stops when it is the page that was playing. */
    public static void handleStatusCode(ShowLiveAudienceActivity a, int position) {
        if (position == a.playingPosition && a.playerView != null) {
            a.playerView.stopPlay();
        }
    }

    /** The notices for this page position, in the announcement popup. */
    public final void showAnnouncementPopup(List<AnnouncementResponse.Announcement> list, String pagePosition) {
        if (isFinishing() || isDestroyed()) return;
        AnnouncementDialog dialog = new AnnouncementDialog(this);
        dialog.setList(list);
        dialog.setLifecycleOwner(this);
        dialog.setPagePosition(pagePosition);
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    // ---- The room's state as its listeners and timers read and set it (one activity per call). ----

    /** The room's presenter, under the names its listeners ask for it by. */
    public static LiveRoomPresenter presenterOf(ShowLiveAudienceActivity a) { return a.presenter; }
    /**
     * Each presenter getter in this block returns the same presenter field.
     */
    public static LiveRoomPresenter getPresenter2(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenter5(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenter9(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForAudienceCard(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForBanner(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForChat(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForDialog(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForFamily(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForFansGroup(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForFollow(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForGift(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForGifts(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForJoinLink(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForLinkAccept(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForLinkMic(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForLinkReject(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForLinkStart(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForLinkStop(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForMic(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForPk(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForPkFollow(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForPopularity(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForRank(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForRefresh(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForSearch(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForShare(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForStartLink(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForTask(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForTimer(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForUser(ShowLiveAudienceActivity a) { return a.presenter; }
    public static LiveRoomPresenter getPresenterForUserCard(ShowLiveAudienceActivity a) { return a.presenter; }

    public static String getTag() { return TAG; }
    public static String getLiveId(ShowLiveAudienceActivity a) { return a.liveId; }
    public static String getStreamId(ShowLiveAudienceActivity a) { return a.liveId; }
    public static String getRoomId(ShowLiveAudienceActivity a) { return a.roomId; }
    public static String getLiveRoomId(ShowLiveAudienceActivity a) { return a.roomId; }
    public static String getImGroupId(ShowLiveAudienceActivity a) { return a.roomId; }
    public static String getCurrentRoomId(ShowLiveAudienceActivity a) { return a.roomId; }
    public static void setCurrentRoomId(ShowLiveAudienceActivity a, String roomId) { a.roomId = roomId; }
    public static String getPusherId(ShowLiveAudienceActivity a) { return a.anchorId; }
    /**
     * Returns headImgUrl, which comes from the intent's pusher_avatar extra or from showLiveInfo.
     */
    public static String getAnchorId(ShowLiveAudienceActivity a) { return a.headImgUrl; }
    /**
     * Returns anchorNickname, which showLiveInfo fills from liveCoverUrl.
     */
    public static String getLiveCover(ShowLiveAudienceActivity a) { return a.anchorNickname; }
    public static String getRoomName(ShowLiveAudienceActivity a) { return a.roomTitle; }
    public static int getRoomType(ShowLiveAudienceActivity a) { return a.roomType; }
    public static String getPkRoomId(ShowLiveAudienceActivity a) { return a.pkRoomId; }
    public static String getTimerKey(ShowLiveAudienceActivity a) { return a.timerKey; }
    public static String getLinkedRoomId(ShowLiveAudienceActivity a) { return a.linkedRoomId; }
    public static void setLinkedRoomId(ShowLiveAudienceActivity a, String linkId) { a.linkedRoomId = linkId; }
    /**
     * Returns fansStatus; the listeners branch on 0, 1 and 2.
     */
    public static int getLiveStatus(ShowLiveAudienceActivity a) { return a.fansStatus; }
    /**
     * Returns fansLevel.
     */
    public static int getUserRole(ShowLiveAudienceActivity a) { return a.fansLevel; }
    /**
     * Returns fansJoinDays.
     */
    public static int getAudienceCount(ShowLiveAudienceActivity a) { return a.fansJoinDays; }
    public static int getLastPosition(ShowLiveAudienceActivity a) { return a.lastPosition; }
    /**
     * Reads comboCount, the tap counter of sendFreeGift.
     */
    public static int getLinkPosition(ShowLiveAudienceActivity a) { return a.comboCount; }
    public static void setLinkPosition(ShowLiveAudienceActivity a, int count) { a.comboCount = count; }
    public static List<BannerBean> getActionBannerList(ShowLiveAudienceActivity a) { return a.actionBannerList; }
    public static Set<Integer> getShownActivityIds(ShowLiveAudienceActivity a) { return a.shownActivityIds; }
    public static ShowAudienceFunctionView getFunctionView(ShowLiveAudienceActivity a) { return a.audienceFunctionView; }
    public static TUIPlayerView getPlayerView(ShowLiveAudienceActivity a) { return a.playerView; }
    public static TUIGiftPlayView getGiftPlayView(ShowLiveAudienceActivity a) { return a.giftPlayView; }
    public static GiftAndBackpackDialog getGiftDialog(ShowLiveAudienceActivity a) { return a.giftDialog; }
    public static void setGiftDialog(ShowLiveAudienceActivity a, GiftAndBackpackDialog dialog) { a.giftDialog = dialog; }
    public static TUIBarrageSendView getBarrageSendView(ShowLiveAudienceActivity a) { return a.barrageSendView; }
    public static TUIBarrageButton getBarrageButton(ShowLiveAudienceActivity a) { return a.barrageButton; }
    public static SmartRefreshLayout getRefreshLayout(ShowLiveAudienceActivity a) { return a.refreshLayout; }
    public static TextView getNetworkTipView(ShowLiveAudienceActivity a) { return a.netErrorView; }
    public static ShowLiveAdapter getPagerAdapter(ShowLiveAudienceActivity a) { return a.liveAdapter; }
    public static ShowLiveLayoutManager getLiveRoomLayoutManager(ShowLiveAudienceActivity a) { return a.liveLayoutManager; }
    public static LiveRoomWishAdapter getWishAdapter(ShowLiveAudienceActivity a) { return a.wishAdapter; }
    public static Banner getWishBanner(ShowLiveAudienceActivity a) { return a.wishBanner; }
    public static boolean isAudienceMuted(ShowLiveAudienceActivity a) { return a.isAudienceMuted; }
    public static boolean isFloat(ShowLiveAudienceActivity a) { return a.isFloat; }
    public static boolean isMuted(ShowLiveAudienceActivity a) { return a.isMuted; }
    public static boolean isPlaying(ShowLiveAudienceActivity a) { return a.isPlaying; }
    public static void setIsPlaying(ShowLiveAudienceActivity a, boolean playing) { a.isPlaying = playing; }
    /**
     * True between onPause and the next onResume.
     */
    public static boolean isPaused(ShowLiveAudienceActivity a) { return !a.isResumed; }
    public static boolean isLinkMicOn(ShowLiveAudienceActivity a) { return a.isLinkConnected; }
    public static boolean getGiftSendFlag(ShowLiveAudienceActivity a) { return a.giftSending; }
    public static void setMicOpen(ShowLiveAudienceActivity a, boolean open) { a.isLinking = open; }
    public static void setBlocked(ShowLiveAudienceActivity a, boolean blocked) { a.isBlocked = blocked; }
    public static void setBannerShown(ShowLiveAudienceActivity a, boolean shown) { a.isBannerShown = shown; }
    public static void setFollowed(ShowLiveAudienceActivity a, boolean followed) { a.isFollowed = followed; }
    public static void setFreeLoveWaiting(ShowLiveAudienceActivity a, boolean waiting) { a.freeLoveWaiting = waiting; }
    /**
     * Sets pendingStartPlay, which the next showLiveInfo consumes.
     */
    public static void setGiftPlaying(ShowLiveAudienceActivity a, boolean pending) { a.pendingStartPlay = pending; }
    /**
     * Sets pendingComboId, which getComboSeq returns.
     */
    public static void setPendingLinkCode(ShowLiveAudienceActivity a, Integer code) { a.pendingComboId = code; }
    public static void setCurrentPage(ShowLiveAudienceActivity a, int page) { a.currentPage = page; }
    public static void setRoomEntered(ShowLiveAudienceActivity a, boolean entered) { a.hasEntered = entered; }
    public static void setRoomStatus(ShowLiveAudienceActivity a, int status) { a.roomStatus = status; }
    public static void setPkActive(ShowLiveAudienceActivity a, boolean active) { a.isPk = active; }
    public static void setPkStage(ShowLiveAudienceActivity a, int stage) { a.pkState = stage; }
    public static void setPkTime(ShowLiveAudienceActivity a, int time) { a.pkTime = time; }
    public static void setPkRoomName(ShowLiveAudienceActivity a, String name) { a.pkRoomName = name; }
    public static void setPkPlayConfigs(ShowLiveAudienceActivity a, List<PkGroupAttributeBean.LivePKPlayConfig> configs) { a.pkPlayConfigs = configs; }
    public static void setPkUserList(ShowLiveAudienceActivity a, List<PkGroupAttributeBean.LiveUserDto> users) { a.pkUserList = users; }
    public static void setPlayerMuted(ShowLiveAudienceActivity a, boolean muted) { a.playerMuted = muted; }
}
