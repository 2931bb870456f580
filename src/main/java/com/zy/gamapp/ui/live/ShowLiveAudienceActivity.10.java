package com.zy.gamapp.ui.live;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.showlive.model.services.RoomService;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;
import com.tencent.liteav.showlive.model.services.room.im.impl.IMRoomManager;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveAdapter;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveLayoutManager;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.zy.banner.Banner;
import com.zy.gamapp.App;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.model.responseBean.BGMResponse;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.ui.live.adapter.LiveRoomWishAdapter;
import com.zy.gamapp.ui.live.bean.LinkUserResponse;
import com.zy.gamapp.ui.live.bean.LiveLevelUpResponse;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.ui.live.bean.LivePkHistoryResponse;
import com.zy.gamapp.ui.live.bean.LivePkSettingResponse;
import com.zy.gamapp.ui.live.bean.PlayBill;
import com.zy.gamapp.ui.live.bean.UserLiveRoomInfo;
import com.zy.gamapp.ui.mine.web.GameWebViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import popup.PopupController;

/**
 * 直播间观众页面
 * 继承自 BaseActivity
 */
public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter> implements LiveRoomView {

    public static final int DEFAULT_STATE = 1;
    public static final String TAG;

    public PkGroupAttributeBean.LivePKPlayConfig currentPkConfig;
    public GiftResourceResponse giftResource;
    public GameWebViewModel gameWebViewModel;
    public String pkRoomName;
    public String anchorId;
    public TUIBarrageDisplayView barrageDisplayView;
    public int liveMode;
    public int roomType;
    public ShowAudienceFunctionView audienceFunctionView;
    public TUIPlayerView playerView;
    public Banner bannerView;
    public int fansLevel;
    public TextView headerView;
    public GiftAndBackpackDialog giftDialog; // 礼物面板
    public int isFirstRecharge;
    public int liveStatus;
    public PopupController barrageBinder;
    public boolean hasEntered;
    public Integer pendingComboId;
    public LiveRoomWishAdapter wishAdapter;
    public String anchorAvatar;
    public boolean anchorFollowed;
    public TUIBarrageCallBack.BarrageSendCallBack barrageSendCallback;
    public boolean isHeartShown;
    public ShowLiveAdapter liveAdapter;
    public String anchorNickname;
    public SmartRefreshLayout refreshLayout;
    public int comboCount;
    public int lastPosition;
    public String anchorUserId;
    public int onlineCount;
    public int pkState;
    public boolean followActionInProgress;
    public ShowLiveLayoutManager layoutManager;
    /**
     * Starts as an empty string rather than null, so string checks on it do not need a null guard.
     */
    public String roomId = "";
    public String liveId = "";
    public boolean isLinkConnected = false;
    public List<RoomInfo> roomInfoList = new ArrayList<>();
    public Set<Integer> blockedIds = new HashSet<>();
    // 当前页码
    public int currentPage = 1;
    public List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Empty means no linked room; showCurrentLiveContent relies on this.
     */
    public String linkedRoomId = "";
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public void onPkEnd() {}

    @Override
    public void onBgmList(BGMResponse response) {}

    /**
     * Leaves the current room. When isJoinGroup is true, position must be a valid index into
     * roomInfoList, or get() throws; that room is then entered even if the exit failed.
     */
    public final void exitLiveRoom(int position, boolean isJoinGroup) {
        RoomService.getInstance().exitRoom(roomId, new CommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i(TAG,
                        "RoomService exitRoom code:" + code + " msg:" + msg + " roomId:"
                        + ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this) + " position:" + position);
                // Only a zero code clears the entered flag; on any other code the flag stays set.
                if (code == 0) {
                    ShowLiveAudienceActivity.setRoomEntered(ShowLiveAudienceActivity.this, false);
                }
                // The switch does not wait on the exit result, so a failed exit still moves on to
                // the new room.
                if (isJoinGroup) {
                    // 切换到列表中指定位置的直播间并重新进房
                    ShowLiveAudienceActivity.setCurrentRoomId(ShowLiveAudienceActivity.this, roomInfoList.get(position).roomId);
                    applyEnterRoom(true);
                    // The first argument is 3 when the floating check is true, otherwise 2.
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
        presenter.loadRoomList(currentPage);
    }

    /**
     * The reply comes back asynchronously, so it may land after this screen has closed.
     */
    public final void fetchGroupAttributes(String groupId) {
        IMRoomManager.getInstance().getGroupAttributes(groupId, new CommonCallback() {
            @Override
            public void onCallback(int code, Object data) {
                // Drop the result if the activity is finishing or destroyed, so no views of a dead
                // screen are touched.
                if (!ShowLiveAudienceActivity.this.isFinishing() && !ShowLiveAudienceActivity.this.isDestroyed()) {
                    // Unchecked cast: the data is taken to be a string-to-string map, and the code
                    // argument is not looked at.
                    Map<String, String> map = (Map<String, String>) data;
                    ShowLiveAudienceActivity.this.handleGroupAttributes(map, groupId, true);
                }
            }

            // The message form of the callback is ignored, so no error from this request is shown.
            @Override
            public void onCallback(int code, String msg) {}
        });
    }

    @Override
    public void onLinkAnchorInfo(String linkAnchorId, String linkNickname, String linkAvatar) {
        // Shows the linked anchor's details in place of the room's own anchor, always passing true
        // for the last flag.
        showLiveContent(null, null, false, linkAnchorId, linkNickname, linkAvatar, true);
    }

    public final void showCurrentLiveContent(GiftListBean bean, PlayBill bill, boolean z) {
        // The last flag is true only when linkedRoomId is non-empty, that is, while this room is
        // linked to another.
        showLiveContent(bean, bill, z, anchorId, anchorNickname, anchorAvatar, !StringUtils.isEmpty(linkedRoomId));
    }

    public final void refreshLiveContent(boolean z) {
        showCurrentLiveContent(null, null, z);
    }

    @Override
    public void onMuteStateChanged(boolean z) {}

    @Override
    public void onPkSetting(LivePkSettingResponse response) {}

    @Override
    public void onPkHistory(boolean z, LivePkHistoryResponse response) {}

    @Override
    public boolean needShowBarrage() {
        // Always true, so the barrage is always shown for audiences.
        return true;
    }

    @Override
    public void onLiveOver(LiveOverResponse response, boolean z) {}

    @Override
    public void onLinkEnd() {}

    @Override
    public Integer getPendingComboId() {
        return pendingComboId;
    }

    @Override
    public void onOnlineCountChanged(int count) {}

    @Override
    public void onLinkStateChanged(boolean linkConnected, String s, String s1) {
        // Only the connected flag is kept; the two string arguments are dropped.
        this.isLinkConnected = linkConnected;
    }

    @Override
    public void onGiftSent() {}

    public final void applyLinkData(String linkData) {
        playerView.setLinkData(linkData);
    }

    /**
     * Enters the room held in roomId. On success the steps run in order: mark entered, initData,
     * optional barrage binding, onEnterRoomSuccess, then fetch room info.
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
                    // initData runs only after a successful enter, never on a failure code.
                    ShowLiveAudienceActivity.this.initData();
                    if (bindBarrage) {
                        presenter.bindBarrage(TUIBarragePresenter.getInstance(), barrageDisplayView);
                        // The listener is removed after bindBarrage and before the send callback
                        // is set, so only barrageSendCallback is left registered.
                        TUIBarragePresenter.getInstance().removeBarrageListener();
                        TUIBarragePresenter.getInstance().setSendBarrageListener(barrageSendCallback);
                    }
                    // Room info is requested only after the success hook has run.
                    onEnterRoomSuccess();
                    ShowLiveAudienceActivity.requestRoomInfo(ShowLiveAudienceActivity.this,
                            ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this));
                } else if (code == 10007) {
                    // 被主播拉黑，无法进房
                    Toast.makeText(App.getAppContext(),
                            "\u4f60\u5df2\u88ab\u4e3b\u64ad\u62c9\u9ed1\uff0c\u62c9\u9ed1\u671f\u95f4\u65e0\u6cd5\u8fdb\u5165\u76f4\u64ad\u95f4",
                            Toast.LENGTH_SHORT).show();
                    // Code 10007 gets its own toast and an error view; it is not treated like
                    // other failures.
                    ShowLiveAudienceActivity.this.showError(code, null);
                } else {
                    // Any other non-zero code only shows a short toast with the code added and
                    // stays on the screen.
                    ToastUtil.toastShortMessage("\u8fdb\u76f4\u64ad\u7fa4\u5931\u8d25" + code);
                }
            }
        });
    }

    @Override
    public void onWishGifts(LiveWishGiftResponse response) {}

    @Override
    public int getLayoutId() {
        return R.layout.showlive_audience_view;
    }

    @Override
    public void onCustomMessage(String s, ExtInfo info, boolean z) {}

    /**
     * Every IM event is matched against the current room id, so events for other groups are
     * ignored. A null groupId would throw in equals().
     */
    public final void registerImListener() {
        IMRoomManager.getInstance().setIMServiceListener(new IMRoomManager.IMServiceListener() {
            @Override
            public void onGroupAttributeChanged(String groupId, Map<String, String> map) {
                LogUtils.e("groupID===" + groupId + "====mCurrentRoomId==="
                        + ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this));
                if (groupId.equals(ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this))) {
                    ShowLiveAudienceActivity.this.handleGroupAttributes(map, groupId, true);
                }
            }

            @Override
            public void onGroupDismissed(String groupId) {
                if (groupId.equals(ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this))) {
                    // A dismissed group for this room is shown as an ended live on the player
                    // view.
                    showLiveEnded(ShowLiveAudienceActivity.getPlayerView(ShowLiveAudienceActivity.this));
                }
            }

            @Override
            public void onMemberInfoChanged(String groupId, boolean enable) {
                if (groupId.equals(ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this))) {
                    // Toggles the barrage button for this room only.
                    ShowLiveAudienceActivity.getBarrageButton(ShowLiveAudienceActivity.this).setEnableView(enable);
                }
            }

            @Override
            public void onMemberKicked(String groupId) {
                if (groupId.equals(ShowLiveAudienceActivity.getCurrentRoomId(ShowLiveAudienceActivity.this))) {
                    Toast.makeText(App.getAppContext(),
                            "\u4f60\u5df2\u88ab\u4e3b\u64ad\u62c9\u9ed1\uff0c\u62c9\u9ed1\u671f\u95f4\u65e0\u6cd5\u8fdb\u5165\u76f4\u64ad\u95f4",
                            Toast.LENGTH_SHORT).show();
                    // Being removed from the current room's group closes the activity after the
                    // toast.
                    ShowLiveAudienceActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onLevelUpList(String s, List<LiveLevelUpResponse.LiveLevelUpBean> list) {}

    @Override
    public void onLinkCameraStateChanged(boolean z, boolean z1) {
        playerView.changeLinkCameraState(z, z1);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onAnchorOffline() {}

    @Override
    public void onLinkMicStateChanged(boolean z) {
        playerView.changeLinkMicState(z);
    }

    @Override
    public int getComboSeq() {
        return comboCount;
    }

    public void setGiftResource(GiftResourceResponse response) {
        giftResource = response;
    }

    @Override
    public UserLiveRoomInfo getLiveRoomInfo() {
        // Builds a new snapshot from the current fields on each call; later field changes do not
        // reach an object already returned.
        return new UserLiveRoomInfo(anchorId, anchorNickname, liveId, anchorAvatar, liveMode, liveStatus, fansLevel);
    }

    @Override
    public void showLinkUser(LinkUserResponse linkUserResponse) {}

    @Override
    public void onPkMatchCancelled() {}
}
