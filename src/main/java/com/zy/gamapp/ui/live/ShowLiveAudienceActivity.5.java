package com.zy.gamapp.ui.live;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import floatwindow.FloatWindowHelper;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dq.livemessage.ImageSpanCacheInstance;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.liteav.showlive.model.services.room.im.impl.IMRoomManager;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean.LivePKPlayConfig;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean.LiveUserDto;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveAdapter;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ResponseCallback;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.business.GiftWrapper;
import com.zy.gamapp.dialogs.FirstChargeBagDialog;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.live.dialog.LiveBagRechargeDialog;
import com.zy.gamapp.ui.live.dialog.LiveRichSeatsGuideDialog;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import app.chat2.ChatRoomType;

public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter>
        implements LiveRoomView {
    public static final String TAG;
    public ClassicsFooter classicsFooter;
    public String roomId = "";
    public String liveId = "";
    public SmartRefreshLayout refreshLayout;
    public List<RoomInfo> roomInfoList = new ArrayList<>();
    public ShowLiveAdapter liveAdapter;
    public int currentPage = 1;
    public FrameLayout bannerContainer;
    public FrameLayout frameContainer;
    public ViewGroup playerParent;
    public int playerChildIndex;
    public TUIPlayerView playerView;
    public ShowAudienceFunctionView audienceFunctionView;
    public TUIBarrageSendView barrageSendView;
    public TUIBarrageButton barrageButton;
    public GiftAndBackpackDialog giftDialog;
    public TUIGiftPlayView giftPlayView;
    public LiveRichSeatsGuideDialog richSeatsGuideDialog;
    public FirstChargeBagDialog firstChargeBagDialog;
    public LiveBagRechargeDialog bagRechargeDialog;
    public int currentPosition;
    public TUIBarrageCallBack.BarrageSendCallBack barrageSendCallback;
    public String anchorId;
    public String followTipsKey;
    public int liveState;
    public List<LivePKPlayConfig> pkPlayConfigs;
    public String pkPlayViewKey;
    public int comboCount;
    public int comboRound;
    public NetworkUtils.OnNetworkStatusChangedListener networkListener;
    public GiftResourceResponse giftResponse;
    public String linkedRoomId;
    public LivePKPlayConfig currentPkConfig;

    /**
     * 更新礼物界面中的钻石余额。
     * 替换 {@link BaseResponse} 中缓存的 {@link GiftResourceResponse#setDiamond(int)}，
     * 并同步 {@link #giftResponse}。
     *
     * @param diamond 最新钻石余额
     */
    public final void updateGiftDiamond(int diamond) {
        // Nothing changes until a gift resource response with a parsed bean is cached.
        if (giftResponse == null || giftResponse.getResponseBean() == null) return;
        GiftResourceResponse responseBean = giftResponse.getResponseBean();
        responseBean.setDiamond(diamond);
        String newData = GsonUtils.toJson(responseBean);
        // The data string is rewritten from the bean so both hold the same balance.
        giftResponse.setData(newData);
    }

    public final void switchViews(View bannerView, View frameView) {
        // Both containers are emptied before either view is added. A View can have only one
        // parent, so swapped views must be detached first.
        bannerContainer.removeAllViews();
        frameContainer.removeAllViews();
        frameContainer.addView(frameView);
        bannerContainer.addView(bannerView);
    }

    /**
     * 将播放器从当前布局中移除，并以悬浮窗方式继续播放当前房间
     */
    public final void openFloatingPlayer() {
        // The parent and index are captured only the first time, so the player's original slot is
        // kept for putting it back later.
        if (playerParent == null) {
            if (playerView != null) {
                playerParent = (ViewGroup) playerView.getParent();
                playerChildIndex = playerParent.indexOfChild(playerView);
            }
        }
        if (playerParent != null) {
            // The player is detached here because the floating window needs it without a parent.
            playerParent.removeView(playerView);
        }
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
        if (response == null || response.getLiveRecordList() == null || response.getLiveRecordList().isEmpty()) {
            // An empty later page ends paging. An empty first page only completes the current
            // load.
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
            // Room id and owner id both come from the host's user id.
            roomInfo.roomId = liveRooms.getUserId();
            roomInfo.ownerName = liveRooms.getNickName();
            roomInfo.ownerId = liveRooms.getUserId();
            roomInfo.streamUrl = liveRooms.getLivePlayUrl();
            roomInfo.coverUrl = liveRooms.getHeadImgUrl();
            roomInfo.liveId = liveRooms.getId();
            roomInfo.ownerAvatar = liveRooms.getHeadImgUrl();
            // Duplicates are checked only against rooms already in the adapter, using RoomInfo
            // equality, not within this batch.
            if (!liveAdapter.getData().contains(roomInfo)) {
                roomInfos.add(roomInfo);
            }
        }
        liveAdapter.addData(roomInfos);
        // The page advances only after a non-empty page.
        currentPage++;
        liveAdapter.getLoadMoreModule().loadMoreComplete();
        // roomInfoList is the adapter's own list, so positions such as currentPosition index the
        // same rooms.
        roomInfoList = liveAdapter.getData();
    }

    /**
     * 免费礼物（花）倒计时，到点后恢复一次免费次数
     */
    public final void startFreeGiftCountdown(GiftListBean giftList) {
        // Each missing free use costs 120 seconds. With default 5 and free 2, 3 are missing, so
        // the full wait is 360 s.
        int freeNumCountDown = (giftList.getDefaultFreeNum() - giftList.getFreeNum()) * 120;
        // Subtracts the seconds elapsed since countdownEnd. With 100 s elapsed of 360, diff is
        // 260.
        int diff = freeNumCountDown - (int) ((System.currentTimeMillis() - giftList.getCountdownEnd()) / 1000);
        // minute counts whole 120-second intervals still pending, and second is the remainder of
        // the current one. For 260 that gives 2 and 20.
        int minute = diff / 120;
        int second = diff % 120;
        // An exact multiple such as 240 (2 and 0) waits a full 120 s. Otherwise only the remainder
        // is waited, so 260 waits 20 s.
        if (minute > 0 && second == 0) {
            diff = 120;
        } else {
            diff = second;
        }
        // Zero or negative means the current interval already elapsed, so no timer is started.
        if (diff > 0) {
            String helperKey = "update_flower_gift_time";
            // The key is fixed, so calling this again cancels the previous countdown instead of
            // running two.
            TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey(helperKey);
            TimerDispatchHelper.getInstance().addTimer(helperKey, diff, new TimerDispatchHelper.OnTimerDispatchListener() {
                @Override
                public void onTimeEnd(String timerKey) {
                    if (!timerKey.equals(helperKey)) return;
                    giftList.getDefaultFreeNum();
                    int freeNum = giftList.getFreeNum();
                    // One free use is restored each time the timer ends.
                    int actualFreeNum = freeNum + 1;
                    giftList.setFreeNum(actualFreeNum);
                    int remainCount = giftList.getDefaultFreeNum() - giftList.getFreeNum();
                    // countdownEnd is restamped to now, so the restarted countdown computes
                    // exactly 120 s for the next interval.
                    giftList.setCountdownEnd(System.currentTimeMillis());
                    if (remainCount > 0) {
                        ShowLiveAudienceActivity.restartFreeGiftCountdown(ShowLiveAudienceActivity.this, giftList);
                    } else {
                        // Once every free use is restored, countdownEnd is cleared to 0.
                        giftList.setCountdownEnd(0L);
                    }
                    ((LiveRoomPresenter) ShowLiveAudienceActivity.getPresenterForGift(ShowLiveAudienceActivity.this))
                            .syncFreeGift(giftList.getId(), ShowLiveAudienceActivity.getStreamId(ShowLiveAudienceActivity.this));
                    ShowLiveAudienceActivity.this.updateGiftItem(giftList, 0);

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
        // A guide already on screen is kept rather than stacking a second one.
        if (richSeatsGuideDialog != null && richSeatsGuideDialog.isShow()) return;
        richSeatsGuideDialog = new LiveRichSeatsGuideDialog(this);
        richSeatsGuideDialog.setContent("每日礼物打赏前3名，可入座贵宾席，彰显尊贵身份");
        richSeatsGuideDialog.setCallback(() -> dismissRichSeatsGuide());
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

        for (int i = 0; i < pkPlayConfigs.size(); i++) {
            LivePKPlayConfig livePKPlayConfig = pkPlayConfigs.get(i);

            // 仅处理触发参数为1的配置
            String triggerParam = livePKPlayConfig.getTriggerParam();
            // Only configs whose trigger parameter is "1" drive this button.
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
                    if (user.getUserId().equals(anchorId)) {
                        targetUser = user;
                        break;
                    }
                }
            }

            // 获取下一个配置,用于时间控制
            LivePKPlayConfig nextConfig = null;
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
                String richName = livePKPlayConfig.getRichName();
                audienceFunctionView.setPkPlayText(richName);
                audienceFunctionView.setPkPlayBackground(R.drawable.zentetec_liveplay_content_sel);
            }

            // 当前配置结束且下一个配置未开始时隐藏按钮
            if (currentEndTime < leaveMessageTime) {
                // A button already showing 已完成 or 未完成 is left visible after its end time.
                if (!audienceFunctionView.getTvPkPlayText().equals("已完成")
                        && !audienceFunctionView.getTvPkPlayText().equals("未完成")) {
                    // For the last config nextStartTime stays 0, so this hide needs
                    // leaveMessageTime of 0 or less.
                    if (nextStartTime >= leaveMessageTime) {
                        audienceFunctionView.getTvPkPlay().setVisibility(View.GONE);
                    }
                }
            }
            // The key is per room, so each room records its PK view separately.
            pkPlayViewKey = "pk_play_view_" + roomId;

            // 在起始时间延迟后显示具体内容
            int delayedStartTime = currentStartTime + 2;
            // A finished task shows 已完成 anywhere after its start up to and including its end. The
            // text check keeps the view from being re-recorded on every tick.
            if (currentStartTime < leaveMessageTime && leaveMessageTime <= currentEndTime
                    && livePKPlayConfig.getFinishState() == 1) {
                if (!audienceFunctionView.getTvPkPlayText().equals("已完成")) {
                    audienceFunctionView.setPkPlayText("已完成");
                    audienceFunctionView.setPkPlayBackground(R.drawable.zentetec_liveplay_content_sel);

                    LiveRoomHelper.recordPkPlayView(audienceFunctionView.getTvPkPlay(), pkPlayViewKey);
                }
            } else {
                // The running countdown appears from start + 2 up to, but not including, the end.
                // With end 60 and time 45, it reads "15s".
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

                            // Progress is current over total. 3 of 10 gifts lights 0.3 of the bar.
                            float lightPercentage = (float) currentGiftNum / allGiftNum;
                            audienceFunctionView.startLightAnima(lightPercentage);

                        }
                    }
                    audienceFunctionView.setPkPlayText(content);
                }
                // At the exact end second, finishing with a finish colour shows 已完成. Otherwise a
                // fail colour shows 未完成, and with neither colour the button is hidden.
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
        BusinessViewModel businessViewModel = getBusinessViewModel();
        if (businessViewModel != null) {
            businessViewModel.getGiftDetail(giftId, new ResponseCallback<GiftWrapper>(this) {
                @Override
                public void onSuccessful(@NonNull GamResponse<GiftWrapper> response) {
                    super.onSuccessful(response);
                }
            });
        }
    }

    @Override
    public void aiteTaMessage(String userId, String userName) {
        // Open panels and input state are cleared before the mention is filled in and the input is
        // opened.
        LiveRoomHelper.dismissPanels();
        LiveRoomHelper.clearInputState();
        if (barrageSendView != null) {
            barrageSendView.aiteTa(userId, userName);
        }
        barrageButton.click();
    }

    @Override
    public void finish() {
        com.blankj.utilcode.util.LogUtils.e(TAG, "finish");
        // 标记已退出直播间
        LiveConstants.isInLive = false;

        clearTimers();
        releaseResources();
        // Clearing the listener stops IM callbacks from reaching this finishing screen.
        IMRoomManager.getInstance().setIMServiceListener(null);
        ImageSpanCacheInstance.telveRo.NnnNN0().n0onNnnnn();
        if (networkListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
            // Nulling the listener makes a repeated finish skip the unregister.
            networkListener = null;
        }

        LiveRoomHelper.leaveRoom(anchorId, liveId);
        Fragment fragment = giftDialog;
        if (fragment != null && fragment.isAdded()) {
            try {
                // State-loss dismissal lets the dialog close even if finish runs after the state
                // was saved. Any failure is only logged so the rest of finish still runs.
                giftDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            giftDialog = null;
        }
        // The translucent web page is closed so it does not remain above other screens once the
        // room is gone.
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
        ToastUtils.cancel();
        // The parent finish runs last, after all room cleanup.
        super.finish();
    }

    @Override
    public Resources getResources() {
        // Density is recomputed only on the main thread, on every resource lookup.
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
        }
        return super.getResources();
    }

    public void initData() {
        LiveRoomHelper.enterRoom(roomId);
        barrageSendCallback = new TUIBarrageCallBack.BarrageSendCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg, TUIBarrageModel data) {
                // 余额不足时弹出充值对话框
                if (errorCode == 10101) {
                    // The required diamonds must be parsed from the error message before the
                    // dialog consumes them.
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
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        classicsFooter = findViewById(R.id.classFooter);
        // 设置刷新与加载更多的监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                ShowLiveAudienceActivity.loadMoreRooms(ShowLiveAudienceActivity.this);
                ShowLiveAudienceActivity.getRefreshLayout(ShowLiveAudienceActivity.this).finishLoadMore(1500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                LiveRoomPresenter roomPresenter =
                        (LiveRoomPresenter) ShowLiveAudienceActivity.getPresenterForRefresh(ShowLiveAudienceActivity.this);
                // Refresh resets the page to 1 before reloading, so the next load-more requests
                // page 2.
                ShowLiveAudienceActivity.setCurrentPage(ShowLiveAudienceActivity.this, 1);
                roomPresenter.loadLiveRooms(1);
                ShowLiveAudienceActivity.getRefreshLayout(ShowLiveAudienceActivity.this).finishRefresh(1500);
            }
        });
        setupViewsAndList();
    }

    @Override
    public void moneyNotEnough() {
        // The shown amount comes from the value parsed earlier.
        DialogHelper.getInstance().showRechargeDialog(this, "LIVE", ChatRoomType.INSTANCE.consumeRequiredDiamond());
        if (giftPlayView != null) {
            // Stopping the combo loop and zeroing both counters makes the next gift start a new
            // combo.
            giftPlayView.removeComboLoop();
        }
        comboRound = 0;
        comboCount = 0;
    }

    public void startFollowTipsTimer(String DBinitRoomId) {
        // The previous room's timer is removed under the old key before the key changes. Otherwise
        // it would keep running untracked.
        TimerDispatchHelper.getInstance().removeTimer(followTipsKey);
        followTipsKey = "followTips_" + DBinitRoomId;

        // The follow prompt fires 60 seconds after entering.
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
                    // The follow dialog is shown only after the barrage panel finishes closing, so
                    // the two do not overlap.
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
        // The latest config is kept and also replaced inside the full config list.
        replacePkConfig(pkPlayConfigs, config);
    }

    /**
     * 根据充值配置弹出礼包充值或首充礼包对话框
     */
    @Override
    public void showRechargeOffer(RechargeResponse response) {
        if (response == null) {
            return;
        }
        // A non-empty config list takes precedence. The single first-charge config is then
        // ignored, even if present.
        if (response.getRechargeConfigs() != null && !response.getRechargeConfigs().isEmpty()) {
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
            // The show time is stored per user before the already-showing check, so it updates
            // even when no new dialog opens.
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
}
