package com.zy.gamapp.ui.live;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.tencent.liteav.showlive.ui.dialog.FreeLoveGiftDialog;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveAdapter;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveLayoutManager;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.banner.transformer.AlphaPageTransformer;
import com.zy.gamapp.App;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.family.affinity.MyAffinityAndPlaymateDialogFragment;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.GiftResourceHelper;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.network.ApiUrls;
import com.zy.gamapp.ui.live.adapter.LiveRoomWishAdapter;
import com.zy.gamapp.ui.live.adapter.LiveTaskImageAdapter;
import com.zy.gamapp.ui.live.dialog.LiveWatchGuideDialog;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.RouteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import me.jessyan.autosize.utils.AutoSizeUtils;

import bannerlistener.OnBannerListener;
import bannerlistener.OnPageChangeListener;

import app.chat2.ChatRoomType;

import livedialog.LeaveConnectListener;
import livedialog.ExitRoomListener;

/**
 * Audience side of a live room. It keeps per-room state (PK, banners, wish gifts, gift list JSON)
 * and hands network work to LiveRoomPresenter. Fields keyed by roomId must be read after roomId is
 * set.
 */
public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter>
        implements LiveRoomView {

    public static final String TAG = "ShowLiveAudienceActivity";

    //房间ID
    public String roomId = "";
    public String liveId = "";

    //连接直播间的PK用户ID
    public String pkPartnerUid;
    public String anchorNickname2;

    public ShowLiveLayoutManager layoutManager;
    public TUIGiftPlayView giftPlayView;

    public ShowLiveAdapter liveAdapter;

    public ShowAudienceFunctionView audienceFunctionView;
    public TUIPlayerView playerView;
    public LiveTaskImageAdapter taskImageAdapter;
    public LiveTaskImageAdapter bannerAdapter;
    public TUIBarrageDisplayView barrageDisplayView;
    public TUIBarrageSendView barrageSendView;
    public TUIBarrageButton barrageButton;

    public FreeLoveGiftDialog freeLoveGiftDialog;

    public int comboIndex;
    public int comboCount;

    public GiftResourceResponse giftResponse;

    public int pkInitDuration; // pk倒计时

    public boolean isFollowed;

    public float dragOffsetY;

    public boolean freeLoveDisabled = false;

    public Banner banner;
    public Banner wishBanner;
    public LiveRoomWishAdapter wishAdapter;

    public HashMap<String, LiveRoomWishAdapter> wishAdapterMap = new HashMap<>();

    public List<LiveWishGiftResponse.LiveWishGiftRecordDto> wishGiftRecords;

    public Map<String, List<Integer>> giftIdsMap = new HashMap<>();

    public List<PkGroupAttributeBean.LivePKPlayConfig> pkPlayConfigs;

    public List<BannerBean> bannerList2 = new ArrayList<>();
    public List<BannerBean> bannerList = new ArrayList<>();

    public String pkId = "";

    public PkGroupAttributeBean.LivePKPlayConfig currentPkConfig;

    public boolean isGuideShowing;

    public LiveWatchGuideDialog watchGuideDialog;

    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Builds the activity banner from bannerList2. pageChangeCallback must be assigned before this
     * runs, because it is registered and may also be called directly.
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

        // The callback is registered after the adapter is set. For a one-item list it is also
        // invoked by hand with position 1, so that single item still gets its selection handling.
        banner.getViewPager2().registerOnPageChangeCallback(pageChangeCallback);
        if (bannerList2.size() == 1) {
            pageChangeCallback.onPageSelected(1);
        }
        // Handles banner clicks. The click is reported before the redirect check, so banners with
        // an empty redirectUrl are still counted.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(Object data, int position, View view) {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }

                BannerBean bannerBean = (BannerBean) data;
                ArrayMap params = new ArrayMap<>();
                params.put("activityId", bannerBean.getId());
                params.put("activityName", bannerBean.getTitle());
                PointReporter.INSTANCE.report("live_gj_click", params);

                // Exact keywords are matched first, then the http prefix, then activity class
                // names. An unmatched value opens nothing.
                if (TextUtils.isEmpty(bannerBean.getRedirectUrl())) {
                    return;
                }
                if (bannerBean.getRedirectUrl().equals("recharge_dialog")) {
                    DialogHelper.getInstance().showRechargeDialog(ShowLiveAudienceActivity.this, "LIVE", ChatRoomType.INSTANCE.consumeRequiredDiamond());
                } else if (bannerBean.getRedirectUrl().equals("buy_vip_dialog")) {
                    DialogHelper.getInstance().showBuyVipDialog(ShowLiveAudienceActivity.this, "");
                } else if (bannerBean.getRedirectUrl().startsWith("http")) {

                    // Query parameters carry the viewer, anchor, group and live ids into the page.
                    // For example, redirect X opens resolveRedirectUrl(X) with myUid, anchorUid,
                    // roomId and liveId appended.
                    setBlocked(ShowLiveAudienceActivity.this, true);

                    Map<String, String> queryParams = new HashMap<>();
                    queryParams.put("myUid", UserInfo.getInstance().getUserId());
                    queryParams.put("anchorUid", getPusherId(ShowLiveAudienceActivity.this));
                    queryParams.put("roomId", getImGroupId(ShowLiveAudienceActivity.this));
                    queryParams.put("liveId", getLiveId(ShowLiveAudienceActivity.this));
                    // 追加查询参数到URL
                    String targetUrl = ApiUrls.appendQueryParams(
                            ApiUrls.resolveRedirectUrl(bannerBean.getRedirectUrl()),
                            queryParams);

                    TranslucentWebActivity.start(ShowLiveAudienceActivity.this, targetUrl, bannerBean.getTitle(), "banner");
                } else if (RouteUtils.isActivityClassName(bannerBean.getRedirectUrl())) {
                    RouteUtils.startActivityFromUrl(ShowLiveAudienceActivity.this, bannerBean.getRedirectUrl());
                } else if (bannerBean.getRedirectUrl().equals("live_recharge_bag_dialog")) {
                    showRecharge(bannerBean.getRechargeActConfig());
                } else if (bannerBean.getRedirectUrl().equals("affinity_relation_dialog")) {

                    MyAffinityAndPlaymateDialogFragment.Companion.newInstance()
                            .show(getSupportFragmentManager(), "MyAffinityAndPlaymateDialogFragment");
                }

                // This check is independent of the redirect branches above. A type-26 banner whose
                // redirect is live_recharge_bag_dialog therefore calls showRecharge twice.
                if (bannerBean.getType() == 26) {
                    showRecharge(bannerBean.getRechargeActConfig());
                }

            }
        });

        switchViews(banner, indicator);
    }

    /**
     * Applies a PK group attribute JSON. pkId is overwritten only after the comparisons below,
     * because comparing the incoming id with the old pkId is how a new PK is detected. If the JSON
     * parses to null, nothing changes.
     */
    public final void updatePkState(String pkGroupAttributeStr) {
        PkGroupAttributeBean pkGroupAttributeBean = GsonUtils.fromJson(pkGroupAttributeStr, PkGroupAttributeBean.class);
        // A different PK id clears both phase flags, so the in-progress and thank branches below
        // fire again for the new PK.
        if (pkGroupAttributeBean != null && !pkId.equals(pkGroupAttributeBean.getId())) {
            isGuideShowing = false;
            isFollowed = false;
        }
        // State 1 is ignored while the thank guide is showing for the same PK. It runs again once
        // the id changes.
        if (pkGroupAttributeBean != null && pkGroupAttributeBean.getState() == 1 && (!isGuideShowing || !pkId.equals(pkGroupAttributeBean.getId()))) {
            // PK 进行中
            pkInitDuration = pkGroupAttributeBean.getInitDuration();
            pkPlayConfigs = pkGroupAttributeBean.getPlayConfigList();

            // Only a new PK gets the full reset: background, view restart, config from scratch, a
            // new timer and the partner lookup. Repeated updates for the same PK only refresh the
            // config and keep currentPkConfig.
            if (!pkId.equals(pkGroupAttributeBean.getId())) {
                liveAdapter.showPkBg();
                // 重置 pk 界面
                audienceFunctionView.restartPKView();
                audienceFunctionView.changePkViewState(true);
                playerView.showPKMode(true);
                // Cleared before replacePkConfig, so the new PK never inherits the previous PK's
                // selection.
                currentPkConfig = null;
                replacePkConfig(pkPlayConfigs, null);
                startPkTimer(pkGroupAttributeBean.getInitDuration(), false, pkGroupAttributeBean.getId());

                this.pkPartnerUid = pkGroupAttributeBean.getPkUserID(roomId);
                presenter.loadChatDetail(this, pkPartnerUid);
            } else {
                replacePkConfig(pkPlayConfigs, currentPkConfig);
            }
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
            // The thank phase runs on its own 60-second timer, separate from the PK countdown.
            startThankTimer(60, false, pkGroupAttributeBean.getId());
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
     * A finishing activity gets no popup.
     */
    public final void showExitRoomDialog() {
        if (isFinishing()) return;
        BaseXpopup baseXpopup = new BaseXpopup(this);

        baseXpopup.setConfirmText("离开");
        baseXpopup.setCancelText("返回");
        baseXpopup.setOnBtnClickListener(new ExitRoomListener(this));
        baseXpopup.setContent(getString(R.string.showlive_exit_room_tip));
        new XPopup.Builder(this)
                .navigationBarColor(R.color.black)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                        baseXpopup)
                .show();
    }

    /**
     * The presenter receives the send view, and sent messages are routed with the current group
     * and live ids.
     */
    public final void initBarrage() {
        barrageDisplayView = (TUIBarrageDisplayView) playerView.getBarrageView();
        LogUtils.e(TAG + "barrageListView=" + barrageDisplayView);
        barrageButton = (TUIBarrageButton) playerView.getBarrageViewSend();
        barrageSendView = barrageButton.getSendView();
        presenter.setBarrageSendView(barrageSendView);
        barrageSendView.setKeyboardListener((show, keyboardHeight) -> onKeyboardChanged(show, keyboardHeight));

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
     * Skips when the guide is already open or the preference flag is set. The flag is not written
     * here.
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
     * Creates the wish banner. wishGiftRecords must be non-null; it is cleared and shared with the
     * adapter as its data list.
     */
    public final void initWishBanner() {
        wishBanner = new Banner(this);
        wishBanner.addBannerLifecycleObserver(this);
        wishBanner.setOrientation(0);

        wishBanner.setAutoLoop(true);

        wishGiftRecords.clear();
        wishAdapter = new LiveRoomWishAdapter(this, wishGiftRecords);
        wishAdapter.setLoopMode(false);
        wishBanner.setAdapter(wishAdapter);
        wishBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Pages of item view type 5 advance after 3 s. All other pages stay for 9 s.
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

        wishBanner.setOnBannerListener((data, position, clickedView) -> onWishBannerClick(data, position, clickedView));

        // Keyed by the current roomId. A second call for the same room replaces the earlier
        // adapter.
        wishAdapterMap.put(roomId, wishAdapter);

        // Without a function view, the banner is built but never attached.
        if (audienceFunctionView != null) {
            audienceFunctionView.addWishBanner(wishBanner);
        }
    }

    /**
     * Fills bannerList for taskImageAdapter, a different list from bannerList2 used by the swipe
     * banner. A null or empty actList only hides the banner and leaves the old items in place.
     */
    @Override
    public void onBannerResponse(BannerResponse body) {
        if (body.getActList() != null && !body.getActList().isEmpty()) {
            bannerList.clear();
            for (int i = 0; i < body.getActList().size(); i++) {
                BannerResponse.ActionBean bannerBean = body.getActList().get(i);
                BannerBean bannerBean2 = new BannerBean(bannerBean.getIcon(), bannerBean.getH5url(), bannerBean.getTips());
                // Only the entry titled 惊喜转盘 is flagged as a GIF. All others stay static.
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
     * Marks each gift as a wish gift if its id is in this room's id list. A room with no list
     * marks every gift false. Example: ids [3, 7] and gifts 3, 5, 7 give true, false, true.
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

        // The flags are written back as JSON through setData, so later reads of giftResponse see
        // them.
        GiftResourceResponse response = giftResponse.getResponseBean();
        response.setGiftList(giftLists);
        String giftStr = GsonUtils.toJson(response);
        giftResponse.setData(giftStr);
    }

    /**
     * Same isFinishing guard as the exit dialog. Confirming goes to LeaveConnectListener.
     */
    public final void showLeaveConnectDialog() {
        if (isFinishing()) return;
        BaseXpopup baseXpopup = new BaseXpopup(this);

        baseXpopup.setConfirmText("确定");
        baseXpopup.setCancelText("返回");
        baseXpopup.setOnBtnClickListener(new LeaveConnectListener(this));
        baseXpopup.setContent("您当前正在连麦中，确定离开直播间吗？");
        new XPopup.Builder(this)
                .navigationBarColor(R.color.black)
                .asCustom(
                        baseXpopup)
                .show();
    }

    /**
     * Does nothing while free love gifts are disabled or the dialog is already open.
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
                // The preference flag is stored before the click is forwarded to the function
                // view.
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
     * Both ids must be non-empty, so two empty ids never count as the same room.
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
     * Replaces the gift with id 181 by libGiftBean. If no such gift exists, nothing is stored and
     * no countdown starts. giftResponse must already be loaded.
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
        // The countdown starts only once some free uses are spent and no countdown is running.
        // Example: default 3, free 2 gives a difference of 1, so countdownEnd becomes now if it
        // was 0.
        if (libGiftBean.getDefaultFreeNum() - freeNum > 0 && libGiftBean.getCountdownEnd() == 0) {
            libGiftBean.setCountdownEnd(System.currentTimeMillis());
        }
        GiftResourceResponse response = giftResponse.getResponseBean();
        List<GiftListBean> giftLists2 = response.getGiftList();
        // The gift keeps its position in the list, and the list is re-serialized so the stored
        // JSON matches.
        giftLists2.set(index, libGiftBean);
        response.setGiftList(giftLists2);
        String giftStr = GsonUtils.toJson(response);
        giftResponse.setData(giftStr);

        startFreeGiftCountdown(libGiftBean);
    }

    /**
     * Animates the gift locally before the send request is issued, so the effect shows regardless
     * of the request's outcome.
     */
    public final void playGiftAnimation(GiftListBean GiftBean, String giftCount, String comboGiftId,
                                        int giftNumber, boolean isPropsGift) {
        TUIGiftModel giftModel = new TUIGiftModel();
        giftModel.mp4Path = GiftResourceHelper.getInstance().initFilesVapDir(App.getAppContext());
        giftModel.md5Key = GiftBean.getMd5Key();
        // The display name is anchorNickname2, while the avatar and user id are the current
        // user's.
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

        // Combo state is reset before sending, so a gift that cannot combo goes out with
        // comboIndex 0.
        if (!canShowComboView(false, GiftBean.getId(), GiftBean.getSpecialEffects())) {
            giftPlayView.removeComboLoop();
            comboCount = 0;
            comboIndex = 0;
        }

        if (GiftBean.getEffectType() == 4) {
            giftPlayView.showFlowerGift(giftModel);
        }

        giftPlayView.updateModel(giftModel, false);

        if (isPropsGift) {
            //道具礼物
            presenter.sendPropGift(this, GiftBean, giftCount, comboGiftId, liveId, giftNumber, comboIndex, false);
        } else {
            presenter.sendGift(this, GiftBean, giftCount, comboGiftId, liveId, giftNumber, comboIndex, false);

        }
    }

    /**
     * The owner flag wins over admin and yields only 举报. For admins, position 1 offers 取消禁言 and
     * any other value offers 禁言. 举报 always comes last.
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
}
