package com.zy.gamapp.ui.live;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;

import com.zy.gamapp.utils.DressUpUtils;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.tencent.liteav.showlive.ui.bean.VerticallyScrollBean;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ResponseCallback;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.business.GiftWrapper;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.ui.live.adapter.LiveRoomWishAdapter;
import com.zy.gamapp.ui.live.adapter.LiveTaskImageAdapter;
import com.zy.gamapp.ui.live.bean.LiveInfoResponse;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.utils.PointReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Audience side of a live room. It applies live info, fan-group, banner and gift updates from the
 * presenter to the player and the function view.
 */
public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter> implements LiveRoomView {
    public static final String TAG;

    public boolean freeLoveWaiting;
    public String liveId = "";
    public int liveFrom;

    public int anchorId2;
    public String anchorId;
    public boolean anchorFollowed;
    public String anchorNickname2;
    public String anchorNickname;
    public int fansStatus;
    public int fansJoinDays;
    public int fansLevel;
    public int liveState;
    public ShowAudienceFunctionView audienceFunctionView;
    public boolean freeLoveDisabled = false;
    public String decorateResource;
    public int anchorExpLevel;
    public int age;
    public int userGender;
    public boolean genderMatch;
    public String headImgUrl;
    public String declaration;
    public boolean isFirstRecharge;
    public String pkPlayViewKey;
    public String pkAnchorUid;
    public int currentPosition;
    public int playIndex;
    public int anchorRank;
    public PkGroupAttributeBean.LivePKPlayConfig currentPkConfig;
    public String playUrl = "";
    public TUIPlayerView playerView;
    public int comboTotal;
    public int comboCount;
    // Set when playback should be started once the live info arrives
    public boolean pendingStartPlay;
    public List<RoomInfo> roomInfoList = new ArrayList<>();
    public LiveWishGiftResponse.LiveWishGiftRecordDto wishGiftRecord;
    public LiveRoomWishAdapter wishAdapter;
    public List<LiveWishGiftResponse.LiveWishGiftRecordDto> wishGiftRecords;
    public BusinessViewModel businessViewModel;
    public List<VerticallyScrollBean> scrollBeanList;

    public String roomId = "";
    public boolean hasEntered;
    public String timerKey;
    public int comboSeq;
    public TUIBarrageButton barrageButton;
    public TUIGiftPlayView giftPlayView;

    public NetworkUtils.OnNetworkStatusChangedListener networkListener;

    public final int FREE_GIFT_ID;

    public Set<Integer> blockedIds = new HashSet<>();
    public List<BannerBean> bannerList2 = new ArrayList<>();
    public LiveTaskImageAdapter bannerAdapter;
    @Override
    public void showLiveInfo(LiveInfoResponse liveInfoResponse) {
        LogUtils.e( TAG +"==== startLiveSuccess===liveId==" + this.liveId + "=="+liveInfoResponse.expLevel);
        freeLoveWaiting = true;
        // Responses for an anchor other than the current roomId are dropped, so a late reply for a
        // room already scrolled away cannot overwrite this room's state. freeLoveWaiting is set
        // before this check, so it becomes true even for dropped responses.
        if (!StringUtils.isEmpty(roomId) && !roomId.equals(liveInfoResponse.userId)) {
            return;
        }
        presenter.setNickNameTimestamp(System.currentTimeMillis());
        liveState = liveInfoResponse.state;
        // userId must be a numeric string, or Integer.parseInt throws NumberFormatException and
        // nothing below runs.
        this.anchorId2 = Integer.parseInt(liveInfoResponse.userId);
        this.liveId = liveInfoResponse.id;
        this.anchorId = liveInfoResponse.userId;
        this.anchorNickname2 = liveInfoResponse.liveName;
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
        // Without rankInfo the rank defaults to 0.
        this.anchorRank = liveInfoResponse.rankInfo == null ? 0 : liveInfoResponse.rankInfo.getShowAnchorRank();
        this.decorateResource = DressUpUtils.findDressUpUrl(liveInfoResponse.decorateResources);

        startPkTimer(liveInfoResponse.pkDuration, true, "");
        startPkThankTimer(liveInfoResponse.pkThankDuration, true, "");
        // A non-empty URL that differs from the one playing means the stream changed. Playback
        // restarts only then, so repeated info refreshes with the same URL do not interrupt it.
        if (!StringUtils.isEmpty(liveInfoResponse.livePlayUrl) && !liveInfoResponse.livePlayUrl.equals(this.playUrl)) {
            LogUtils.e( TAG +  "重进直播");
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.roomId = "" + anchorId2;
            this.playUrl = liveInfoResponse.livePlayUrl;
            // When a room with this anchor id is in the list, the entry rewritten is the one at
            // currentPosition, not the matched one.
            if (roomInfoList.contains(roomInfo)) {
                roomInfoList.get(currentPosition).streamUrl = this.playUrl;
                roomInfoList.get(currentPosition).liveId = this.liveId;
                roomInfoList.get(currentPosition).ownerId = this.anchorId + "";
                roomInfoList.get(currentPosition).roomId = this.anchorId2 + "";
            }
            startPlayAt(playIndex);
        }
        // This is a one-shot request. It is cleared before starting, so a later refresh does not
        // start playback a second time. It plays playUrl, which may have just been replaced above.
        if (pendingStartPlay) {
            pendingStartPlay = false;
            this.playerView.startPlay(this.playUrl);
        }

        boolean isMan = UserInfo.getInstance().isMan();
        // Matches a male viewer with userGender 1 and a female viewer with userGender 2. Any other
        // value, such as 0, gives false for both.
        genderMatch = (isMan && liveInfoResponse.userGender == 1) || (!isMan && liveInfoResponse.userGender == 2);

        if (audienceFunctionView != null) {
            audienceFunctionView.setIsLike(liveInfoResponse.isLike, fansStatus);
            audienceFunctionView.loadFreeGiftIcon(liveInfoResponse.freeGiftIcon);
            // A viewer who is not a fan sees "+" instead of a level.
            audienceFunctionView.setFansLevel(fansStatus == 0 ? "+" : fansLevel + "");
            audienceFunctionView.setHotValue(liveInfoResponse.hot);
            audienceFunctionView.setLoopValue(liveInfoResponse.likeNum + "", liveInfoResponse.viewerNum + "");
            audienceFunctionView.setExpDistance(liveInfoResponse.expDistance, liveInfoResponse.expValue);
            audienceFunctionView.setLiveName(liveInfoResponse.liveName);
            audienceFunctionView.setLiveCoverUrl(liveInfoResponse.liveCoverUrl);
            audienceFunctionView.setLevel(liveInfoResponse.expLevel);
            audienceFunctionView.setRichUser(GsonUtils.toJson(liveInfoResponse.topRichUsers));
            audienceFunctionView.setPlaybillVisible(hasEntered);
            barrageButton.setEnableView(liveInfoResponse.forbidMsg == 1);
            audienceFunctionView.setLlExpClick(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    ShowLiveAudienceActivity.setBlocked(ShowLiveAudienceActivity.this, true);
                    TranslucentWebActivity.start(ShowLiveAudienceActivity.this, liveInfoResponse.expDescUrl, "");

                }
            });

            anchorFollowed = liveInfoResponse.isLike;
            // The follow tip timer starts only while the anchor is not followed.
            if (!anchorFollowed) {
                startFollowTipsTimer(anchorId2 + "");
            }

            audienceFunctionView.showFreeGiftNumberView(isFirstRecharge);
            if (liveInfoResponse.addFlag == 1) {
                audienceFunctionView.hasNewGift(View.VISIBLE);
            } else {
                audienceFunctionView.hasNewGift(View.GONE);
            }
            // The PK play is shown as finished only when finishState is 1 and a bottom colour is
            // given. The key includes roomId, and clearTimers cancels it by that key.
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
        // State 4 leaves the live room unless freeLoveDisabled is set.
        if (liveState == 4) {
            if (!freeLoveDisabled) {
                freeLoveDisabled = false;
                leaveLive(playerView);
            }
        }
        showRoomTitle(liveId);
        // The entry source applies only until the first live info arrives.
        liveFrom = 0;

        // Each call appends another record to wishGiftRecords rather than replacing it, so two
        // refreshes show the exhibit twice. wishGiftRecords must already be non-null here.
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

    @Override
    public void showLevelUp(String msg, int type) {
        // Any level-up callback marks the viewer as a fan and follower before the type is checked.
        fansStatus = 1;
        anchorFollowed = true;
        if (type == 2) {
            ToastUtil.toastShortMessage("粉丝团铭牌已重新点亮");
            return;
        }
        String str = JsonUtils.getString(msg, "joinNum");
        // For type 1, a joinNum of "0" stops here. The fan and follow flags above stay set, but no
        // dialog is shown.
        if (type == 1 && str.equals("0")) {
            return;
        }
        String strMsg = String.format("你是今天第%s位粉丝成员\n做任务升级可以获得更多权益哦~", str);
        // A fan level of 0 is shown as "1", because the viewer has just joined.
        audienceFunctionView.setFansLevel(fansLevel == 0 ? "1" : fansLevel + "");
        audienceFunctionView.setIsLike(anchorFollowed, fansStatus);
        presenter.showJoinFansGroupDialog( this,fansStatus, this.anchorId, this.liveId,
                strMsg, null, this.anchorNickname);
    }

    /**
     * Returns null once the activity is finishing or destroyed, so callers must check the result.
     * Otherwise it creates the view model on first use and caches it.
     */
    public final BusinessViewModel getBusinessViewModel(){
        if(isDestroyed() || isFinishing()){
            return null;
        }

        if(businessViewModel == null){
            businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        }
        return businessViewModel;
    }

    @Override
    public void showWelcome(String msg) {
        ToastUtil.toastShortMessage(msg);
        if (giftPlayView != null) {
            giftPlayView.removeComboLoop();
            this.comboCount = 0;
        }
        // comboTotal is reset even without a gift view, but comboCount only when the view exists.
        this.comboTotal = 0;
    }


    /**
     * Stops gift combos and cancels every timer this screen registers. The string keys must match
     * the ones the timers were registered under. The PK countdowns are removed with removeTimer
     * rather than by value key.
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
     * Replaces only the first entry with the same type and returns. If no entry matches, the list
     * is left unchanged; the config is never appended. Entry types must be non-null for equals to
     * be called.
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
     * Clears the rank list unless rankInfo exists and getShowAnchorRank is 1. Entries are added in
     * hour, day, week order, skipping empty ranks. The list is never left empty: "人气榜" is the
     * fallback.
     */
    public final void updatePopularityRank(LiveInfoResponse.RankInfo rankInfo){
        if(rankInfo == null || rankInfo.getShowAnchorRank() != 1 || audienceFunctionView == null){
            audienceFunctionView.setPopularityRankList(null);
            return;
        }
        String currentRank = rankInfo.getHourRank();
        String dayRank = rankInfo.getDayRank();
        String weekRank = rankInfo.getWeekRank();
        // The same list instance is reused, so it is cleared before refilling.
        scrollBeanList.clear();
        if(!TextUtils.isEmpty(currentRank)){
            scrollBeanList.add(new VerticallyScrollBean(currentRank, R.drawable.zentetec_showlive_ic_popular_icon));
        }
        if(!TextUtils.isEmpty(dayRank)){
            scrollBeanList.add(new VerticallyScrollBean(dayRank, R.drawable.zentetec_showlive_ic_popular_icon));
        }
        if(!TextUtils.isEmpty(weekRank)){
            scrollBeanList.add(new VerticallyScrollBean(weekRank, R.drawable.zentetec_showlive_ic_popular_icon));
        }
        if(scrollBeanList.isEmpty()){
            scrollBeanList.add(new VerticallyScrollBean("人气榜", R.drawable.zentetec_showlive_ic_popular_icon));
        }
        audienceFunctionView.setPopularityRankList(scrollBeanList);
    }

    @Override
    public void showBanner(BannerResponse response) {
        // A null or empty banner list keeps the banners already shown.
        if (response.getAppBannerList() == null || response.getAppBannerList().isEmpty()) {
            return;
        }
        bannerList2.clear();
        bannerList2.addAll(response.getAppBannerList());
        if (bannerAdapter != null) {
            bannerAdapter.setDatas(bannerList2);
            bannerAdapter.notifyDataSetChanged();
            // Exposure is reported only when there is exactly one banner. blockedIds ensures each
            // banner id is reported at most once per activity instance.
            if (bannerList2.size() == 1) {
                BannerBean bannerBean = bannerList2.get(0);
                if (!blockedIds.contains(bannerBean.getId())) {
                    blockedIds.add(bannerBean.getId());
                    ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                    map.put("activityId", bannerBean.getId());
                    map.put("activityName", bannerBean.getTitle());
                    PointReporter.ReportPointCallback.report("live_gj_show", map);
                }
            }
        }
    }

    public final void loadGiftDetail(MessageGiftEvent event){
        // Only scen 2 gift events fetch details. Others are ignored.
        if(event.getScen() != 2){
            return;
        }
        int giftId = event.getGiftId();
        BusinessViewModel businessViewModel = getBusinessViewModel();
        // No request is made while the activity is finishing or destroyed.
        if(businessViewModel != null){
            businessViewModel.getGiftDetail(event.getGiftId(), new ResponseCallback<GiftWrapper>(this){
                @Override
                public void onSuccessful(@NonNull GamResponse<GiftWrapper> response) {
                    super.onSuccessful(response);
                    // A response without data is ignored, and the event is not handled.
                    if(response.getData() != null){
                        ShowLiveAudienceActivity.handleGiftEvent(ShowLiveAudienceActivity.this, event,
                                response.getData().getGift());
                    }
                }
            });
        }
    }

    public final void registerNetworkListener() {
        // The listener is stored in a field so it can be unregistered later.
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

}
