package com.zy.gamapp.ui.live;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;

import floating.LiveWindowHelper;

import com.zy.gamapp.utils.AnnouncementUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveAdapter;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveLayoutManager;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.AffinityRelationRecord;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter;
import com.tencent.qcloud.tuikit.tuibarrage.widget.ParentRecyclerView;
import com.tencent.qcloud.tuikit.tuiplayer.view.ITUIPlayerView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.zy.banner.Banner;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.family.affinity.AffinityUtils;
import com.zy.gamapp.helper.GiftResourceHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.network.RequestManager;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.ChatSquareViewModel;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.ui.live.adapter.LiveTaskImageAdapter;
import com.zy.gamapp.ui.live.dialog.LiveWatchGuideDialog;
import com.zy.gamapp.ui.mine.web.GameWebViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import popup.PopupController;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import loadmore.LiveLoadMoreView;

import eventsub.EventSubscriber;

import org.greenrobot.eventbus.ThreadMode;

public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter>
    implements LiveRoomView {


  public GameWebViewModel gameWebViewModel;
  public LiveWatchGuideDialog watchGuideDialog;
  public String anchorId;
  public int fansGroupStatus;
  public String roomTitle;
  public FrameLayout bannerContainer;
  public LinearLayout bannerLinearLayout;
  public ShowAudienceFunctionView audienceFunctionView;
  public TUIPlayerView playerView;
  public ParentRecyclerView barrageRecyclerView;
  public int companionDays;
  public long enterTimestamp;
  public ChatSquareViewModel chatSquareViewModel;
  public int currentPosition;
  public TextView netErrorView;
  public int fansLevel;
  public PopupController barrageBinder;
  public FrameLayout frameContainer;
  public String anchorNickname;
  public boolean isBlocked;
  public TUIBarrageCallBack.BarrageSendCallBack barrageSendCallback;
  public LiveTaskImageAdapter taskImageAdapter;
  public ShowLiveAdapter liveAdapter;
  public Banner actionBanner;
  public LiveTaskImageAdapter bannerAdapter;
  public int anchorId2;
  public int pendingStatus;
  public int pkTime;
  public boolean isLinkEnabled;
  public ShowLiveLayoutManager liveLayoutManager;
  public String roomId = "";
  public String playUrl = "";
  public String liveId = "";
  public List<RoomInfo> roomInfoList = new ArrayList<>();
  public Map<String, List<Integer>> giftIdsMap = new HashMap<>();
  public List<BannerBean> bannerList = new ArrayList<>();
  public String pkId = "";
  public TUILoginListener loginListener;
  public Runnable autoFinishTask;
  public Handler handler;

  public final void setupActionBanner() {
    // 广告栏
    actionBanner = new Banner(this);
    actionBanner.bindLifecycle(this);
    actionBanner.setAutoLoop(true);

    taskImageAdapter = new LiveTaskImageAdapter(bannerList);
    actionBanner.setAdapter(taskImageAdapter);
    actionBanner.setOnBannerListener((data, position, itemView) -> onBannerClick(data, position, itemView));
    if (audienceFunctionView != null) {
      audienceFunctionView.addActionBanner(actionBanner);
      // Visibility follows bannerList as it is at this moment.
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
    // Only an OK result for request 1001 sets isBlocked, and the next onResume reads it.
    if (resultCode == RESULT_OK && requestCode == 1001) {
     isBlocked=true;
    }
  }

  @EventSubscriber(threadMode = ThreadMode.MAIN, sticky = true)
  public void onAnnouncementStickyEvent(AnnouncementResponse response) {
    List<AnnouncementResponse.Announcement> announcements = response.getSystemNotices();

    List<AnnouncementResponse.Announcement> finalList = new ArrayList<>();
    for (int i = 0; i < announcements.size(); i++) {
      AnnouncementResponse.Announcement announcement = announcements.get(i);
      String popupPositions = announcement.getPopupPositions();
      // One leading and one trailing comma are trimmed before splitting. ",7,3," becomes "7,3", so
      // no empty first token is produced.
      if (popupPositions.startsWith(",")) {
        popupPositions = popupPositions.substring(1, popupPositions.length());
      }
      if (popupPositions.endsWith(",")) {
        popupPositions = popupPositions.substring(0, popupPositions.length() - 1);
      }
      if (!TextUtils.isEmpty(popupPositions)) {
        List<String> popupPositionList = Arrays.asList(popupPositions.split(","));

        // contains matches whole tokens, so "17" does not count as "7".
        if (popupPositionList != null && popupPositionList.contains("7")) {
          finalList.add(announcement);
        }
      }
    }
    if (!finalList.isEmpty()) {
      // The event is sticky and also reaches subscribers registered later. The matched position is
      // passed to removePopupPosition only after a popup was shown.
      showAnnouncementPopup(finalList, "7");
      AnnouncementUtils.removePopupPosition(response, "7");
    }
  }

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

    GiftResourceHelper.getInstance().preloadResources();

    LiveWindowHelper.reset();

    // The intent fields have to be read before the RoomInfo below is built from them.
    readIntentExtras();

    RoomInfo roomInfo = new RoomInfo("" + anchorId2, roomTitle, anchorId, anchorNickname);
    roomInfo.streamUrl = playUrl;
    roomInfo.liveId = liveId;
    roomInfo.roomId = "" + anchorId2;
    // The entered room is always the first list entry. onResume indexes this list by
    // currentPosition.
    roomInfoList.add(roomInfo);
    initView();
    showFloatWindow();
    liveRoomPresenter.enterLiveRoom(ShowLiveAudienceActivity.this, liveId, anchorId);
    liveRoomPresenter.setEnterSource(22);
    liveRoomPresenter.registerListeners(this);
    //标记已经在直播界面
    LiveConstants.isInLive = true;
    // The same reference is removed in onDestroy, so loginListener must not be replaced in
    // between.
    TUILogin.addLoginListener(loginListener);
    registerNetworkListener();

    // The per-user "_live" preferences file is emptied once per calendar day. The day stamp is
    // written again after clear, since clear removes it too.
    boolean isToday = TimeUtils.isToday(SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_live").getLong("sp_day_time"));
    if (!isToday) {
      SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_live").clear();
      SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_live").put("sp_day_time", System.currentTimeMillis());
    }
    liveRoomPresenter.queryLinkStatus();
    chatSquareViewModel.getToolsNumData().observe(this, this::updateToolsNum);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    TUIBarragePresenter.getInstance().removeBarrageListener();
    barrageSendCallback = null;
    liveRoomPresenter.release();
    KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    TUILogin.removeLoginListener(loginListener);
    loginListener = null;
    if (handler != null) {
      // Pending callbacks are removed before the handler reference is dropped, so autoFinishTask
      // cannot run after destroy.
      handler.removeCallbacks(autoFinishTask);
      handler.removeCallbacksAndMessages("");
      handler = null;
    }
    if (bannerAdapter != null) {
      bannerAdapter.release();
    }
    liveId = "";
    if (barrageBinder != null) {
      barrageBinder.destroy();
      barrageBinder = null;
    }
  }

  @EventSubscriber(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(LiveMessageDataModel event) {
    String userId2 = event.getAtUserId();
    String name2 = event.getAtUserValue();
    String userId = event.getUserId();
    String name = event.getName();
    if (event.getType() == LiveMessageDataModel.Companion.getTYPE_LIGHT_FANS_GROUP()) {
      //点亮粉丝团
      if (!event.getClick()) {
        // Status 1 only shows a toast. Any other value opens the fans group dialog.
        if (fansGroupStatus == 1) {
          ToastUtil.toastShortMessage("粉丝团已点亮");
        } else {
          // With fansLevel 5 and companionDays 12, the text reads "粉丝等级 Lv.5  陪伴天数 12天", and
          // "Lv.5" and "12天" are coloured.
          SpannableStringBuilder builder =
              ColorTextUtils.setSignalSpanClick(String.format("粉丝等级 Lv.%s" + "  陪伴天数 %s天", fansLevel, companionDays),
                  "#F64383", 14, null, new String[]{"Lv." + fansLevel, companionDays + "天"});
          liveRoomPresenter.showFansGroupDialog(ShowLiveAudienceActivity.this, fansGroupStatus, anchorId,
              liveId, null, builder, anchorNickname);
        }
      } else {
        //点击个人详情
        liveRoomPresenter.showUserInfoDialog(ShowLiveAudienceActivity.this, event.getUserId(),
            event.getName(), liveId, anchorId);
      }
    } else if (event.getType() == LiveMessageDataModel.Companion.getTYPE_POPULARITY()) {
      //显示热度框
      if (!event.getClick()) {
        liveRoomPresenter.showPopularityDialog(ShowLiveAudienceActivity.this, event.getUserId(), event.getName(),
            event.getLiveId(), anchorId, false, false, true);
      }
    } else if (event.getType()
        == LiveMessageDataModel.Companion.getTYPE_FANS_GROUP_LEVEL_UPGRADE()) {
      // A fans level of "0" leaves the shown level unchanged.
      if (audienceFunctionView != null && !event.getFansLevel().equals("0")) {
        audienceFunctionView.setFansLevel(event.getFansLevel());
      }
      if (event.getClick()) {
        //点击个人详情
        liveRoomPresenter.showUserInfoDialog(ShowLiveAudienceActivity.this, event.getUserId(),
            event.getName(), liveId, anchorId);
      }
    } else {
      // A tap on an @-mention takes precedence and uses the mentioned user. Otherwise a dialog
      // opens only when a sender id is present.
      if (event.getClickAt()) {
        liveRoomPresenter.showUserInfoDialog(ShowLiveAudienceActivity.this, userId2, name2, liveId,
            anchorId);
      } else if (!TextUtils.isEmpty(userId)) {
        liveRoomPresenter.showUserInfoDialog(ShowLiveAudienceActivity.this, userId, name, liveId, anchorId);
      }
    }
  }

  @EventSubscriber(priority = 2, threadMode = ThreadMode.MAIN)
  public void onMessageEvent2(MessageEvent event) {
    if (event.getType() == 156) {
      if (event.getObjValue() instanceof AffinityRelationRecord) {
        AffinityRelationRecord affinityRelationRecord =
            (AffinityRelationRecord) event.getObjValue();
        AffinityUtils.INSTANCE.dealAffinityDialog(this, affinityRelationRecord);
      }
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (LiveConstants.isShowing || isLinkEnabled) {
      // isShowing is cleared before the room comparison, including when the same room returns
      // early.
      LiveConstants.isShowing = false;
      anchorId2 = intent.getIntExtra("group_id", 0);
      // 直播间id相同, 不需要重建
      if (roomId.equals("" + anchorId2)) {
        return;
      }
      // setIntent must come before readIntentExtras so the new extras are read. recreate then
      // rebuilds the room through onCreate.
      setIntent(intent);
      readIntentExtras();
      recreate();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // This stores the time since the last report. With a last report at 1000 and a pause at 5000,
    // it is 4000. A resume at 9000 then hands 9000 - 4000 = 5000 to setNickNameTimestamp.
    enterTimestamp = System.currentTimeMillis() - liveRoomPresenter.getLastReportTime();
  }

  @Override public void onResume() {
    if (LiveConstants.isShowing || isLinkEnabled) {
      isLinkEnabled = false;
      LiveWindowHelper.restore(this);
      // currentPosition is bounds- and null-checked before the stream URL is read for restarting.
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
      liveRoomPresenter.setNickNameTimestamp(System.currentTimeMillis() - enterTimestamp);
      enterTimestamp = 0;
    } else {
      // After a blocked return, watching is reported again only when more than 15000 ms have
      // passed since the last report. The room is then re-entered.
      if (System.currentTimeMillis() - liveRoomPresenter.getLastReportTime() > 15000) {
        liveRoomPresenter.reportWatchLive(anchorId, liveId);
      }
      liveRoomPresenter.enterLiveRoom(ShowLiveAudienceActivity.this, liveId, anchorId);

    }
    // isBlocked only applies to the resume right after the result that set it.
    isBlocked = false;
    super.onResume();
  }

  @Override public void onStop() {
    super.onStop();
    Activity topActivity = ActivityUtils.getTopActivity();
    if (topActivity != null) {
      // With a chat screen on top, isLinkEnabled makes the next onResume restore the floating
      // window and restart the stream. It also makes onNewIntent accept a room switch.
      if (topActivity instanceof ChatActivity) {
        isLinkEnabled = true;
      }
    }
    if (topActivity != null
        && (topActivity instanceof TCVideoCallActivity || topActivity instanceof TCAudioCallActivity)) {
      // Audio is paused under call screens, and onResume resumes it.
      if (playerView != null) {
        playerView.pauseAudio();
      }
    }
  }

  @Override
  public void onLinkStop() {
    // Link status is queried even when no player view exists.
    liveRoomPresenter.queryLinkStatus();
    if (playerView == null) {
      return;
    }
    playerView.stopLink();
  }


  @Override
  public void initPresenter() {
    // The guard keeps one presenter, attached once, across repeated calls.
    if (liveRoomPresenter == null) {
      liveRoomPresenter = new LiveRoomPresenter();
      liveRoomPresenter.onAttach(this);
    }
  }

  /**
   * 初始化View
   */
  public final void setupViewsAndList() {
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
        // The released page's PK name, room status and gift dialog PK flag are reset so they do
        // not carry over to the next room.
        RequestManager.cancelRequest("startPushLive");
        handleStatusCode(ShowLiveAudienceActivity.this, position);
        //重置这个名字
        setPkRoomName(ShowLiveAudienceActivity.this, "");
        //直播间状态重置
        setRoomStatus(ShowLiveAudienceActivity.this, 0);
        if (getGiftDialog(ShowLiveAudienceActivity.this) != null) {
          getGiftDialog(ShowLiveAudienceActivity.this).setInPk(false);
        }
      }

      @Override
      public void onPageSelected(int position, boolean isNext) {
        // Every PK timer and value is cleared before the new page's live type is handled.
        TimerDispatchHelper.getInstance().removeTimer("pk_time");
        TimerDispatchHelper.getInstance().removeTimer("pk_time_thank");
        setPkTime(ShowLiveAudienceActivity.this, 0);
        setRoomStatus(ShowLiveAudienceActivity.this, 0);
        setPkStage(ShowLiveAudienceActivity.this, 0);
        setPkPlayConfigs(ShowLiveAudienceActivity.this, null);
        setPkUserList(ShowLiveAudienceActivity.this, null);
        setIsPlaying(ShowLiveAudienceActivity.this, false);

        handleLiveType(ShowLiveAudienceActivity.this, position);
        if (getPagerAdapter(ShowLiveAudienceActivity.this) != null) {
          getPagerAdapter(ShowLiveAudienceActivity.this).setCurrentPos(position);
        }
        TimerDispatchHelper.getInstance()
            .removeValueKeyOrCancelTimerKey(getPkRoomId(ShowLiveAudienceActivity.this));
      }

    });
    liveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        refreshRoom(ShowLiveAudienceActivity.this);
      }
    });
    liveAdapter.setList(roomInfoList);
    // Loading starts when three items remain, and onLoadMore calls refreshRoom.
    liveAdapter.getLoadMoreModule().setPreLoadNumber(3);
  }

  public final void startPkTimer(int duration, boolean isServer, String newPkId) {
    Log.e("pkDuration==", duration + "=mPkTime=" + pkTime + "=isServer=" + isServer + "=pkId=" + newPkId + "=mPkId=" + pkId);
    if (audienceFunctionView == null) {
      return;
    }
    // A zero duration returns before any timer is touched, so a running "pk_time" countdown
    // carries on.
    if (duration == 0) {
      return;
    }
    // A new PK id, when an earlier non-empty id is held, clears pkTime so the old countdown does
    // not block the new one below.
    if (!newPkId.equals(pkId) && !StringUtils.isEmpty(pkId)) {
      pkTime = 0;
    }
    // Server durations always replace the running countdown, and pkTime is set to the new length.
    if (isServer) {
      audienceFunctionView.showPkTime();

      pkTime = duration;
    } else {
      // keep a running countdown that ends sooner than the new one
      if (pkTime < duration && pkTime != 0) {
        // A non-server call is dropped when a countdown is already running and ends sooner. It
        // goes ahead when pkTime is 0 or at least the new duration.
        Log.e("pkDuration==", "返回");
        return;
      }
    }

    audienceFunctionView.startLightAnima(0f);
    // Both PK timers are removed before "pk_time" is added again, so only one countdown ticks at a
    // time.
    TimerDispatchHelper.getInstance().removeTimer("pk_time_thank");
    TimerDispatchHelper.getInstance().removeTimer("pk_time");
    TimerDispatchHelper.getInstance()
        .addTimer("pk_time", duration, new TimerDispatchHelper.OnTimerDispatchListener() {
          @Override
          public void onExecution(String key, int times) {
            if ("pk_time".equals(key)) {
              if (getFunctionView(ShowLiveAudienceActivity.this) != null) {
                setPkTime(ShowLiveAudienceActivity.this, duration - times);
                // Remaining seconds become mm:ss. Duration 90 with times 25 leaves 65, which gives
                // quotient 1, remainder 5 and "01:05". The heartbeat only starts in the last ten
                // seconds, where quotient is 0.
                int remainder = (duration - times) % 60;
                int quotient = (duration - times) / 60;
                if (quotient <= 0 && remainder <= 10) {
                  getFunctionView(ShowLiveAudienceActivity.this).showCountdownHeartBeat();
                }
                getFunctionView(ShowLiveAudienceActivity.this).setPkTime(String.format("%02d:%02d", quotient, remainder));
                // handleLinkResult gets getLastPosition minus the remaining seconds. With 100 from
                // getLastPosition and 65 left, it gets 35.
                int diff = getLastPosition(ShowLiveAudienceActivity.this) - duration;
                handleLinkResult(ShowLiveAudienceActivity.this, diff + times);
              }
            }
          }

          @Override
          public void onTimeEnd(String key) {
            if (getFunctionView(ShowLiveAudienceActivity.this) != null) {
              getFunctionView(ShowLiveAudienceActivity.this).hideCountdownHeartBeat();
              getFunctionView(ShowLiveAudienceActivity.this).getTvPkPlay().setVisibility(View.GONE);
            }
            // PK state is cleared even when the function view is already gone.
            setPkTime(ShowLiveAudienceActivity.this, 0);
            setPkUserList(ShowLiveAudienceActivity.this, null);
            setPkPlayConfigs(ShowLiveAudienceActivity.this, null);
          }
        });
  }

  public final void putWishGiftIds(List<LiveWishGiftResponse.LiveWishGiftRecordDto> list, String wishId) {
    List<Integer> giftIds = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      // Null entries and gift id 0 are skipped. The same wishId replaces its earlier list, and an
      // empty list is still stored.
      if (list.get(i) != null) {
        if (list.get(i).getGiftId() != 0) {
          giftIds.add(list.get(i).getGiftId());
        }
      }
    }
    giftIdsMap.put(wishId, giftIds);
  }


}
