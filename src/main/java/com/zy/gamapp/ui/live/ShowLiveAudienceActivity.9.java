package com.zy.gamapp.ui.live;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;

import callback.DialogCallback;
import android.text.TextUtils;
import android.util.ArrayMap;
import androidx.databinding.ViewDataBinding;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.model.services.RoomService;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tuicore.model.DecorateResourceSimple;
import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuibarrage.model.HtmlModel;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.GiftResourceHelper;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.network.UrlRouter;
import com.zy.gamapp.ui.chat.chat.ChatSquareViewModel;
import com.zy.gamapp.ui.live.adapter.LiveTaskImageAdapter;
import com.zy.gamapp.ui.live.bean.LiveInfoResponse;
import com.zy.gamapp.utils.ParseUtils;
import com.zy.gamlib.base.constant.AppRuntimeKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import function.TwoArgFunction;

import bus.EventPoster;
import bus.SubscribeEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.url.UrlSpanHandler;

public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter> implements LiveRoomView {
    public static final String TAG;
    // 核心使用的直播间信息
    public String      roomId = "";
    public int         anchorId2;
    public String      anchorId;
    public String      anchorNickname;
    public String      anchorNickname2;
    public String      headImgUrl;
    public String      roomTitle;
    public String      playUrl = "";
    public String      liveId = "";
    public String      decorateResource;
    public String      pkPlayViewKey;
    public String      pkPartnerUid;
    public boolean     isFloat;    // 是否悬浮

    public int         familyId;

    public boolean     freeLoveDisabled = false;
    public int         pendingGiftCount;
    public boolean     isLinkConnected = false;
    public boolean     isAudienceMuted = false;
    public boolean     playerMuted;
    public boolean     isGuideShowing;

    public DialogCallback giftDownloadCallback;
    // 播放器相关
    public TUIPlayerView           playerView;
    public boolean                 isFirstRecharge;
    public ShowAudienceFunctionView audienceFunctionView;
    public TUIBarrageButton barrageButton;

    public TUIBarrageDisplayView  barrageDisplayView;
    public TUIBarrageSendView     barrageSendView;

    public int audienceCount;
    // 礼物相关
    public GiftAndBackpackDialog giftDialog;
    public TUIGiftPlayView giftPlayView;
    public List<PkGroupAttributeBean.LivePKPlayConfig> pkPlayConfigs;
    public ChatSquareViewModel chatSquareViewModel;

    public boolean                       isFollowed;
    public boolean                       isAutoScroll;
    public boolean                       isBlocked;
    public boolean                       hideProgram;

    public int anchorExpLevel;

    public List<BannerBean> bannerList = new ArrayList<>();
    public LiveTaskImageAdapter       taskImageAdapter;
    public SmartRefreshLayout         refreshLayout;
    public int                roomStatus;
    public int                  liveFrom;
    public int                statusCode;
    public final int          requestCode;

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
        // Missing extras leave their defaults: strings become null (replacing the "" start values
        // of playUrl and liveId), ints become 0 and isFloat becomes false.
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
        // Attributes for any other group are ignored; while roomId is still "" no update applies.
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

        // With no function view yet, the whole update is dropped, including the rank info and wish
        // list parsed below.
        if (audienceFunctionView == null) {
            return;
        }

        if (!TextUtils.isEmpty(rankInfoData)) {
            LiveInfoResponse.RankInfo rank = GsonUtils.fromJson(rankInfoData, LiveInfoResponse.RankInfo.class);
            updatePopularityRank(rank);
        }

        // Each key is checked in the raw JSON text before it is read, so a partial update leaves
        // the mic and playbill state it does not mention unchanged.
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

        // These setters get the raw attribute values, which are null when the key is absent.
        audienceFunctionView.setHotValue(liveHot);
        if (!StringUtils.isEmpty(expDistance)) {
            audienceFunctionView.setExpDistance(Integer.parseInt(expDistance), exp);
        }
        if (!StringUtils.isEmpty(anchorLevel)) {
            // The level is kept in a field as well as shown, so it stays available after this
            // update.
            anchorExpLevel = Integer.parseInt(anchorLevel);
        }
        if (!StringUtils.isEmpty(anchorLevel)) {
            audienceFunctionView.setLevel(Integer.parseInt(anchorLevel));
        }
        audienceFunctionView.setLoopValue(likeNum, viewerNum);
        audienceFunctionView.setRichUser(topRichUsers);
        refreshWishList(groupId, wishGift, giftExhibitInfo);
        applyPkRecord(pkRecord);
        applyLinkData(micRecord);
    }

    /**
     * Sticky, so the latest MessageEvent posted before this activity registered is also delivered.
     * Handling is chosen by the numeric type alone.
     */
    @SubscribeEvent(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 98) {
            if (barrageButton != null) {
                barrageButton.click();
            }
        } else if (event.getType() == 97) {
            // Leaves the room before closing, so the player does not keep the room session after
            // the screen is gone.
            RoomService.getInstance().exitRoom("" + roomId, null);
            finish();
        } else if (event.getType() == 1) {
            // Runs only when the event carries no string value.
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
                    audienceFunctionView.actionBannerVisible(0);
                }
                if (taskImageAdapter != null) {
                    taskImageAdapter.setDatas(bannerList);
                    taskImageAdapter.notifyDataSetChanged();
                }
            }
        } else if (event.getType() == 54) {
            Map followMap = (Map) event.getObjValue();
            // Both keys must be present; the "like" value must be a Boolean, or the cast below
            // throws.
            if (!followMap.containsKey("targetId") || !followMap.containsKey("like")) {
                return;
            }
            String targetId = (String) followMap.get("targetId");
            boolean like = (Boolean) followMap.get("like");
            // A follow change for the anchor updates the like state, and one for the PK partner
            // updates the PK follow. The event is posted on to other subscribers in either case.
            if (!TextUtils.isEmpty(targetId) && targetId.equals(anchorId)) {
                audienceFunctionView.setIsLike(like, audienceCount);
            } else if (!TextUtils.isEmpty(targetId) && targetId.equals(pkPartnerUid)) {
                audienceFunctionView.updatePkFollow(like);
            }
            EventPoster.getDefault().post(event);
        } else if (event.getType() == 101) {
            GiftListBean gift = (GiftListBean) event.getObjValue();
            if (gift == null) return;
            presenter.sendGiftById(gift.getId(), liveId);
            // The free count is updated right after the send request is issued, not after its
            // result.
            updateGiftFreeNum(gift, 0);
        } else if (event.getType() == 102) {
            presenter.reportAction(22);
            chatSquareViewModel.reportEvent("live_view_button");
            EventPoster.getDefault().post(event);
        } else if (event.getType() == 106) {
            ArrayMap anInt = (ArrayMap) event.getObjValue();
            // With no map, the room is shared with no recipients and every option set to 0.
            if (anInt == null) {
                ((LiveRoomPresenter) presenter).shareLiveRoom(anchorId, null,0,0);
            } else {
                // Missing options default to 0; present ones must be Integers for the int casts.
                int shareType = (anInt.get("shareType") == null) ? 0 : (int) anInt.get("shareType");
                int familyId = (anInt.get("familyId") == null) ? 0 : (int) anInt.get("familyId");
                int fansShare = (anInt.get("fansShare") == null) ? 0 : (int) anInt.get("fansShare");
                List<String> toUserIdList = (List) anInt.get("toUserIdList");
                ((LiveRoomPresenter) presenter).shareLiveToUsers(anchorId, toUserIdList,familyId, shareType, fansShare);
            }
        } else if (event.getType() == 133) {
            // This local shadows the liveId field. The event text is used as a gift id here, not
            // as the room's live id.
            String liveId = event.getStringValue();
            GiftListBean gift = new GiftListBean();
            gift.setId(ParseUtils.parseIntOrZero(liveId));
            refreshLiveInfo(gift, null, false);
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

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        if ("scrollToBottom".equals(str)) {
            if (barrageDisplayView != null) {
                barrageDisplayView.scrollBottom();
            }
        }
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TUIBarrageModel tuiBarrageModel) {
        // Barrages without dress items are skipped. extInfo is read without a null check, so it
        // must be set whenever dress is.
        if (tuiBarrageModel == null || tuiBarrageModel.dress == null) {
            return;
        }
        final String parse = tuiBarrageModel.extInfo.get("cardNobleLevel");
        final String hideMyself = tuiBarrageModel.extInfo.get("hideMyself");
        final String userAvatar = tuiBarrageModel.extInfo.get("userAvatar");
        final String userName = tuiBarrageModel.extInfo.get("userName");
        // Only the first type-6 item is played; the return leaves the whole method.
        for (final DecorateResourceSimple decorateResourceSimple :  tuiBarrageModel.dress) {
            if (decorateResourceSimple.getType() == 6 && giftPlayView != null) {//坐骑
                // 全局效果开关：true = 效果已关闭
                if(AppRuntimeKt.getUserAppSettings().getEffectDisabled()){
                    return;
                }
                // Boolean.parseBoolean gives false for a missing hideMyself value.
                giftPlayView.showUserRidesVap(userName, decorateResourceSimple.getName(), decorateResourceSimple.getUrl(), decorateResourceSimple.getUserId(), decorateResourceSimple.getMd5(), ParseUtils.parseIntOrZero(parse),userAvatar,Boolean.parseBoolean(hideMyself));
                return;
            }
        }
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final HtmlModel htmlModel) {
        if (htmlModel == null || htmlModel.getUrlSpan() == null) return;
        UrlSpanHandler.parseUrl(htmlModel.getUrlSpan(), new TwoArgFunction<String, String, Unit>() {
            @Override
            public Unit invoke(String type, String value) {
                // Types "1" and "2" invite the user named in the span. Type "0" marks the view as
                // blocked and opens the route with the viewer, anchor, room and live ids. Any
                // other type is ignored.
                if (type.equals("1") || type.equals("2"))  {
                    ((LiveRoomPresenter) presenter).inviteUser(ShowLiveAudienceActivity.this, value, htmlModel.getUserName(), liveId, anchorId);
                } else if (type.equals("0")) {
                    isBlocked = true;
                    Map<String, String> map = new HashMap<>();
                    map.put("myUid", UserInfo.getInstance().getUserId());
                    map.put("anchorUid", anchorId);
                    map.put("roomId", roomId);
                    map.put("liveId", liveId);
                    UrlRouter.open(ShowLiveAudienceActivity.this, value, "", "", map);
                }
                // A Java implementation of a Kotlin function that returns Unit must still return a
                // value; null is returned here.
                return null;
            }
        });
    }

    private void reloadLiveData() {
        // Always passes true to loadLiveData.
        loadLiveData(true);
    }

    private void downloadGiftResource(TUIGiftModel model, String url) {
        // Every download reports to the same shared giftDownloadCallback.
        GiftResourceHelper.getInstance().download(model, url, giftDownloadCallback);
    }

}
