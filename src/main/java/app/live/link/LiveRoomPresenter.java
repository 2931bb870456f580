/*
 * Runs the live room for both viewer and anchor. Most methods put request fields into an ArrayMap
 * and send them through ApiClient.request with a numeric request code and a group key. The reply
 * goes to the LiveRoomView (mvpView) or to a toast. The presenter also builds the room's popups
 * and panels: BaseXpopup-style views hosted by XPopup.Builder, and fragment dialogs. It keeps many
 * of them in fields so that a second tap returns early while one is showing. State shared across
 * calls: enterLiveRoom stores activity, liveId and anchorId, which later helpers read, so it must
 * run first. lastReportTime drives watch-time reporting, linkRequesting and linkRequestState drive
 * link-mic feedback, and two page counters drive PK history paging. releaseDialogs drops the
 * dialog references and resets the watch clock when the room is left.
 */
package app.live.link;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.liteav.showlive.ui.dialog.PkSelectDialog;
import com.tencent.liteav.showlive.ui.view.ShowAnchorFunctionView;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.ITUIBarragePresenter;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack;
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageListener;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;
import com.tencent.qcloud.tuikit.tuipusher.view.listener.TUIPusherViewListener;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.IllustrateDialog;
import com.zy.gamapp.dialogs.LinkActionDialog;
import com.zy.gamapp.dialogs.LinkOtherUserDialog;
import com.zy.gamapp.dialogs.LinkStyleSelectDialog;
import com.zy.gamapp.dialogs.LinkUserDialog;
import com.zy.gamapp.dialogs.LinkUserListener;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.BGMResponse;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.model.responseBean.SendGiftResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity;
import com.zy.gamapp.ui.live.bean.LinkUser;
import com.zy.gamapp.ui.live.bean.LinkUserResponse;
import com.zy.gamapp.ui.live.bean.LiveInfoResponse;
import com.zy.gamapp.ui.live.bean.LiveLevelUpResponse;
import com.zy.gamapp.ui.live.bean.LiveLinkResponse;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.ui.live.bean.LivePkHistoryResponse;
import com.zy.gamapp.ui.live.bean.LivePkResponse;
import com.zy.gamapp.ui.live.bean.LivePkSettingResponse;
import com.zy.gamapp.ui.live.bean.LiveSendMsgResponse;
import com.zy.gamapp.ui.live.dialog.FollowAnchorDialog;
import com.zy.gamapp.ui.live.dialog.LiveAnchorFansGroupDialog;
import com.zy.gamapp.ui.live.dialog.LiveAudienceFansGroupDialog;
import com.zy.gamapp.ui.live.dialog.LiveJoinFansGroupDialog;
import com.zy.gamapp.ui.live.dialog.LiveRoomManagerDialog;
import com.zy.gamapp.ui.live.dialog.LiveUserCardDialog;
import com.zy.gamapp.ui.live.dialog.LiveWishGiftDialog;
import com.zy.gamapp.ui.live.dialog.OnlineAudienceDialog;
import com.zy.gamapp.ui.live.dialog.PopularityListDialog;
import com.zy.gamapp.ui.live.dialog.ShareLiveDialog;
import com.zy.gamapp.ui.mine.report.ReportActivity;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamlib.base.constant.AppRuntimeKt;

import app.live.common.ChatNavigator;
import app.live.common.OnAudienceListener;
import app.live.view.LiveRoomView;

import java.util.List;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

/**
 * mvpView is inherited from BasePresenter; every callback below calls it without a null check, so
 * it must stay attached while requests are in flight.
 */
public class LiveRoomPresenter extends BasePresenter<LiveRoomView> {
    //开播请求的重试计数
    public int startRetryCount = 0;
    //今日提醒主播设置心愿的次数
    public int reminderCount = 0;

    /**
     * Kept so removeBarrageListener can hand the same instance back to the send view it was
     * registered on.
     */
    public ITUIBarrageListener barrageListener;

    /**
     * Current page for loadPkHistory, which uses a page size of 10. It resets to 1 when isMore is
     * false and grows by one per successful reply.
     */
    public int pkHistoryPage = 1;
    /**
     * Current page for loadPkHistoryList, which uses a page size of 20. It resets to 1 when isMore
     * is false and only advances when the reply carries a bean.
     */
    public int pkHistoryPageNum = 1;
    /**
     * Read by setLinkUserMic to choose the success feedback. With 1, the mic change is reported.
     * With 2 and a non-zero cameraState, the camera change is reported.
     */
    public int linkRequestState = 0;
    /**
     * Held so showDailyWishDialog returns early while the previous reminder popup is still
     * showing.
     */
    public BaseXpopup dailyWishXpopup;
    /**
     * The gift-confirm dialog from showGiftDialog. Both of its buttons dismiss it through this
     * field, so it must not be cleared while the dialog is visible.
     */
    public IllustrateDialog illustrateDialog;
    /**
     * The more-menu popup from showMoreMenu; also the guard against opening it twice.
     */
    public BaseBottomPopup bottomPopup;
    /**
     * Millisecond timestamp the current watch interval counts from. 0 means the clock has not
     * started; reportWatchLive then starts it instead of reporting.
     */
    public long lastReportTime;
    /** The room's screen, which the presenter's dialogs and requests are bound to (set on entering). */
    public FragmentActivity activity;
    /** The live the viewer is in, and where the viewer came in from (22: the live list). */
    public String liveId;
    /**
     * Stored by enterLiveRoom. sendGiftById sends to this id as both recipient and anchor.
     */
    public String anchorId;
    /**
     * Sent with every reportAction call. It stays 0 until setEnterSource is called.
     */
    public int enterSource;
    /**
     * The user card from showUserCardDialog. showFollowAnchorDialog dismisses it before opening
     * the follow prompt.
     */
    public LiveUserCardDialog userCardDialog;
    /**
     * Guards showBanTalkAlert against stacking a second confirm popup.
     */
    public BaseXpopup banTalkPopup;
    /**
     * Guards showManagerAlert against stacking a second alert.
     */
    public BaseXpopup managerAlertPopup;
    /**
     * True once requestLinkMic has put the viewer in the anchor's queue. showLinkConfirm then
     * skips its confirm step. Cancel success and request failure set it back to false.
     */
    public boolean linkRequesting;
    /**
     * Cleared by the dialog's own onDismiss and by dismissFollowAnchorDialog, so a null here means
     * no follow prompt is up.
     */
    public FollowAnchorDialog followAnchorDialog;
    /**
     * Guards showShareLiveDialog; checked with isShowing rather than isShow.
     */
    public ShareLiveDialog shareLiveDialog;
    public BaseXpopup blacklistPopup;
    /**
     * Guarded by isShow in showWishGiftDialog and released, then dismissed, in
     * dismissWishGiftDialog.
     */
    public LiveWishGiftDialog wishGiftDialog;
    /**
     * Replaced on each showLiveRoomManager call; releaseDialogs only drops the reference.
     */
    public LiveRoomManagerDialog roomManagerDialog;
    /**
     * Fragment panel from showAudienceFansGroup. releaseDialogs dismisses it if it is still added.
     */
    public LiveAudienceFansGroupDialog audienceFansGroupDialog;
    /**
     * Fragment panel from showAnchorFansGroup. It has no showing guard; only the fast double-click
     * check prevents duplicates.
     */
    public LiveAnchorFansGroupDialog anchorFansGroupDialog;
    /**
     * Set by showPopularityList so releaseDialogs can dismiss it.
     */
    public PopularityListDialog popularityListDialog;
    /**
     * Guard for showJoinFansGroupDialog. sendLinkInviteGift dismisses it through this field after
     * the button is handled.
     */
    public LiveJoinFansGroupDialog joinFansGroupDialog;


    /**
     * Loads recharge offers (type 5) tied to lifecycleOwner. The reply bean goes to
     * showRechargeOffer, and a failure shows the server message.
     */
    public void loadRechargeList(LifecycleOwner lifecycleOwner, int value) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", 5);
        ApiClient.request(lifecycleOwner, 161, "", params, RechargeResponse.class, new ResponseCallback<RechargeResponse>() {
            @Override
            public void onFailure(int resultCode, String result) {
                mvpView.showMessage(result);
            }

            @Override
            public void onSuccess(RechargeResponse result) {
                mvpView.showRechargeOffer(result.getResponseBean());
            }
        });
    }


    /**
     * Confirm step before blacklisting. It returns early while the previous popup is shown, so
     * repeated taps do not stack popups.
     */
    public final void showBlacklistDialog(Context context, String liveId, String toUserId) {
        if (blacklistPopup != null && blacklistPopup.isShow()) return;
        blacklistPopup = new BaseXpopup(context);
        blacklistPopup.setContent("对方将被踢出房间且无法再次进入本房间，确认拉黑吗？");
        blacklistPopup.setConfirmText("确认");
        blacklistPopup.setCancelText("取消");
        blacklistPopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                // addBlacklist takes the target first and the live second, the reverse of this
                // method's parameters.
                addBlacklist(toUserId, liveId);
            }
        });
        // -16777216 is 0xFF000000, opaque black. Every XPopup.Builder in this class passes it as
        // the navigation bar colour.
        new XPopup.Builder(context).navigationBarColor(-16777216).asCustom(blacklistPopup).show();
    }


    /**
     * 拉黑用户
     *
     * @param toUserId 被拉黑用户id
     * @param liveId   直播间id
     */
    public void addBlacklist(String toUserId, String liveId) {
        // Sends the current user, the target and likeType 4. liveId is added only when non-empty,
        // so blacklisting from outside a room sends no live.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", toUserId);
        params.put("likeType", 4);
        if (!StringUtils.isEmpty(liveId)) {
            params.put("liveId", liveId);
        }

        ApiClient.request("addBlackUser", 18, "userLike", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onFailure(int resultCode, String result) {
                mvpView.showMessage(result);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                // On success the block is mirrored locally: the IM chat kit's black list gains the
                // user and their conversation is removed, so chat screens match the server.
                C2CChatManagerKit.getInstance().addBlack(String.valueOf(toUserId));// 更新黑名单列表
                ChatNavigator.removeConversation(toUserId);
                ToastUtil.toastShortMessage("拉黑成功");
            }
        });
    }

    /**
     * Same likeType 4 payload as addBlacklist but sent with request code 19. Success only shows a
     * toast and failure shows the server message as a toast.
     */
    public void removeBlacklist(String toUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", toUserId);
        params.put("likeType", 4);
        ApiClient.request("deleteBlacklist", 19, "userLike", params,
                GetTargetUsersResponse.class, new ResponseCallback<GetTargetUsersResponse>() {
                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }

                    @Override
                    public void onSuccess(GetTargetUsersResponse result) {
                        ToastUtil.toastShortMessage("移除黑名单成功");
                    }
                });
    }

    //禁言/解除禁言
    public void setUserBanTalk(String userId, String anchorId, int type) {
        // type 1 bans the user (from showBanTalkAlert) and type 2 lifts the ban (from the more
        // menu). The success toast only tests type == 2, so any other value is reported as a ban.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", userId);
        params.put("anchorUserId", anchorId);
        params.put("type", type);

        ApiClient.request("setBanTalk", 16, "requestParam", params,
                BaseResponse.class,
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(int resultCode, String result) {
                        mvpView.showMessage(result);
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (type == 2) {
                            ToastUtil.toastShortMessage("成功解除");
                        } else {
                            ToastUtil.toastShortMessage("禁言成功");
                        }
                    }
                });
    }

    /**
     * Lets the view set or clear the flag that showLinkConfirm checks, for example when the anchor
     * answers the request.
     */
    public void setLinkRequesting(boolean linkRequesting) {
        this.linkRequesting = linkRequesting;
    }


    /**
     * levelThreshold is passed back to onLevelUpList with the list, so the view can match the
     * reply to the threshold it asked for. A null bean or a failure produces nothing.
     */
    public void loadLevelUpList(LifecycleOwner lifecycleOwner, String levelThreshold) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("levelThreshold", levelThreshold);
        ApiClient.request(lifecycleOwner, 64, "requestParam", params,
                LiveLevelUpResponse.class, new ResponseCallback<LiveLevelUpResponse>() {
                    @Override
                    public void onSuccess(LiveLevelUpResponse result) {
                        if (result.getResponseBean() != null) {
                            mvpView.onLevelUpList(levelThreshold, result.getResponseBean().getList());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {

                    }
                });
    }

    //连麦用户列表
    public void loadLinkUserList(LifecycleOwner lifecycleOwner, String liveId) {
        // Sends only the live id. A non-null bean goes to showLinkUser. queryLinkStatus and
        // showLinkMicPanel both use this method to refresh the linked users.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("liveId", liveId);
        ApiClient.request(lifecycleOwner, 74, "requestParam", params,
                LinkUserResponse.class, new ResponseCallback<LinkUserResponse>() {
                    @Override
                    public void onSuccess(LinkUserResponse result) {
                        if (result.getResponseBean() != null) {
                            mvpView.showLinkUser(result.getResponseBean());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    //PK设置
    public void setPkDuration(LifecycleOwner lifecycleOwner, String pkDuration, String liveId, boolean setPkOpen) {
        // Two modes. An empty pkDuration toggles PK for this live. A non-empty one sends only the
        // duration, without liveId.
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (StringUtils.isEmpty(pkDuration)) {
            // The flag is inverted on the wire: setPkOpen true sends pkOpen 0 and false sends 1.
            // The success toast is shown only for true.
            params.put("pkOpen", setPkOpen ? 0 : 1);
            params.put("liveId", liveId);
        } else {
            // Strips the minute suffix and converts to seconds, for example "5分钟" → 5 → 300. Text
            // that is not a number after stripping throws NumberFormatException before any request
            // goes out.
            params.put("pkDuration", Integer.parseInt(pkDuration.replace("分钟", "")) * 60);
        }
        ApiClient.request(lifecycleOwner, 35, "requestParam", params,
                LivePkHistoryResponse.class, new ResponseCallback<LivePkHistoryResponse>() {
                    @Override
                    public void onSuccess(LivePkHistoryResponse result) {
                        if (setPkOpen) {
                            ToastUtil.toastShortMessage("本场直播关闭PK功能");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                    }
                });
    }

    public void loadPkSettings(LifecycleOwner lifecycleOwner) {
        // No request fields. The reply bean goes straight to onPkSetting, and failures are
        // ignored.
        ApiClient.request(lifecycleOwner, 43, "", null, LivePkSettingResponse.class, new ResponseCallback<LivePkSettingResponse>() {
            @Override
            public void onFailure(int resultCode, String result) {
            }

            @Override
            public void onSuccess(LivePkSettingResponse result) {
                mvpView.onPkSetting(result.getResponseBean());
            }
        });
    }

    /**
     * Not bound to a lifecycle; it runs under the "getWishList" tag. enterLiveRoom calls it with
     * the anchor's id. The bean is passed on even when null.
     */
    public void loadWishList(String anchorUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", anchorUserId);
        ApiClient.request("getWishList", 33, "liveReq", params, LiveWishGiftResponse.class,
                new ResponseCallback<LiveWishGiftResponse>() {
                    @Override
                    public void onSuccess(LiveWishGiftResponse result) {
                        mvpView.onWishGifts(result.getResponseBean());
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    /**
     * isPKing is sent as a boolean, unlike the int flags used by most other requests here.
     */
    public void sendPkInvite(LifecycleOwner lifecycleOwner, String toUserId, boolean isPking, ShowAnchorFunctionView.ResponseCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", toUserId);
        params.put("isPKing", isPking);
        ApiClient.request(lifecycleOwner, 36, "requestParam", params,
                LivePkResponse.class, new ResponseCallback<LivePkResponse>() {
                    @Override
                    public void onSuccess(LivePkResponse result) {
                        // A reply without a bean counts as a failed invite: a toast is shown and
                        // neither the view nor the callback hears of it.
                        if (null == result.getResponseBean()) {
                            ToastUtil.toastShortMessage("邀请失败");
                            return;
                        }
                        ToastUtil.toastShortMessage("已发送邀请，请等待对手回应");
                        int roleInt = result.getResponseBean().getVisual();
                        // A reply with visual 1 stops after the "sent" toast, so no ExtInfo is
                        // built and neither the view nor the callback is notified.
                        if (roleInt == 1) {
                            return;
                        }
                        // The invite payload joins the current user's name and avatar with the
                        // reply's pk id, duration and both play urls. The target's url comes
                        // before the own url, and the last two arguments are an empty string and
                        // null.
                        ExtInfo extInfo = new ExtInfo(UserInfo.getInstance().getName(), UserInfo.getInstance().getAvatar(), result.getResponseBean().getPkId(), result.getResponseBean().getPkDuration(), result.getResponseBean().getToRtcPlayUrl(), result.getResponseBean().getRtcPlayUrl(), "", null);
                        // The view is told whether it alone handles the invite: true when no
                        // callback was passed, false when the callback below also receives it.
                        mvpView.onCustomMessage(toUserId, extInfo, callback == null);
                        if (callback != null) {
                            callback.response(false, toUserId, extInfo);
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    /**
     * 结束PK
     *
     * @param lifecycleOwner
     * @param closeType      关闭类型
     * @param pkId
     */
    public void loadPkHistoryDetail(LifecycleOwner lifecycleOwner, int closeType, String pkId) {
        // Sends pkId with closeType. Both outcomes are ignored, so a caller gets no confirmation
        // that the PK ended on the server.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pkId", pkId);
        params.put("closeType", closeType);
        ApiClient.request(lifecycleOwner, 38, "requestParam", params,
                LivePkHistoryResponse.class, new ResponseCallback<LivePkHistoryResponse>() {
                    @Override
                    public void onFailure(int resultCode, String result) {
                    }

                    @Override
                    public void onSuccess(LivePkHistoryResponse result) {
                    }
                });
    }

    /***
     * 设置是否关闭对方声音
     */
    public void setVoiceClose(LifecycleOwner lifecycleOwner, String toUserId, boolean b) {
        // voiceClose is 1 when b is true and 0 otherwise. Only a failure reaches the view, through
        // showPkSettingError; success is silent.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", toUserId);
        params.put("voiceClose", b ? 1 : 0);
        ApiClient.request(lifecycleOwner, 46, "requestParam", params,
                LivePkSettingResponse.class, new ResponseCallback<LivePkSettingResponse>() {
                    @Override
                    public void onFailure(int resultCode, String result) {
                        mvpView.showPkSettingError();
                    }

                    @Override
                    public void onSuccess(LivePkSettingResponse result) {
                    }
                });
    }

    /**
     * PK感谢时长
     *
     * @param lifecycleOwner
     */
    public void loadPkThankDuration(LifecycleOwner lifecycleOwner) {
        // Called from enterLiveRoom. The reply's pkThankDuration goes to showPkThankDuration, and
        // failures are ignored.
        ApiClient.request(lifecycleOwner, 47, "", null, LivePkSettingResponse.class, new ResponseCallback<LivePkSettingResponse>() {
            @Override
            public void onFailure(int resultCode, String result) {
            }

            @Override
            public void onSuccess(LivePkSettingResponse result) {
                mvpView.showPkThankDuration(result.getResponseBean().getPkThankDuration());
            }
        });
    }

    /**
     * 设置上次上报观看时长的时间戳
     */
    public void setLastReportTime(long time) {
        // Lets the view move the start of the next interval. Passing 0 makes reportWatchLive
        // restart the clock instead of reporting.
        lastReportTime = time;
    }

    //提醒主播设置心愿
    public final void notifyLiverSetWish(String anchorUserId) {
        // Called from showDailyWishDialog's confirm. The same anchor string there is also the
        // preference key that counts reminders. Success is silent and a failure shows a toast.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", anchorUserId);

        ApiClient.request("notifyLiverSetWish", 30, "liveReq", params,
                BaseResponse.class,
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                    }
                });
    }

    /**
     * 上报观看直播时长
     */
    public void reportWatchLive(String anchorId, String liveId) {
        // 如果自己是主播的话，不上报观看时长
        if (anchorId.equals(UserInfo.getInstance().getUserId())) return;
        // Without both ids there is nothing to attribute the time to, so nothing is sent and the
        // clock is left as is.
        if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(anchorId)) return;

        // After a reset to 0 the first call only starts the clock: the elapsed time is 0, so the
        // check below returns.
        if (lastReportTime == 0) lastReportTime = System.currentTimeMillis();
        // Whole seconds since the interval began, for example 12 340 ms → 12. The cast truncates
        // rather than rounds.
        int reportTime = (int) ((System.currentTimeMillis() - lastReportTime) / 1000);
        // Intervals under 5 seconds are not sent. lastReportTime is unchanged, so the short time
        // is added to the next report.
        if (reportTime < 5) return;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", anchorId);
        params.put("liveId", liveId);
        // 上报时长类型
        params.put("dataType", 1);
        // 上报时长
        params.put("dataNum", reportTime);

        ApiClient.request("watchLiveReport", 19, "liveReq", params,
                BaseResponse.class,
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onServerFailure(int resultCode, String result) {
                        super.onServerFailure(resultCode, result);
                        // Each of the three outcomes schedules the next live status check, so the
                        // reporting loop goes on even when a report fails.
                        mvpView.scheduleLiveStatusCheck(liveId);
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        mvpView.scheduleLiveStatusCheck(liveId);
                        // Only success moves the start of the interval, so seconds from a failed
                        // report are sent again with the next one.
                        lastReportTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        mvpView.scheduleLiveStatusCheck(liveId);
                    }
                });
    }

    public long getLastReportTime() {
        return lastReportTime;
    }

    /**
     * The viewer enters the live of anchorId: the presenter binds to the room's screen, the watch
     * time starts, and the room's entry banners, the anchor's wishes and the PK thank time load.
     */
    public void enterLiveRoom(FragmentActivity activity, String liveId, String anchorId) {
        // Stored before the loads below because queryLinkStatus, sendGiftById,
        // showGiftPaidDanmuAlert and the popularity card later read these fields.
        this.activity = activity;
        this.liveId = liveId;
        this.anchorId = anchorId;
        // The watch clock starts at entry, so the first reportWatchLive counts from here rather
        // than from a stale value.
        lastReportTime = System.currentTimeMillis();
        // The three loads are independent. The banner and PK thank-time requests are bound to the
        // activity's lifecycle; the wish list is not.
        loadBannerOnEntry(activity);
        loadWishList(anchorId);
        loadPkThankDuration(activity);
    }

    /**
     * Stores where the viewer came from; reportAction sends it with each action.
     */
    public void setEnterSource(int enterSource) {
        this.enterSource = enterSource;
    }

    /** Binds the presenter's dialogs and their callbacks to the room's screen. */
    public void registerListeners(FragmentActivity activity) {
        // Only replaces activity. liveId and anchorId keep whatever enterLiveRoom stored.
        this.activity = activity;
    }

    /** Reloads who is linked with the anchor of the current live. */
    public void queryLinkStatus() {
        // Does nothing before enterLiveRoom has stored an activity, or when the live id is empty.
        if (activity != null && !TextUtils.isEmpty(liveId)) {
            loadLinkUserList(activity, liveId);
        }
    }

    /** One of the gift by its id, to the anchor of the current live (a gift picked outside the gift panel). */
    public void sendGiftById(int giftId, String liveId) {
        // Returns silently before enterLiveRoom or registerListeners has run, because sendGift
        // needs the activity as its lifecycle owner.
        if (activity == null) return;
        // A bare bean carrying only the id. sendGift fills in the effect and static image urls
        // from the server reply.
        GiftListBean bean = new GiftListBean();
        bean.setId(giftId);
        // anchorId is both recipient and anchor; one gift, startGiftNum 0, not a combo.
        sendGift(activity, bean, anchorId, anchorId, liveId, 1, 0, false);
    }

    /** Reports what the viewer did in the live (22: the watch button), with where the viewer came in from. */
    public void reportAction(int actionType) {
        // The action type and entry source are always sent, and liveId only when known. Both
        // outcomes are ignored.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("actionType", actionType);
        params.put("enterSource", enterSource);
        if (!TextUtils.isEmpty(liveId)) {
            params.put("liveId", liveId);
        }
        ApiClient.request("reportAction", 5, "liveReq", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFailure(int resultCode, String result) {
            }
        });
    }

    /** A combo's gift sent again from its model; nothing goes out while an earlier send is in flight. */
    public void sendGiftFromModel(Context context, TUIGiftModel model, String anchorUserId, String liveId,
                                  int giftNumber, boolean sending, boolean isGiftCombo) {
        // sending is the caller's in-flight flag. While it is true the combo tap is dropped rather
        // than queued.
        if (sending) return;
        sendGiftByModel(context, model, anchorUserId, liveId, giftNumber, 0, isGiftCombo);
    }


    public void setupBarrageListener(TUIBarrageSendView mTUIBarrageSendView) {
        // Only messages flagged isDanmu use up a free bullet. For example, with 3 left a
        // successful danmu makes it 2 and the hint is refreshed. A failure shows the error text.
        barrageListener = new ITUIBarrageListener() {
            @Override
            public void onSuccess(int code, String data, TUIBarrageModel model) {
                if (model != null && model.isDanmu) {
                    consumeFreeBulletCount();
                    updateBarrageHint(mTUIBarrageSendView);
                }
            }

            @Override
            public void onFailed(int code, String error, TUIBarrageModel model) {
                ToastUtil.toastShortMessage(error);
            }
        };
        mTUIBarrageSendView.setBarrageListener(barrageListener);
        // The switch is wired from the send view's create callback, which passes a Message.
        // bindDanmuSwitch answers false.
        mTUIBarrageSendView.listenerCreate(m -> bindDanmuSwitch(mTUIBarrageSendView, m));
    }

    private boolean bindDanmuSwitch(TUIBarrageSendView sendView, Message m) {
        // The listener is a Kotlin function type, which is why onDanmuSwitchChecked returns Unit.
        sendView.switchDanButton.setOnCheckedChangeListener((buttonView, isChecked) -> onDanmuSwitchChecked(sendView, buttonView, isChecked));
        return false;
    }

    /**
     * Turning danmu on shows the paid-danmu alert the first time for this user (flag false in
     * "<userId>_config"); otherwise it refreshes the hint. Turning it off restores the plain hint.
     */
    private Unit onDanmuSwitchChecked(TUIBarrageSendView sendView, View v, Boolean isChecked) {
        if (isChecked) {
            boolean isShowDialog = SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_config").getBoolean("isShowDanmuAlert", false);
            if (!isShowDialog) {
                // The send view is closed first and the alert is posted 200 ms later on the
                // switch, so it opens after the send view has gone.
                sendView.dismiss();
                sendView.switchDanButton.postDelayed(() -> showDanmuPayAlertDelayed(sendView), 200);
            } else {
                updateBarrageHint(sendView);
            }
        } else {
            sendView.mEditText.setHint("说点什么...");
        }

        // Java code returns null for Kotlin's Unit; the value is not used.
        return null;
    }

    /**
     * Wraps the alert call for the postDelayed runnable in onDanmuSwitchChecked.
     */
    private void showDanmuPayAlertDelayed(TUIBarrageSendView sendView) {
        showGiftPaidDanmuAlert(sendView);
    }

    public void removeBarrageListener(TUIBarrageSendView sendView) {
        // Removes only a listener this presenter registered. Nulling it makes repeated calls do
        // nothing.
        if (barrageListener != null) {
            sendView.removeBarrageListener(barrageListener);
            barrageListener = null;
        }
    }

    public void bindBarrageView(View displayView, String prgramId) {
        // Removing the timer before adding one under the same key restarts the countdown when
        // another item arrives, instead of running two timers. When the timer ends, the view is
        // hidden.
        TimerDispatchHelper.getInstance().removeTimer(prgramId);
        TimerDispatchHelper.getInstance().addTimer(prgramId, 3, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onTimeEnd(String key) {
                displayView.setVisibility(View.GONE);
            }
        });
    }

    public void showOnlineAudienceDialog(FragmentManager fragmentManager, String anchorUserId, String liveId, OnAudienceListener listener) {
        // A new fragment on each call, with the rank shown, under the "RankDialog" tag. There is
        // no guard against an earlier one still showing.
        OnlineAudienceDialog dialog = new OnlineAudienceDialog();
        dialog.setAnchorUserId(anchorUserId);
        dialog.setLiveId(liveId);
        dialog.setShowRank(true);
        dialog.setOnAudienceListener(listener);
        dialog.show(fragmentManager, "RankDialog");
    }

    public final void updateBarrageHint(TUIBarrageSendView sendView) {
        // Reads the shared free-bullet count. At 0 or below the hint shows the per-message price.
        // Otherwise it shows the count, for example 3 → "当前可免费发送3次".
        int remaining = getFreeBulletMsgCount();
        if (remaining <= 0) {
            sendView.mEditText.setHint("直播弹幕，2钻石/条");
        } else {
            sendView.mEditText.setHint("当前可免费发送" + remaining + "次");
        }
    }

    public final int consumeFreeBulletCount() {
        // Never goes below zero: 1 becomes 0, and 0 stays 0. The count lives on the current user's
        // ext object, so every screen reading it sees the new value.
        if (AppRuntimeKt.getCurrentUserExt().getLeftFreeBulletMsgCount() > 0) {
            AppRuntimeKt.getCurrentUserExt().setLeftFreeBulletMsgCount(AppRuntimeKt.getCurrentUserExt().getLeftFreeBulletMsgCount() - 1);
        }
        // Returns the count after the decrement, read again from the user ext.
        return AppRuntimeKt.getCurrentUserExt().getLeftFreeBulletMsgCount();
    }

    public final int getFreeBulletMsgCount() {
        // Reads the same user-ext counter that consumeFreeBulletCount lowers.
        return AppRuntimeKt.getCurrentUserExt().getLeftFreeBulletMsgCount();
    }


    public final void showGiftPaidDanmuAlert(TUIBarrageSendView sendView) {
        // Built on the activity field, so enterLiveRoom or registerListeners must have run first.
        BaseXpopup baseXpopup = new BaseXpopup(activity);
        baseXpopup.setTitle("每条弹幕消息需要您支付2钻石");
        baseXpopup.setContent("（后续不在提醒）");
        baseXpopup.setConfirmText("确认");
        baseXpopup.setCancelText("取消");
        baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                // Confirm stores the flag per user, so onDanmuSwitchChecked only refreshes the
                // hint next time instead of showing this alert.
                SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_config").put("isShowDanmuAlert", true);
                updateBarrageHint(sendView);
            }

            @Override
            public void cancel() {
                // Cancel unchecks the danmu switch, so the user does not stay in paid mode without
                // agreeing.
                sendView.switchDanButton.setChecked(false, false);
            }
        });

        // Outside taps and the back key cannot close it, so one of the two buttons always decides
        // the switch state.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .navigationBarColor(-16777216)
                .asCustom(baseXpopup)
                .show();
    }

    /**
     * Adapts showNotice to the Kotlin listener the fans panel expects.
     */
    private Unit showNoticeMessage(String content) {
        mvpView.showNotice(content);

        return null;
    }

    /**
     * A member tapped in the audience fans panel opens that user's default card.
     */
    private Unit onAudienceFansGroupAction(Activity context, String liveId, String anchorId, String nickName, String toUserId) {

        showUserCardDefault(context, toUserId, nickName, liveId, anchorId);

        return null;
    }

    public void showAudienceFansGroup(Activity context, FragmentManager fragmentManager, String liveId, String anchorId, String followerNum, String fansName, boolean isFollow) {
        // The fast double-click check comes before the showing check, so a rapid second tap is
        // dropped even when the first panel failed to show.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        if (audienceFansGroupDialog != null && audienceFansGroupDialog.getDialog() != null && audienceFansGroupDialog.getDialog().isShowing()) {
            return;
        }
        audienceFansGroupDialog = new LiveAudienceFansGroupDialog();

        audienceFansGroupDialog.setLiveId(liveId);
        audienceFansGroupDialog.setAnchorId(anchorId);
        audienceFansGroupDialog.setFansOpen(isFollow);
        audienceFansGroupDialog.setFansName(fansName);
        audienceFansGroupDialog.setFansTitle(followerNum);
        // The panel's edit button sends the entry gift as type 1, then closes the panel.
        audienceFansGroupDialog.setOnEditClickListener(v -> onAudienceShareClick(context, anchorId, liveId, v));
        audienceFansGroupDialog.setOnAudienceGroupListener((liveIdValue, anchorIdValue, nickName, toUserId) -> onAudienceFansGroupAction(context, liveIdValue, anchorIdValue, nickName, toUserId));
        audienceFansGroupDialog.setOnInactiveListener(message -> showNoticeMessage(message));

        audienceFansGroupDialog.show(fragmentManager, "AudienceFansGroupPanel");
    }

    private void onAudienceShareClick(Activity context, String anchorId, String liveId, View v) {
        // context must be a LifecycleOwner, for example a FragmentActivity, or this cast throws
        // ClassCastException.
        sendEntryGift((LifecycleOwner) context, anchorId, liveId, 1);
        audienceFansGroupDialog.dismiss();
    }

    public void sendEntryGift(LifecycleOwner lifecycleOwner, String anchorId, String liveId, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        // The gift id comes from the view's pending combo id; the count is always 1.
        params.put("giftId", mvpView.getPendingComboId());
        params.put("liveId", liveId);
        params.put("giftNumber", 1);

        ApiClient.request(lifecycleOwner, 10, "sendIM", params,
                SendGiftResponse.class, new ResponseCallback<SendGiftResponse>() {
                    @Override
                    public void onFailure(int resultCode, String result) {
                        // Code 9 also triggers the view's not-enough-money handling; every failure
                        // shows the server text.
                        if (resultCode == 9) {
                            mvpView.moneyNotEnough();
                        }
                        ToastUtil.toastShortMessage(result);
                    }

                    @Override
                    public void onSuccess(SendGiftResponse response) {
                        // The raw reply data and the type go to showLevelUp. sendLinkInviteGift
                        // passes 1 to join and 2 to light the badge.
                        mvpView.showLevelUp(response.getData(), type);
                    }
                });
    }

    public void startPushLive(int joinType, String anchorUserId, int joinSource) {
        // Cancels any pending request under the "startPushLive" tag before sending a new one under
        // the same tag.
        ApiClient.requestCancel("startPushLive");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("joinType", joinType);
        params.put("joinSource", joinSource);
        if (!StringUtils.isEmpty(anchorUserId)) {
            params.put("anchorUserId", anchorUserId);
        }

        ApiClient.request("startPushLive", 1, "liveReq", params, LiveInfoResponse.class,
                new ResponseCallback<LiveInfoResponse>() {
                    @Override
                    public void onSuccess(LiveInfoResponse result) {
                        if (result.getResponseBean() != null) {
                            // The counter is reset only when the reply carries a bean; the bean
                            // then goes to showLiveInfo.
                            startRetryCount = 0;
                            mvpView.showLiveInfo(result.getResponseBean());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        startRetryCount = 0;
                        // Code 1006 is left to the three-argument onFailure below, which reports
                        // it with its description; every other code shows a toast and goes to
                        // onEnterRoomFailed here.
                        if (resultCode != 1006) {
                            ToastUtil.toastShortMessage(result);
                            mvpView.onEnterRoomFailed(resultCode, result);
                        }
                    }

                    @Override
                    public void onServerFailure(int resultCode, String result) {
                        super.onServerFailure(resultCode, result);
                        // Counts server failures up to 2. Code 11 never raises the count, and
                        // success or an ordinary failure sets it back to 0.
                        if (startRetryCount < 2) {
                            if (resultCode != 11) {
                                startRetryCount++;
                            }
                        }
                        LogUtils.e("开播结果：resultCode==" + resultCode + "==error==" + result);
                    }

                    @Override
                    public void onFailure(int resultCode, String result, String des) {
                        super.onFailure(resultCode, result, des);
                        // Only 1006 is handled here, so the view receives des for it, not the
                        // short result text.
                        if (resultCode == 1006) {
                            mvpView.onEnterRoomFailed(resultCode, des);
                        }
                    }
                });
    }

    public void requestPkResponse(LifecycleOwner lifecycleOwner, String toUserId, boolean isAccept, String
            pkId, TUIPusherViewListener.ResponseCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // pkAct 1 accepts and 2 refuses. pkId ties the answer to the invite being answered.
        params.put("pkAct", isAccept ? 1 : 2);
        params.put("pkId", pkId);
        params.put("toUserId", toUserId);

        ApiClient.request(lifecycleOwner, 37, "requestParam", params, LivePkHistoryResponse.class, new ResponseCallback<LivePkHistoryResponse>() {
            @Override
            public void onSuccess(LivePkHistoryResponse result) {
                if (isAccept) {
                    ToastUtil.toastShortMessage("已接受邀请，正在连接");
                }
                // callback must be non-null. It is called only on success; a failure shows a toast
                // and leaves the caller waiting.
                callback.response(isAccept);
            }

            @Override
            public void onFailure(int resultCode, String result) {
                ToastUtil.toastShortMessage(result);
            }
        });
    }

    public void showJoinFansGroupDialog(Context context, int fansStatus, String anchorId, String liveId, String content, SpannableStringBuilder spanStr, String anchorHeadUrl) {
        if (joinFansGroupDialog != null && joinFansGroupDialog.isShow()) return;
        joinFansGroupDialog = new LiveJoinFansGroupDialog(context);
        joinFansGroupDialog.setContent(content);
        joinFansGroupDialog.setSpanStr(spanStr);
        joinFansGroupDialog.setMyHeadUrl(UserInfo.getInstance().getAvatar());
        joinFansGroupDialog.setAnchorHeadUrl(anchorHeadUrl);
        String title;
        // Title by status: 0 asks to join, 1 shows the join card, and any other value says the
        // badge has gone out.
        if (fansStatus == 0) {
            title = "是否加入粉丝团？";
        } else if (fansStatus == 1) {
            title = "粉丝入团卡";
        } else {
            title = "你的粉丝铭牌已熄灭\n相应特权已失效";
        }
        joinFansGroupDialog.setTitle(title);
        String btnText;
        // The button text uses a different split: 0 joins, 2 lights the badge, and anything else
        // acknowledges. For example, status 3 gets the gone-out title with the acknowledge button.
        if (fansStatus == 0) {
            btnText = "加入粉丝团(粉丝灯牌)";
        } else if (fansStatus == 2) {
            btnText = "点亮粉丝团(粉丝灯牌)";
        } else {
            btnText = "知道啦";
        }
        joinFansGroupDialog.setBtnText(btnText);
        // The click is handled by sendLinkInviteGift, which sends a gift for statuses 0 and 2 and
        // then closes the dialog.
        joinFansGroupDialog.setClickListener(v -> sendLinkInviteGift(fansStatus, context, anchorId, liveId, v));
        new XPopup.Builder(context)
                .navigationBarColor(-16777216)
                .asCustom(joinFansGroupDialog)
                .show();
    }

    private void sendLinkInviteGift(int fansStatus, Context context, String anchorId, String liveId, View v) {
        // Status 0 sends the entry gift as type 1 and status 2 as type 2. Any other status just
        // closes the dialog.
        if (fansStatus == 0) {
            //加入粉丝团
            sendEntryGift((LifecycleOwner) context, anchorId, liveId, 1);
        } else if (fansStatus == 2) {
            //点亮粉丝牌
            sendEntryGift((LifecycleOwner) context, anchorId, liveId, 2);
        }
        joinFansGroupDialog.dismiss();
    }

    /****
     * 自动弹窗自动关闭
     */
    public void showFollowAnchorDialog(Context context, String anchorId, String liveId, String anchorAvatar, String anchorName, String description) {
        // One follow prompt at a time. An open user card is closed first so the two popups do not
        // overlap.
        if (followAnchorDialog != null && followAnchorDialog.isShow()) return;
        if (userCardDialog != null && userCardDialog.isShow()) {
            userCardDialog.dismiss();
        }

        followAnchorDialog = new FollowAnchorDialog(context);
        followAnchorDialog.setAnchorAvatar(anchorAvatar);
        followAnchorDialog.setAnchorName(anchorName);
        followAnchorDialog.setDescription(description);
        followAnchorDialog.setListener(new FollowAnchorDialog.OnFollowListener() {
            @Override
            public void onFollow(boolean isFollow) {
                // Maps the choice onto followAnchor's interestType: true → 1 follow, false → 2
                // unfollow.
                followAnchor(anchorId, liveId, isFollow ? 1 : 2);
            }

            @Override
            public void onDismiss() {
                // Clearing the field on dismiss lets the next call open a new prompt.
                followAnchorDialog = null;
            }
        });

        //展示五秒后关闭关注框
        followAnchorDialog.delayDismissWith(5000, this::dismissFollowAnchorDialog);
        new XPopup.Builder(context)
                .navigationBarColor(-16777216)
                .asCustom(followAnchorDialog)
                .show();
    }

    /**
     * Run by the 5-second timer. It does nothing when the prompt was already dismissed and
     * cleared.
     */
    private void dismissFollowAnchorDialog() {
        if (followAnchorDialog != null) {
            followAnchorDialog.destroy();
            followAnchorDialog = null;
        }
    }

    /**
     * 关注主播
     *
     * @param anchorId    主播id
     * @param liveId      直播记录id
     * @param interestType 关注操作  1：关注  2：取消关注
     */
    public void followAnchor(final String anchorId, String liveId, int interestType) {
        // Cancels any pending "followTheAnchor" request, then sends the new one under the same
        // tag.
        ApiClient.requestCancel("followTheAnchor");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", anchorId);
        params.put("interestType", interestType);
        if (!StringUtils.isEmpty(liveId)) {
            params.put("liveId", liveId);
        }

        ApiClient.request("followTheAnchor", 13, "liveReq", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The view receives the anchor id and the type just sent, so it can update the
                // follow button without another query.
                mvpView.onFollowStatusResult(anchorId, interestType);
            }

            @Override
            public void onFailure(int resultCode, String result) {
                ToastUtil.toastShortMessage(result);
            }
        });
    }

    /**
     * 请求连接麦
     */
    public void requestLinkMic(LifecycleOwner lifecycleOwner, String toUserId, String liveId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", toUserId);
        params.put("liveId", liveId);
        // liveId here is the method parameter; the other-users dialog below uses the stored
        // activity as its context.
        ApiClient.request(lifecycleOwner, 75, "requestParam", params,
                LiveLinkResponse.class, new ResponseCallback<LiveLinkResponse>() {
                    @Override
                    public void onSuccess(LiveLinkResponse result) {
                        if (result.getResponseBean() != null) {
                            // When the reply lists a queue, the viewer is shown the other link
                            // users instead, and linkRequesting stays as it was.
                            if (result.getResponseBean().getApplyMicQueueList() != null) {
                                showOtherLinkUsers(activity, lifecycleOwner, result.getResponseBean().getApplyMicQueueList());
                            } else {
                                // Marks the viewer as queued, copies the target onto the reply and
                                // passes its bean to onLinkMicSuccess. A reply without a bean does
                                // nothing.
                                linkRequesting = true;
                                ToastUtil.toastShortMessage("连线主播等候中");
                                result.setToUserId(toUserId);
                                mvpView.onLinkMicSuccess(result.getResponseBean());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        // Any failure clears the queued state, so the next tap asks for
                        // confirmation again.
                        linkRequesting = false;
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    //点击连麦按钮
    public void showLinkConfirm(Context context, LifecycleOwner lifecycleOwner, String toUserId, String liveId) {
        // While already queued, the tap sends the request again directly, with no confirm popup.
        if (linkRequesting) {
            requestLinkMic(lifecycleOwner, toUserId, liveId);
            return;
        }
        BaseXpopup xpopup = new BaseXpopup(context);
        xpopup.setTitle("提示");
        xpopup.setContent("是否向主播申请连线");
        xpopup.setConfirmText("确认");
        xpopup.setCancelText("取消");
        // The confirm listener receives this presenter and the request's arguments.
        xpopup.setOnBtnClickListener(new LinkApplyConfirmListener(this, lifecycleOwner, toUserId, liveId));
        new XPopup.Builder(context)
                .navigationBarColor(-16777216)
                .asCustom(xpopup)
                .show();
    }

    /**
     * Reached through dispatchLinkMicCancel; only micId is forwarded.
     */
    private void handleLinkMicCancel(LifecycleOwner lifecycleOwner, String micId, String toUserId) {
        cancelLinkMic(lifecycleOwner, micId);
    }

    /**
     * 取消连接麦
     */
    public void cancelLinkMic(LifecycleOwner lifecycleOwner, String micId) {
        // Cancels an active link by micId (code 77). Success clears linkRequesting and tells the
        // view through resetLinkRequest. A failure keeps the flag and shows a toast.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("micId", micId);
        ApiClient.request(lifecycleOwner, 77, "requestParam", params,
                LinkUserResponse.class, new ResponseCallback<LinkUserResponse>() {
                    @Override
                    public void onSuccess(LinkUserResponse result) {
                        linkRequesting = false;
                        mvpView.resetLinkRequest();
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    /**
     * 取消连麦申请
     */
    public void cancelLinkApply(LifecycleOwner lifecycleOwner, String micId) {
        // Withdraws a pending application (code 79). Success shows a toast and clears
        // linkRequesting, but does not notify the view.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("micId", micId);
        ApiClient.request(lifecycleOwner, 79, "requestParam", params,
                LiveLinkResponse.class, new ResponseCallback<LiveLinkResponse>() {
                    @Override
                    public void onSuccess(LiveLinkResponse result) {
                        ToastUtil.toastShortMessage("已取消连麦申请");
                        linkRequesting = false;
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    /***
     * 更新连麦用户的麦克风/摄像头状态
     */
    public void setLinkUserMic(LifecycleOwner lifecycleOwner, String liveId, String micId, String userId,
                               int micState, int cameraState) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("liveId", liveId);
        params.put("micId", micId);
        params.put("userId", userId);
        params.put("micState", micState);
        // A cameraState of 0 means "not changing the camera": the field is left out and the mic
        // feedback path below is chosen.
        if (cameraState != 0) {
            params.put("cameraState", cameraState);
        }
        ApiClient.request(lifecycleOwner, 78, "requestParam", params,
                LinkUserResponse.class, new ResponseCallback<LinkUserResponse>() {
                    @Override
                    public void onSuccess(LinkUserResponse result) {
                        // Feedback selection. linkRequestState 1 or cameraState 0 reports the mic:
                        // any micState other than 1 counts as muted, so 2 →
                        // onLinkMicStateChanged(true) and the mute toast. State 2 with a camera
                        // value reports the camera: 1 is on. Other combinations give no feedback.
                        if (linkRequestState == 1 || cameraState == 0) {
                            mvpView.onLinkMicStateChanged(micState != 1);
                            ToastUtil.toastShortMessage(micState != 1 ? "已开启静音" : "已关闭静音");
                        } else if (linkRequestState == 2) {
                            mvpView.onLinkCameraStateChanged(cameraState == 1, micState != 1);
                            ToastUtil.toastShortMessage(cameraState == 1 ? "已开启摄像头" : "已关闭摄像头");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    /**
     * Empty hook that the user card calls just before opening the chat screen.
     */
    public void onCardChatAction() {
    }

    public void loadChatDetail(LifecycleOwner lifecycleOwner, String toUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", toUserId);
        ArrayMap<String, Object> items = new ArrayMap<>();
        items.put("sendIM", params);
        // The request fields are nested under the "sendIM" key with an empty group key, unlike the
        // flat maps elsewhere.
        ApiClient.request(lifecycleOwner, 87, "", items,
                ChatDetailResponse.class, new ResponseCallback<ChatDetailResponse>() {
                    @Override
                    public void onFailure(int resultCode, String result) {
                    }

                    @Override
                    public void onSuccess(ChatDetailResponse result) {
                        if (result.getResponseBean() != null) {
                            // blackMy of exactly 1 counts as blocked. The same mapping runs for
                            // the cached reply below, so the view can be updated twice: first from
                            // cache, then from the network.
                            mvpView.updatePkUserFollow(result.getResponseBean().isMyLike(),
                                    result.getResponseBean().getBlackMy() == 1, toUserId);
                        }
                    }

                    @Override
                    public void onCacheSuccess(ChatDetailResponse result) {
                        super.onCacheSuccess(result);
                        if (result.getResponseBean() != null) {
                            mvpView.updatePkUserFollow(result.getResponseBean().isMyLike(),
                                    result.getResponseBean().getBlackMy() == 1, toUserId);
                        }
                    }
                });
    }

    //设置/撤销房管
    public void setRoomManager(Context context, String toUserId, String anchorId, String liveId, int mangerType) {
        // mangerType 1 sets and 2 revokes a room manager. The success toast matches the type, and
        // other values show none.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", anchorId);
        params.put("toUserId", toUserId);
        params.put("liveId", liveId);
        // mangerType = 1管理员 2取消管理员
        params.put("mangerType", mangerType);
        ApiClient.request("setLiveRoomManager", 28, "liveReq", params,
                BaseResponse.class, new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (mangerType == 1) {
                            ToastUtil.toastShortMessage("该用户已被设置为房管");
                        } else if (mangerType == 2) {
                            ToastUtil.toastShortMessage("已撤销房管");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        // Code 2801 opens the manager alert with the server's message, whose
                        // confirm leads to the room manager page. Other codes show a toast.
                        if (resultCode == 2801) {
                            showManagerAlert(context, result);
                        } else {
                            ToastUtil.toastShortMessage(result);
                        }
                    }
                });
    }

    /**
     * A single ban confirm at a time. Confirm bans with type 1.
     */
    public final void showBanTalkAlert(Context context, String toUserId, String anchorId) {
        if (banTalkPopup != null && banTalkPopup.isShow()) return;
        banTalkPopup = new BaseXpopup(context);
        banTalkPopup.setContent("对方将无法在直播间发言\n确认禁言吗？");
        banTalkPopup.setConfirmText("确认");
        banTalkPopup.setCancelText("取消");
        banTalkPopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                setUserBanTalk(toUserId, anchorId, 1);
            }
        });
        new XPopup.Builder(context).navigationBarColor(-16777216).asCustom(banTalkPopup).show();
    }

    public final void showManagerAlert(Context context, String msg) {
        if (managerAlertPopup != null && managerAlertPopup.isShow()) return;
        managerAlertPopup = new BaseXpopup(context);
        managerAlertPopup.setConfirmText("去管理");
        managerAlertPopup.setTitle("温馨提示");
        managerAlertPopup.setContent(msg);
        managerAlertPopup.setCancelText("取消");
        // The listener receives this presenter; dispatchManagerConfirm is the static route to
        // openRoomManagerPage.
        managerAlertPopup.setOnBtnClickListener(new ManagerAlertListener(this));
        new XPopup.Builder(context).navigationBarColor(-16777216).asCustom(managerAlertPopup).show();
    }

    public void loadPkHistoryList(LifecycleOwner lifecycleOwner, boolean isMore, PkSelectDialog.ResponseCallback callback) {
        // A fresh load starts at page 1. The current user is always sent as the anchor, 20 items
        // per page.
        if (!isMore) pkHistoryPageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", UserInfo.getInstance().getUserId());
        params.put("curPage", pkHistoryPageNum);
        params.put("pageSize", 20);
        ApiClient.request(lifecycleOwner, 40, "requestParam", params,
                LivePkHistoryResponse.class, new ResponseCallback<LivePkHistoryResponse>() {
                    @Override
                    public void onSuccess(LivePkHistoryResponse result) {
                        if (null == result.getResponseBean()) {
                            return;
                        }
                        // The page advances only for replies that carry a bean. callback must be
                        // non-null; it receives the list even when it is null or empty.
                        pkHistoryPageNum++;
                        callback.onPkHistoryList(result.getResponseBean().getUserList());
                        // An empty or missing list also tells the view to show its empty state.
                        if (result.getResponseBean().getUserList() == null || result.getResponseBean().getUserList().isEmpty()) {
                            mvpView.showPkHistoryEmpty();
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                    }
                });
    }

    public void loadPkHistory(LifecycleOwner lifecycleOwner, boolean isMore, PkSelectDialog.ResponseCallback
            callback) {
        if (!isMore) pkHistoryPage = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curPage", pkHistoryPage);
        params.put("pageSize", 10);
        ApiClient.request(lifecycleOwner, 39, "requestParam", params,
                LivePkHistoryResponse.class, new ResponseCallback<LivePkHistoryResponse>() {
                    @Override
                    public void onSuccess(LivePkHistoryResponse result) {
                        // The page counter advances on every successful reply, before the bean is
                        // checked.
                        pkHistoryPage++;
                        if (result.getResponseBean() == null) return;
                        // Without a callback the view gets the whole bean and isMore, so it can
                        // append or replace. With a callback only the callback gets the user list.
                        if (callback == null) {
                            mvpView.onPkHistory(isMore, result.getResponseBean());
                        }
                        if (result.getResponseBean() != null && callback != null) {
                            callback.onPkListSuccess(result.getResponseBean().getUserList());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    public void showDailyWishDialog(Context context, String name) {
        reminderCount = SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_live").getInt(name, 0);
        // Counts are stored per user in "<userId>_live", keyed by the anchor string. The limit of
        // 3 only applies when the stored day is today. For example, count 3 with today's day gives
        // the toast, while with an older day the popup still opens.
        boolean isToday = TimeUtils.isToday(SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_live").getLong("sp_day_time"));
        //每天最多提醒3次
        if (isToday && reminderCount >= 3) {
            ToastUtil.toastShortMessage("已经提醒过主播啦~");
            return;
        }
        // Checked after the daily limit, so the limit toast still appears while a popup is open.
        if (dailyWishXpopup != null && dailyWishXpopup.isShow()) return;
        dailyWishXpopup = new BaseXpopup(context);
        dailyWishXpopup.setCancelText("取消");
        dailyWishXpopup.setConfirmText("提醒");
        dailyWishXpopup.setTitle("今日心愿");
        dailyWishXpopup.setContent("心愿达成，可看主播答谢表演~<br>提醒主播设置心愿吧");
        dailyWishXpopup.setContentGravity(Gravity.CENTER_HORIZONTAL);
        dailyWishXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                //提醒主播设置心愿
                notifyLiverSetWish(name);
                // The count is increased as soon as the reminder request is sent, whatever its
                // outcome, and saved under the same key.
                reminderCount = reminderCount + 1;
                SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_live").put(name, reminderCount);
            }
        });
        new XPopup.Builder(context).navigationBarColor(-16777216).asCustom(dailyWishXpopup).show();
    }

    //更新可免费发送弹幕次数的接口
    public void updateFreeGiftNum(int giftId, String liveId) {
        // Sends the gift id and live. Success is silent and a failure goes to showMessage.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("giftId", giftId);
        params.put("liveId", liveId);
        ApiClient.request("updateFreeGiftNum", 18, "sendIM", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFailure(int resultCode, String result) {
                mvpView.showMessage(result);
            }
        });
    }

    public void showOtherLinkUsers(Context context, LifecycleOwner lifecycleOwner, List<LinkUser> otherList) {
        LinkOtherUserDialog dialog = new LinkOtherUserDialog(context);
        dialog.setData(otherList);
        // The observer receives this presenter; dispatchOtherLinkUser routes a tap to
        // onOtherLinkUserClick.
        dialog.setClickCallBack(new OtherLinkUserObserver(this, lifecycleOwner));
        new XPopup.Builder(context).navigationBarColor(-16777216).asCustom(dialog).show();
    }

    private void onOtherLinkUserClick(LifecycleOwner lifecycleOwner, LinkUser linkUser) {
        // Action by entry type: 4 cancels that link, 2 accepts it (micAct 1, no player callback),
        // 3 requests role 2 for the user. Other types do nothing.
        if (linkUser.getType() == 4) {
            cancelLinkMic(lifecycleOwner, linkUser.getMicId());
        } else if (linkUser.getType() == 2) {
            acceptLinkMic(lifecycleOwner, linkUser.getUserId(), linkUser.getMicId(), 1, null);
        } else if (linkUser.getType() == 3) {
            requestLinkRole(lifecycleOwner, linkUser.getUserId(), 2);
        }
    }

    //处理连麦申请
    public void acceptLinkMic(LifecycleOwner lifecycleOwner, String toUserId, String micId, int micAct, TUIPlayerViewListener.ResponseCallback playerCallback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("micId", micId);
        params.put("toUserId", toUserId);
        params.put("micAct", micAct);
        ResponseCallback<LinkUserResponse> callback = new ResponseCallback<LinkUserResponse>() {
            @Override
            public void onSuccess(LinkUserResponse result) {
                // micAct 1 means accepted. The view gets that flag with the user and micId, and
                // the player callback, when given, gets the same flag.
                mvpView.onLinkStateChanged(micAct == 1, toUserId, micId);
                if (playerCallback != null) {
                    playerCallback.response(micAct == 1);
                }
            }

            @Override
            public void onFailure(int resultCode, String result) {
                ToastUtil.toastShortMessage(result);
            }
        };
        ApiClient.request(lifecycleOwner, 76, "requestParam", params,
                LinkUserResponse.class, callback);
    }

    public void showLinkActionDialog(Context context, LifecycleOwner lifecycleOwner, String toUserId, String micId, String liveId) {
        LinkActionDialog dialog = new LinkActionDialog(context);
        // Two observers share this presenter: one for the idle actions and one, given the dialog
        // and context as well, for actions on an ongoing link.
        dialog.setClickCallBack(new LinkActionObserver(this, lifecycleOwner, liveId));
        dialog.setLinkingClickCallBack(new LinkingActionObserver(this, lifecycleOwner, toUserId, liveId, dialog, context));
        new XPopup.Builder(context).navigationBarColor(-16777216).asCustom(dialog).show();
    }

    //设置连麦角色
    public void requestLinkRole(LifecycleOwner lifecycleOwner, String toUserId, int role) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", toUserId);
        // style is always 1 here, unlike setLinkSettings where the caller picks it.
        params.put("style", 1);
        params.put("role", role);
        ApiClient.request(lifecycleOwner, 72, "requestParam", params,
                LiveLinkResponse.class, new ResponseCallback<LiveLinkResponse>() {
                    @Override
                    public void onSuccess(LiveLinkResponse result) {
                        if (result.getResponseBean() != null) {
                            // A bean goes to onLinkMicSuccess, the same view path requestLinkMic
                            // uses when no queue is returned.
                            mvpView.onLinkMicSuccess(result.getResponseBean());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    //直播结束
    public void endLive(String liveId, String anchorUserId, int outType, boolean voiceClose) {
        // Cancels any pending "endLive" request first. outType is always sent; the live and anchor
        // ids are sent only when non-empty.
        ApiClient.requestCancel("endLive");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("outType", outType);
        if (!StringUtils.isEmpty(liveId)) {
            params.put("liveId", liveId);
        }

        if (!StringUtils.isEmpty(anchorUserId)) {
            params.put("anchorUserId", anchorUserId);
        }
        ApiClient.request("endLive", 2, "liveReq", params,
                LiveOverResponse.class, new ResponseCallback<LiveOverResponse>() {
                    @Override
                    public void onFailure(int resultCode, String result) {
                        // A failure ends the link state in the view and shows a toast. A server
                        // failure only asks the view to show its end-live error.
                        mvpView.onLinkEnd();
                        ToastUtil.toastShortMessage(result);
                    }

                    @Override
                    public void onServerFailure(int resultCode, String result) {
                        super.onServerFailure(resultCode, result);
                        mvpView.showEndLiveError();
                    }

                    @Override
                    public void onSuccess(LiveOverResponse result) {
                        // voiceClose is not sent to the server; it is handed back to onLiveOver
                        // with the reply bean.
                        mvpView.onLiveOver(result.getResponseBean(), voiceClose);
                    }
                });
    }

    //直播间列表
    public void loadLiveRoomList(int curPage) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curPage", curPage);
        // Five rooms per page; curPage comes from the caller as is.
        params.put("pageSize", 5);
        ApiClient.request("getLiveRoomList", 3, "liveReq", params,
                LiveRoomResponse.class, new ResponseCallback<LiveRoomResponse>() {
                    @Override
                    public void onSuccess(LiveRoomResponse result) {
                        mvpView.showRoomInfo(result.getResponseBean());
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        mvpView.showMessage(result);
                    }
                });
    }

    /**
     * 分享回调
     *
     * @param anchorUserId 主播id
     * @param toIds        分享对象id集合（当shareType=1的时候有用）
     * @param familyId     家族id（当shareType为2的时候有用）
     * @param type         1、私信好友，2、我的家族
     */
    public void shareLiveRoom(String anchorUserId, List<Long> toIds, int familyId, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", anchorUserId);
        // shareType is sent only when positive. The recipient list goes with type 1 only when
        // non-empty, and familyId with type 2 only when positive. For example, type 1 with an
        // empty list sends just the anchor and the type.
        if (type > 0) {
            params.put("shareType", type);
        }
        //shareType=1 表示分享私信好友 shareType=2表示分享我的家族
        if (type == 1 && toIds != null && !toIds.isEmpty()) {
            params.put("toUserIdList", toIds);
        } else if (type == 2 && familyId > 0) {
            params.put("familyId", familyId);
        }
        ApiClient.request("liveShareSuccess", 25, "liveReq", params, LiveRoomResponse.class,
                new ResponseCallback<LiveRoomResponse>() {
                    @Override
                    public void onSuccess(LiveRoomResponse result) {
                        ToastUtil.toastShortMessage("分享成功");
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        mvpView.showMessage(result);
                    }
                });
    }

    public void showPopularityList(FragmentManager fragmentManager, String liveId, String anchorId) {
        PopularityListDialog dialog1 = new PopularityListDialog();
        // Stored so releaseDialogs can dismiss it. It shares its fragment tag with the anchor fans
        // panel.
        popularityListDialog = dialog1;
        dialog1.setRankType(anchorId);
        dialog1.setSubtitle(liveId);
        dialog1.setOnRankListener((anchorIdValue, liveIdValue, nickName, toUserId) ->
                onPopularityGroupClick(anchorIdValue, liveIdValue, nickName, toUserId));
        dialog1.show(fragmentManager, "AnchorFansGroupPanel");
    }

    public void showAnchorFansGroup(Activity activity, FragmentManager manager, String liveId, String anchorId, String followerNum) {
        // Only the fast double-click check guards this panel; an older instance is replaced in the
        // field, not dismissed.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        anchorFansGroupDialog = new LiveAnchorFansGroupDialog();
        anchorFansGroupDialog.setLiveId(liveId);
        anchorFansGroupDialog.setAnchorUserId(anchorId);
        anchorFansGroupDialog.setGroupTitle(followerNum);
        anchorFansGroupDialog.setUserCardListener((anchorIdValue, liveIdValue, nickName, toUserId) -> onAnchorFansGroupClick(activity, anchorIdValue, liveIdValue, nickName, toUserId));

        anchorFansGroupDialog.show(manager, "AnchorFansGroupPanel");
    }

    /**
     * A member tapped in the anchor's fans panel opens that user's default card.
     */
    private Unit onAnchorFansGroupClick(Activity activity, String anchorId, String liveId, String nickName, String toUserId) {
        showUserCardDefault(activity, toUserId, nickName, liveId, anchorId);
        return null;
    }

    /**
     * Uses the stored activity, not a parameter, so enterLiveRoom or registerListeners must have
     * run.
     */
    private Unit onPopularityGroupClick(String anchorId, String liveId, String nickName, String toUserId) {
        showLiveAlert(activity, toUserId, nickName, liveId, anchorId, false, false, true);
        return null;
    }

    /**
     * 直播间管理弹窗
     */
    public void showLiveRoomManager(FragmentManager fragmentManager, String anchorUserId, String liveId) {
        // A new manager dialog for the given anchor and live on each call.
        roomManagerDialog = new LiveRoomManagerDialog();
        roomManagerDialog.setAnchorUserId(anchorUserId);
        roomManagerDialog.setLiveId(liveId);
        roomManagerDialog.show(fragmentManager, "LiveRoomManager");
    }

    public void loadBgm(LifecycleOwner lifecycleOwner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Requests effect type 1; a non-null bean goes to onBgmList and failures are ignored.
        params.put("effectType", 1);
        ApiClient.request(lifecycleOwner, 29, "requestParam", params,
                BGMResponse.class, new ResponseCallback<BGMResponse>() {
                    @Override
                    public void onSuccess(BGMResponse result) {
                        if (result.getResponseBean() != null) {
                            mvpView.onBgmList(result.getResponseBean());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                    }
                });
    }

    public void loadBanner(int topDress) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The caller's topDress becomes the type field. The result uses the same showBanner path
        // as the entry banner.
        params.put("type", topDress);
        ApiClient.request("taskBanner", 93, "appBanner", params, BannerResponse.class, new ResponseCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse result) {
                if (result.getResponseBean() != null) {
                    mvpView.showBanner(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int resultCode, String result) {
            }
        });
    }

    public void loadBannerOnEntry(LifecycleOwner lifecycleOwner) {
        // No request fields, bound to the lifecycle owner; enterLiveRoom calls it on entry.
        ApiClient.request(lifecycleOwner, 58, "", null, BannerResponse.class, new ResponseCallback<BannerResponse>() {
            @Override
            public void onFailure(int resultCode, String result) {
            }

            @Override
            public void onSuccess(BannerResponse result) {
                if (result.getResponseBean() != null) {
                    mvpView.showBanner(result.getResponseBean());
                }
            }
        });
    }

    public void sendGift(Context context, GiftListBean bean, String toUserId, String anchorUserId, String liveId, int giftNumber, int startGiftNum, boolean isGiftCombo) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("giftId", bean.getId());
        params.put("liveId", liveId);
        params.put("giftNumber", giftNumber);
        // programId is the view's current combo sequence, so sends within one combo share it;
        // startGiftNum tells the server where this batch starts.
        params.put("programId", mvpView.getComboSeq());
        params.put("startGiftNum", startGiftNum);
        params.put("toUserId", toUserId);

        // context is cast to LifecycleOwner, so it must be an activity or fragment that implements
        // it.
        ApiClient.request((LifecycleOwner) context, 10, "sendIM", params,
                SendGiftResponse.class, new ResponseCallback<SendGiftResponse>() {
                    @Override
                    public void onSuccess(SendGiftResponse result) {
                        String giftUrl = result.getResponseBean().getEffectImgUrl();//礼物特效图
                        String staticImgUrl = result.getResponseBean().getStaticImgUrl();//静态图片
                        // Reply urls overwrite the bean only when non-empty, so the bean keeps its
                        // own images when the reply has none.
                        if (!TextUtils.isEmpty(giftUrl)) {
                            bean.setEffectImgUrl(giftUrl);
                        }
                        if (!TextUtils.isEmpty(staticImgUrl)) {
                            bean.setStaticImgUrl(staticImgUrl);
                        }
                        // Combo-capable gifts get specialEffects 0 and all others 1. The final
                        // false tells the view this was not a prop send.
                        bean.setSpecialEffects(result.getResponseBean().isEnableCombo() ? 0 : 1);
                        mvpView.onSendGiftSuccess(bean, toUserId, anchorUserId, giftNumber, result.getResponseBean().getDiamond(), isGiftCombo, false);

                        // A raw reply mentioning "joinNum" also carries fan-join data, which goes
                        // to showLevelUp as type 1.
                        if (result.getData().contains("joinNum")) {
                            mvpView.showLevelUp(result.getData(), 1);
                        }

                        if (result.getResponseBean().getPkPlayConfig() != null) {
                            mvpView.showPkPlayConfig(result.getResponseBean().getPkPlayConfig());
                        }
                        // Gifts of type 11 reload the gift resources, with the stored activity as
                        // lifecycle owner.
                        if (bean.getGiftType() == 11) {
                            loadGiftResource(activity, liveId, anchorUserId);
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        // Code 9 triggers the money-short handling. Codes 120210 to 120217
                        // inclusive show a tip dialog instead of a toast. Anything else goes to
                        // showWelcome and a toast.
                        if (resultCode == 9) {
                            mvpView.moneyNotEnough();
                            ToastUtil.toastShortMessage(result);
                        } else if (resultCode >= 120210 && resultCode <= 120217) {
                            DialogHelper.getInstance().showTipMessageDialog(context, result);
                        } else {
                            mvpView.showWelcome(result);
                            ToastUtil.toastShortMessage(result);
                        }
                    }
                });
    }

    public void sendGiftByModel(Context context, TUIGiftModel model, String anchorUserId, String liveId, int giftNumber, int startGiftNum, boolean isGiftCombo) {
        GiftListBean bean = new GiftListBean();
        // The model's id is parsed as an int; a non-numeric id throws NumberFormatException before
        // any request.
        bean.setId(Integer.parseInt(model.giftId));
        bean.setDiamond(model.diamond);
        bean.setTitle(model.giftName);
        bean.setStaticImgUrl(model.staticImgUrl);
        bean.setEffectImgUrl(model.effectImgUrl);
        bean.setEffectType(model.effectType);
        bean.setMd5Key(model.md5Key);
        // Props go through sendPropGift's request code and fields; ordinary gifts go through
        // sendGift. Both send to model.toUserId.
        if (model.isProp) {
            sendPropGift(context, bean, model.toUserId, anchorUserId, liveId, giftNumber, startGiftNum, isGiftCombo);
        } else {
            sendGift(context, bean, model.toUserId, anchorUserId, liveId, giftNumber, startGiftNum, isGiftCombo);
        }
    }

    public void loadGiftResource(LifecycleOwner lifecycleOwner, String liveId, String anchorUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Fixed query: not add-friend, gift type 5, show position 1, for the current user.
        // anchorId is sent only when known.
        params.put("isAddFriend", 0);
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("giftType", 5);
        if (!TextUtils.isEmpty(anchorUserId)) {
            params.put("anchorId", anchorUserId);
        }
        params.put("liveId", liveId);
        params.put("showPositions", 1);

        ApiClient.request(lifecycleOwner, 20, "gift", params,
                GiftResourceResponse.class, new ResponseCallback<GiftResourceResponse>() {
                    @Override
                    public void onSuccess(GiftResourceResponse result) {
                        // The whole response, not just its bean, goes to showGiftResource.
                        mvpView.showGiftResource(result);
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                    }
                });
    }

    public void showWishGiftDialog(Context context, String anchorUserId, String liveId, boolean isAnchor, int hatch) {
        // One wish dialog at a time; dismissWishGiftDialog is the matching close.
        if (wishGiftDialog != null && wishGiftDialog.isShow()) return;
        wishGiftDialog = new LiveWishGiftDialog(context);
        wishGiftDialog.setAnchor(isAnchor);
        wishGiftDialog.setAnchorUserid(anchorUserId);
        wishGiftDialog.setSettingType(hatch);
        wishGiftDialog.setCallBack(new LiveWishGiftDialog.Callback() {
            @Override
            public void onGiftSelected(@Nullable GiftListBean gift, int count) {
                // Gifts of 100 diamonds or more go through the confirm dialog first. Cheaper ones
                // are sent at once, one to the anchor. For example, 99 is sent directly and 100
                // asks first.
                if (gift.getDiamond() >= 100) { //100钻石的礼物需要二次确认
                    showGiftDialog(context, anchorUserId, liveId, gift);
                } else {
                    GiftListBean bean = new GiftListBean();
                    bean.setId(gift.getId());
                    bean.setDiamond(gift.getDiamond());
                    LiveRoomPresenter.this.sendGift(context, bean, anchorUserId, anchorUserId, liveId, 1, 0, false);
                }
            }

            @Override
            public void onDonorSelected(@NonNull String nickName, @NonNull String userId) {
                // On the anchor screen the donor opens as a PK-member card, with the anchor id
                // only while LiveConstants.isLiving. On other screens it opens the default card.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null && topActivity instanceof ShowLiveAnchorActivity) {
                    showPkUserCard(context, userId, nickName, liveId, LiveConstants.isLiving ? anchorUserId : "", true, false);
                } else {
                    showUserCardDefault(context, userId, nickName, liveId, anchorUserId);
                }
            }

            @Override
            public void onPublished(boolean isFinish) {
                // The dialog's publish result is passed to onMuteStateChanged.
                mvpView.onMuteStateChanged(isFinish);
            }

        });
        // Dragging is off, so the dialog only closes through its own controls.
        new XPopup.Builder(context)
                .nononNNN(Boolean.FALSE)
                .navigationBarColor(-16777216)
                .enableDrag(Boolean.FALSE)
                .asCustom(wishGiftDialog)
                .show();
    }

    public void dismissWishGiftDialog() {
        // release runs before dismiss; the field keeps its reference afterwards.
        if (wishGiftDialog != null && wishGiftDialog.isShow()) {
            wishGiftDialog.release();
            wishGiftDialog.dismiss();
        }
    }

    public void showGiftDialog(Context context, String anchorUserId, String liveId, GiftListBean gift) {
        // One confirm dialog at a time; a second gift tap while it is open is ignored.
        if (illustrateDialog != null && illustrateDialog.isShow()) {
            return;
        }
        illustrateDialog = new IllustrateDialog(context);
        ImageView imageView = new ImageView(context);
        // The content is built in code: a 90 dp gift image, a one-line caption, and two 110×40 dp
        // buttons with a 17 dp gap.
        LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(App.getContext(), 90), AutoSizeUtils.dp2px(App.getContext(), 90));
        imageLayout.topMargin = AutoSizeUtils.dp2px(App.getContext(), 6f);
        imageLayout.gravity = Gravity.CENTER_HORIZONTAL;
        ImageLoader.loadImage(context, imageView, gift.getStaticImgUrl());
        imageView.setLayoutParams(imageLayout);
        TextView textView = new TextView(context);
        textView.setText("送出1个" + gift.getTitle());
        textView.setTextColor(Color.parseColor("#A6000000"));
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayout.topMargin = AutoSizeUtils.dp2px(App.getContext(), 1f);
        textViewLayout.bottomMargin = AutoSizeUtils.dp2px(App.getContext(), 14f);
        textView.setLayoutParams(textViewLayout);

        TextView cancelBtn = new TextView(context);
        cancelBtn.setText("取消");
        cancelBtn.setTextColor(Color.parseColor("#B3000000"));
        cancelBtn.setTextSize(15);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setBackgroundResource(com.zy.gamapp.R.drawable.zentetec_bg_i_know_btn);
        LinearLayout.LayoutParams cancelBtnLayout = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(App.getContext(), 110), AutoSizeUtils.dp2px(App.getContext(), 40));
        cancelBtn.setLayoutParams(cancelBtnLayout);


        TextView btn = new TextView(context);
        btn.setText("赠送");
        btn.setTextColor(Color.parseColor("#FFFFFF"));
        btn.setTextSize(15);
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundResource(com.zentetec.map.R.drawable.zentetec_bg_sure_btn);
        LinearLayout.LayoutParams btnLayout = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(App.getContext(), 110), AutoSizeUtils.dp2px(App.getContext(), 40));
        btnLayout.leftMargin = AutoSizeUtils.dp2px(App.getContext(), 17f);
        btn.setLayoutParams(btnLayout);
        cancelBtn.setOnClickListener(v -> dismissIllustrateDialog(v));
        btn.setOnClickListener(v -> sendGiftFromIllustrate(gift, context, anchorUserId, liveId, v));

        illustrateDialog.setSize(31)
                .setFullWidth(true)
                .setTitle("赠送礼物提醒")
                .addContentView(imageView)
                .addMessageView(textView)
                .addButton(cancelBtn)
                .addButton(btn);
        // The back key and outside taps are disabled, so the dialog only closes through its two
        // buttons.
        new XPopup.Builder(context)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .navigationBarColor(-16777216)
                .asCustom(illustrateDialog)
                .show();
    }

    private void dismissIllustrateDialog(View v) {
        illustrateDialog.dismiss();
    }

    private void sendGiftFromIllustrate(GiftListBean gift, Context context, String anchorUserId, String liveId, View v) {
        // Only the id and diamond are copied; one gift goes to the anchor. The dialog closes
        // either way.
        if (gift != null) {
            GiftListBean bean = new GiftListBean();
            bean.setId(gift.getId());
            bean.setDiamond(gift.getDiamond());
            LiveRoomPresenter.this.sendGift(context, bean, anchorUserId, anchorUserId, liveId, 1, 0, false);
        }
        illustrateDialog.dismiss();
    }

    public void showLiveAlert(Context context, String toUserId, String nickName, String liveId,
                              String anchorId, boolean isPkMember, boolean isPkAnchor, boolean isRankLiver) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", toUserId);
        params.put("liveId", liveId);
        // context is cast to LifecycleOwner for the request, so callers must pass an activity that
        // implements it.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
        ApiClient.request(lifecycleOwner, 4, "liveReq", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // An empty reply opens no card; otherwise the raw data string is handed over and
                // parsed there.
                if (TextUtils.isEmpty(result.getData())) {
                    return;
                }
                showUserCardDialog(context, toUserId, nickName, liveId, anchorId, isPkMember, isPkAnchor, isRankLiver, result.getData());
            }

            @Override
            public void onFailure(int resultCode, String result) {
                ToastUtil.toastShortMessage(result);
            }
        });
    }

    public void showUserCardDefault(Context context, String toUserId, String nickName, String liveId, String anchorId) {
        // Plain card: not a PK member, not a PK anchor, not a ranking liver.
        showLiveAlert(context, toUserId, nickName, liveId, anchorId, false, false, false);
    }

    public void showLiveBanner(Context context, String toUserId, String nickName, String liveId,
                               String anchorId, boolean isPkMember) {
        // Card with only the PK-member flag taken from the caller.
        showLiveAlert(context, toUserId, nickName, liveId, anchorId, isPkMember, false, false);
    }

    public void showPkUserCard(Context context, String toUserId, String nickName, String liveId,
                               String anchorId, boolean isPkMember, boolean isPkAnchor) {
        // Card with both PK flags from the caller, not marked as a ranking liver.
        showLiveAlert(context, toUserId, nickName, liveId, anchorId, isPkMember, isPkAnchor, false);
    }

    public void showUserCardDialog(Context context, String toUserId, String nickName, String liveId, String anchorId,
                                   boolean isPkMember, boolean isPkAnchor, boolean isRankLiver, String data) {
        JSONObject liveRoom = JsonUtils.getJSONObject(data, "liveRoom", null);
        if (liveRoom != null) {
            // A hidden ("mystery") user's card is refused unless that user is the anchor. This
            // check runs before the showing guard, so the toast can appear while another card is
            // open.
            boolean hideMyself = liveRoom.optBoolean("hideMyself", false);
            if (hideMyself && !toUserId.equals(anchorId)) {
                ToastUtils.showShort("无法查看神秘人身份信息！");
                return;
            }
        }

        if (userCardDialog != null && userCardDialog.isShow()) return;

        userCardDialog = new LiveUserCardDialog(context);
        userCardDialog.setToUserId(toUserId);
        userCardDialog.setNickName(nickName);
        // Reads the view's live room info, which must be loaded before any card opens.
        userCardDialog.setAnchorName(mvpView.getLiveRoomInfo().getAnchorName());
        userCardDialog.setLiveId(liveId);
        userCardDialog.setAnchorId(anchorId);
        userCardDialog.setPKMember(isPkMember);
        userCardDialog.setPKAnchor(isPkAnchor);
        userCardDialog.setRankLiver(isRankLiver);
        userCardDialog.setData(data);

        // Opening one's own card flags it as self.
        if (toUserId.equals(UserInfo.getInstance().getUserId())) {
            userCardDialog.setSelf(true);
        }

        userCardDialog.setOnMenuClickListener(new LiveUserCardDialog.OnMenuClickListener() {
            @Override
            public void onChatClick(String userId, String nickName) {
                onCardChatAction();
                ChatActivity.start(context, 1, userId, nickName);
            }

            @Override
            public void onMoreClick(String userId, int role, boolean isSignAnchor, boolean isRankLive, boolean isPkLive) {
                showMoreMenu(context, userId, anchorId, liveId, role, isSignAnchor, isRankLive, isPkLive);
            }

            @Override
            public void onFansGroupClick(int enterLiveType, boolean isAnchor, String followerNum, String fansName) {
                // context must be a BaseActivity here. Nothing happens once it is finishing.
                BaseActivity activity1 = (BaseActivity) context;
                if (activity1 != null && !activity1.isFinishing()) {
                    // Branches: the anchor gets the anchor fans panel, entry type 2 gets the join
                    // or light dialog, and others get the audience panel, with follow state true
                    // only for entry type 1.
                    if (isAnchor) {
                        showAnchorFansGroup(activity1, activity1.getSupportFragmentManager(), liveId, anchorId, followerNum);
                    } else if (enterLiveType == 2) {
                        // Builds "粉丝等级 Lv.<level>  陪伴天数 <days>天" and colours the "Lv.<level>" and
                        // "<days>天" parts #F64383 at size 14, using the view's live room info.
                        SpannableStringBuilder spanStr = ColorTextUtils.setSignalSpanClick(String.format("粉丝等级 Lv.%s  陪伴天数 %s天", mvpView.getLiveRoomInfo().getFansLevel(), mvpView.getLiveRoomInfo().getFansJoinDays()), "#F64383", 14, null, new String[]{"Lv." + mvpView.getLiveRoomInfo().getFansLevel(), mvpView.getLiveRoomInfo().getFansJoinDays() + "天"});
                        showJoinFansGroupDialog(activity1, mvpView.getLiveRoomInfo().getFansStatus(), mvpView.getLiveRoomInfo().getAnchorId(), liveId, null, spanStr, mvpView.getLiveRoomInfo().getAnchorAvatar());
                    } else {
                        showAudienceFansGroup(activity1, activity1.getSupportFragmentManager(), liveId, anchorId, followerNum, fansName, enterLiveType == 1);
                    }
                }

            }

            @Override
            public void onFollowClick(boolean isFollow) {
                // The card's user is followed as the anchor, with true → 1 and false → 2.
                followAnchor(toUserId, liveId, isFollow ? 1 : 2);
            }

            @Override
            public void onAtClick(String avatarUrl, String nickName) {
                // All "@" characters are removed before the mention is built; null or empty names
                // pass through unchanged.
                String atContent = !StringUtils.isEmpty(nickName) ? nickName.replace("@", "") : nickName;
                mvpView.aiteTaMessage(avatarUrl, atContent);
            }
        });
        userCardDialog.setOnGiftClickListener(new LiveUserCardDialog.OnGiftClickListener() {
            @Override
            public void onInviteGift(String logoStr, String userId, String liveId) {
                mvpView.onLinkAnchorInfo(logoStr, userId, liveId);
            }
        });

        new XPopup.Builder(context)
                .navigationBarColor(-16777216)
                .enableDrag(Boolean.FALSE)
                .asCustom(userCardDialog)
                .show();
    }

    public void showMoreMenu(Context context, String userId, String anchorId, String liveId, int role, boolean isSignAnchor, boolean isRankLive, boolean isPkLive) {
        if (bottomPopup != null && bottomPopup.isShow()) return;
        bottomPopup = new BaseBottomPopup(context);
        bottomPopup.setClickPosition(-1);
        // Menu items come from the view for the given role and live flags. Clicks below are
        // matched by label text, so the labels must equal the view's strings exactly.
        List<String> items = mvpView.getMenuItems(role, isSignAnchor, isRankLive, isPkLive);
        bottomPopup.setList(items);
        bottomPopup.setBottomPopupItemClickListener(new BaseBottomPopup.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reports made in the room carry the live id. Reporting the anchor uses the live
                // message type; anyone else uses the public type.
                if (items.get(position).equals("举报")) {
                    //直播间内的举报需传直播Id
                    if (userId.equals(anchorId)) {
                        context.startActivity(ReportActivity.createIntent(context, userId, ReportActivity.sourceCodeD, liveId, ReportActivity.messageTypeLive));
                    } else {
                        context.startActivity(ReportActivity.createIntent(context, userId, ReportActivity.sourceCodeD, liveId, ReportActivity.messageTypePublic));
                    }
                } else if (items.get(position).equals("拉黑")) {
                    showBlacklistDialog(context, liveId, userId);
                } else if (items.get(position).equals("取消拉黑")) {
                    removeBlacklist(userId);
                } else if (items.get(position).equals("禁言")) {
                    showBanTalkAlert(context, userId, anchorId);
                } else if (items.get(position).equals("取消禁言")) {
                    setUserBanTalk(userId, anchorId, 2);
                } else if (items.get(position).equals("设为房管")) {
                    setRoomManager(context, userId, anchorId, liveId, 1);
                } else if (items.get(position).equals("撤销房管")) {
                    setRoomManager(context, userId, anchorId, liveId, 2);
                }
            }
        });

        new XPopup.Builder(context)
                .navigationBarColor(-16777216)
                .enableDrag(Boolean.FALSE)
                .asCustom(bottomPopup)
                .show();
    }

    public void showLinkUserDialog(Context context, LifecycleOwner lifecycleOwner, LinkUserResponse result, boolean link, String liveId) {
        LinkUserDialog dialog = new LinkUserDialog(context);
        dialog.setData(result);
        dialog.setLink(link);
        dialog.setClickCallBack(new LinkUserStateObserver(this, lifecycleOwner));
        dialog.setLinkClickCallBack(new LinkUserListener() {
            @Override
            public void onSelected(int micOnlyFans, int micOnlyInvite, int micViewDisable) {
                // viewMicOpen 0 is left out of the request, so changing these options does not
                // reopen linking; style is 1.
                setLinkSettings(lifecycleOwner, 0, liveId, 1, micOnlyFans, micOnlyInvite, micViewDisable);
            }

            @Override
            public void onUserChanged(boolean opened, @org.jetbrains.annotations.NotNull LinkUser linkUser) {
                // cameraState 0 sends the mic state only and takes setLinkUserMic's mic feedback
                // path.
                setLinkUserMic(lifecycleOwner, liveId, linkUser.getMicId(), linkUser.getUserId(), linkUser.getMicState(), 0);
            }
        });
        new XPopup.Builder(context).navigationBarColor(-16777216).asCustom(dialog).show();
    }

    public void setLinkSettings(LifecycleOwner lifecycleOwner, int viewMicOpen, String liveId, int style, int micOnlyFans, int micOnlyInvite, int micViewDisable) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("liveId", liveId);
        // viewMicOpen is sent only when non-zero; the three options and style are always sent.
        if (viewMicOpen != 0) {
            params.put("viewMicOpen", viewMicOpen);
        }
        params.put("micOnlyFans", micOnlyFans);
        params.put("micOnlyInvite", micOnlyInvite);
        params.put("micViewDisable", micViewDisable);
        params.put("style", style);
        ApiClient.request(lifecycleOwner, 70, "requestParam", params,
                LiveLinkResponse.class, new ResponseCallback<LiveLinkResponse>() {
                    @Override
                    public void onSuccess(LiveLinkResponse result) {
                        // Opening linking (viewMicOpen 1) stores a per-user flag, so
                        // showLinkMicPanel afterwards skips the style picker and lists link users.
                        if (viewMicOpen == 1) {
                            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_open_live_link", true);
                            ToastUtil.toastShortMessage("连麦已开启");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    //连麦样式选择
    public void showLinkMicPanel(Context context, LifecycleOwner lifecycleOwner, String liveId) {
        // Once linking has been opened, the panel goes straight to the link user list; before
        // that, the style picker comes first.
        if (SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_open_live_link", false)) {
            loadLinkUserList(lifecycleOwner, liveId);
            return;
        }
        LinkStyleSelectDialog dialog = new LinkStyleSelectDialog(context);
        // A picked style reaches onLinkStyleSelected through dispatchLinkStyleSelected; that opens
        // linking with fans-only set.
        dialog.setClickCallBack(new ActionObserver(this, lifecycleOwner, liveId));
        new XPopup.Builder(context).navigationBarColor(-16777216).asCustom(dialog).show();
    }

    public void shareLiveToUsers(String anchorUserId, List<Long> toIds, int familyId, int type, int msgType) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", anchorUserId);
        // Same rules as shareLiveRoom, plus fansShare when msgType is positive. That also switches
        // the success toast to the invitation text.
        if (type > 0) {
            params.put("shareType", type);
        }
        if (msgType > 0) {
            params.put("fansShare", msgType);
        }
        //shareType=1 表示分享私信好友 shareType=2表示分享我的家族
        if (type == 1 && toIds != null && !toIds.isEmpty()) {
            params.put("toUserIdList", toIds);
        } else if (type == 2 && familyId > 0) {
            params.put("familyId", familyId);
        }
        ApiClient.request("liveShareSuccess", 25, "liveReq", params, LiveRoomResponse.class,
                new ResponseCallback<LiveRoomResponse>() {
                    @Override
                    public void onSuccess(LiveRoomResponse result) {
                        if (msgType > 0) {
                            ToastUtil.toastShortMessage("已发送邀请");
                        } else {
                            ToastUtil.toastShortMessage("分享成功");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        mvpView.showMessage(result);
                    }
                });
    }

    public void showShareLiveDialog(Context context, String liveId, String nickName, String avatarUrl, boolean shareMsg) {
        // One share dialog at a time.
        if (shareLiveDialog != null && shareLiveDialog.isShowing()) return;
        shareLiveDialog = new ShareLiveDialog(context);
        shareLiveDialog.setShareSummary("分享直播间，大家一起玩~");
        shareLiveDialog.setShowFriendList(true);
        shareLiveDialog.setShareTitle(nickName);
        shareLiveDialog.setShareLink(liveId);
        // Five share targets, each with its icon, label and the key the dialog reports on
        // selection.
        shareLiveDialog.addMenu(com.zy.gamapp.R.mipmap.zentetec_ic_share_friend, "私信好友", "friend_item");
        shareLiveDialog.addMenu(com.zy.gamapp.R.mipmap.zentetec_ic_share_family, "我的家族", "family_item");
        shareLiveDialog.addMenu(com.zy.gamapp.R.mipmap.zentetec_ic_share_wechat, "微信", "wechat_item");
        shareLiveDialog.addMenu(com.zy.gamapp.R.mipmap.zentetec_ic_share_space, "朋友圈", "wechat_moments_item");
        shareLiveDialog.addMenu(com.zy.gamapp.R.mipmap.zentetec_ic_share_link, "复制链接", "link_item");
        // Only the shareMsg path adds the sub-description shown to the sharing anchor; the other
        // texts are set the same way on both paths.
        if (shareMsg) {
            shareLiveDialog.setShareSubDesc("主播分享到其他应用，可能会因离开而黑屏哦~");
            shareLiveDialog.setWechatTitle(String.format("%s的直播间", nickName));
            shareLiveDialog.setShareSubtitle(String.format("这个直播也太有意思了~还等什么呢，快来围观！", nickName, AppUtils.getAppName()));
            shareLiveDialog.setShareUrl(String.format("这个直播也太有意思了~还等什么呢，快来围观！", nickName, AppUtils.getAppName()));
            shareLiveDialog.setShareDesc(String.format("这个直播也太有意思了~还等什么呢，快来围观！", nickName, AppUtils.getAppName()));
        } else {
            shareLiveDialog.setWechatTitle(String.format("%s的直播间", nickName));
            shareLiveDialog.setShareSubtitle(String.format("这个直播也太有意思了~还等什么呢，快来围观！", nickName, AppUtils.getAppName()));
            shareLiveDialog.setShareUrl(String.format("这个直播也太有意思了~还等什么呢，快来围观！", nickName, AppUtils.getAppName()));
            shareLiveDialog.setShareDesc(String.format("这个直播也太有意思了~还等什么呢，快来围观！", nickName, AppUtils.getAppName()));
        }
        // The dialog shows only after Glide has loaded the avatar as a bitmap. If the load fails,
        // the SimpleTarget's default failure callback does nothing and no dialog appears.
        Glide.with(context).asBitmap().load(avatarUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareLiveDialog.setShareBitmap(resource);
                shareLiveDialog.show();
            }
        });
    }


    public void sendPropGift(Context context, GiftListBean bean, String toUserId, String anchorUserId, String liveId, int giftNumber, int startGiftNum, boolean isGiftCombo) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("giftId", bean.getId());
        params.put("liveId", liveId);
        params.put("giftNumber", giftNumber);
        // Props go to request code 24 with showPosition "2" as a string, unlike sendGift.
        params.put("showPosition", "2");
        params.put("programId", mvpView.getComboSeq());
        params.put("startGiftNum", startGiftNum);
        params.put("toUserId", toUserId);

        ApiClient.request((LifecycleOwner) context, 24, "sendIM", params,
                SendGiftResponse.class, new ResponseCallback<SendGiftResponse>() {
                    @Override
                    public void onSuccess(SendGiftResponse result) {
                        String giftUrl = result.getResponseBean().getEffectImgUrl();
                        if (!TextUtils.isEmpty(giftUrl)) {
                            bean.setEffectImgUrl(giftUrl);
                        }
                        // Same joinNum handling as sendGift. The final true tells the view this
                        // was a prop send. The static image is not updated here.
                        if (result.getData().contains("joinNum")) {
                            mvpView.showLevelUp(result.getData(), 1);
                        }
                        bean.setSpecialEffects(result.getResponseBean().isEnableCombo() ? 0 : 1);
                        mvpView.onSendGiftSuccess(bean, toUserId, anchorUserId, giftNumber, result.getResponseBean().getDiamond(), isGiftCombo, true);
                        if (result.getResponseBean().getPkPlayConfig() != null) {
                            mvpView.showPkPlayConfig(result.getResponseBean().getPkPlayConfig());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        // Code 9 triggers the money-short handling; any other failure goes to
                        // showWelcome. Both show a toast.
                        if (resultCode == 9) {
                            mvpView.moneyNotEnough();
                            ToastUtil.toastShortMessage(result);
                        } else {
                            mvpView.showWelcome(result);
                            ToastUtil.toastShortMessage(result);
                        }
                    }
                });
    }

    public void sendGiftToLinkUser(Context context, GiftListBean bean, String toUserId, String liveId, int curCount) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("giftId", bean.getId());
        params.put("liveId", liveId);
        // Always one gift at show position "2", sent with request code 57. Success is silent.
        params.put("giftNumber", 1);
        params.put("showPosition", "2");

        ApiClient.request((LifecycleOwner) context, 57, "sendIM", params,
                SendGiftResponse.class, new ResponseCallback<SendGiftResponse>() {
                    @Override
                    public void onSuccess(SendGiftResponse result) {
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    public void uploadCoverImage(int authType, String content) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends the auth type with its content. Only a failure is shown to the user.
        params.put("authType", authType);
        params.put("content", content);
        ApiClient.request("uploadCoverImage", 26, "requestParam", params, BaseResponse.class,
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                    }
                });
    }

    //清理弹窗引用，已添加的弹窗同时关闭
    public void releaseDialogs() {
        // Resetting to 0 makes the next reportWatchLive restart the clock instead of counting time
        // spent outside the room.
        lastReportTime = 0L;
        // These popup references are only dropped, not dismissed. The guard fields then read null,
        // so the next show call builds new instances.
        bottomPopup = null;
        userCardDialog = null;
        roomManagerDialog = null;
        followAnchorDialog = null;
        banTalkPopup = null;
        blacklistPopup = null;
        wishGiftDialog = null;
        dailyWishXpopup = null;
        joinFansGroupDialog = null;
        // Fragment panels are dismissed only when still added; a panel that is not added keeps its
        // reference.
        if (audienceFansGroupDialog != null && audienceFansGroupDialog.isAdded()) {
            audienceFansGroupDialog.dismiss();
            audienceFansGroupDialog = null;
        }
        if (anchorFansGroupDialog != null && anchorFansGroupDialog.isAdded()) {
            anchorFansGroupDialog.dismiss();
            anchorFansGroupDialog = null;
        }
        if (popularityListDialog != null && popularityListDialog.isAdded()) {
            popularityListDialog.dismiss();
            popularityListDialog = null;
        }
    }

    public void resetLinkMediaStatus() {
        // Stored under the IM login's user id: camera off, mic on, anchor mic off.
        SPUtils.getInstance(TUILogin.getUserId()).put("sp_live_link_camera_status", false);
        SPUtils.getInstance(TUILogin.getUserId()).put("sp_live_link_mic_status", true);
        SPUtils.getInstance(TUILogin.getUserId()).put("sp_live_link_mic_anchor_status", false);
    }

    public void sendLiveTips(ITUIBarragePresenter presenter, ITUIBarrageDisplayView view) {
        // Two tip messages are shown in this order, both sent from the current user's id.
        presenter.sendLiveTipMessage(view, UserInfo.getInstance().getUserId(),
                "\u5e73\u53f0\u516c\u544a\uff1a\u6b22\u8fce\u6765\u5230\u76f4\u64ad\u95f4\uff01\u5e73\u53f0\u4e25\u7981\u672a\u6210\u5e74\u5f00\u64ad\u6216\u8005\u6253\u8d4f\u793c\u7269\uff0c\u4e25\u7981\u51fa\u73b0\u8fdd\u6cd5\u8fdd\u89c4\u3001\u4f4e\u4fd7\u8272\u60c5\u3001\u5438\u70df\u9157\u9152\u7b49\u5185\u5bb9\uff0c\u7981\u6b62\u4e70\u5356\u793c\u7269\uff0c\u8d4c\u535a\u7b49\u884c\u4e3a\uff0c\u82e5\u53d1\u73b0\u8fdd\u89c4\u8bf7\u4e3e\u62a5\uff0c\u8bf7\u6ce8\u610f\u8d22\u4ea7\u5b89\u5168\uff0c\u8c28\u9632\u7f51\u7edc\u8bc8\u9a97\u3002");
        presenter.sendLiveTipMessage(view, UserInfo.getInstance().getUserId(),
                "\u6bcf\u65e5\u793c\u7269\u6253\u8d4f\u524d3\u540d\uff0c\u53ef\u5165\u5ea7\u8d35\u5bbe\u5e2d\u3002");
    }

    public void sendLiveMessage(TUIBarrageModel model, String anchorUserId, String liveId, boolean isAnchor,
                                TUIBarrageCallBack.ActionCallback callback) {
        // Cancels any pending "sendLiveMessage" request first. model.extInfo must be non-null,
        // since the mention fields are read from it.
        ApiClient.requestCancel("sendLiveMessage");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("content", model.message);
        params.put("liveId", liveId);
        if (!StringUtils.isEmpty(anchorUserId)) {
            params.put("anchorUserId", anchorUserId);
        }
        if (!StringUtils.isEmpty(model.extInfo.get("atUserValue"))) {
            params.put("atUserValue", model.extInfo.get("atUserValue"));
        }
        if (!StringUtils.isEmpty(model.extInfo.get("atUserId"))) {
            params.put("atUserId", model.extInfo.get("atUserId"));
        }
        ApiClient.request("sendLiveMessage", 9, "requestParam", params, LiveSendMsgResponse.class,
                new ResponseCallback<LiveSendMsgResponse>() {
                    @Override
                    public void onSuccess(LiveSendMsgResponse result) {
                        // Only an anchor's message gets the anchor level. The other fields fill
                        // the sender's badges from the reply and from the current user ext.
                        if (isAnchor) {
                            model.extInfo.put("anchorValue", result.getResponseBean().getAnchorLevel());
                        }
                        model.extInfo.put("richValue", result.getResponseBean().getRichLevel());
                        model.extInfo.put("role", result.getResponseBean().getRole());
                        model.extInfo.put("guard", result.getResponseBean().getWishRuler());
                        model.extInfo.put("fansLevel", result.getResponseBean().getFansLevel());
                        model.extInfo.put("fansName", result.getResponseBean().getFansName());
                        model.extInfo.put("fansStatus", result.getResponseBean().getFansStatus());
                        model.extInfo.put("fansStyle", result.getResponseBean().getFansStyle());
                        // The noble card level and hidden flag are stored as strings, from the
                        // current user rather than the reply.
                        model.extInfo.put("cardNobleLevel", "" + AppRuntimeKt.getCurrentUserExt().getMaxCardLevel());
                        model.extInfo.put("hideMyself", "" + AppRuntimeKt.getCurrentUserExt().getHideMyself());
                        model.htmlContent = result.getResponseBean().getHtmlContent();
                        model.dress = result.getResponseBean().getDecorateResources();
                        // The filled model returns to the barrage with code 0. A failure shows a
                        // toast and the callback is not called.
                        callback.onCallback(0, model);
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    /**
     * Reached through dispatchLinkMicRequest; it sends the link request directly.
     */
    private void onLinkMicRequest(LifecycleOwner lifecycleOwner, String toUserId, String liveId) {
        requestLinkMic(lifecycleOwner, toUserId, liveId);
    }

    /**
     * Reached through dispatchLinkApplyCancel; it withdraws the application by the user's micId.
     */
    private void onLinkApplyCancel(LifecycleOwner lifecycleOwner, LinkUser linkUser) {
        cancelLinkApply(lifecycleOwner, linkUser.getMicId());
    }

    private void onLinkStyleSelected(LifecycleOwner lifecycleOwner, String liveId, Integer style) {
        // Opens linking with the chosen style: fans-only 1, invite-only 0, view-disable 0.
        setLinkSettings(lifecycleOwner, 1, liveId, style, 1, 0, 0);
    }

    /**
     * Reached through dispatchManagerConfirm from the manager alert's confirm button.
     */
    private void onManagerConfirm() {
        mvpView.openRoomManagerPage();
    }

    // 以下静态方法供连麦及弹窗回调类调用
    public static void dispatchOtherLinkUser(LiveRoomPresenter presenter, LifecycleOwner lifecycleOwner, LinkUser linkUser) {
        presenter.onOtherLinkUserClick(lifecycleOwner, linkUser);
    }

    public static void dispatchLinkApplyCancel(LiveRoomPresenter presenter, LifecycleOwner lifecycleOwner, LinkUser linkUser) {
        presenter.onLinkApplyCancel(lifecycleOwner, linkUser);
    }

    public static void dispatchManagerConfirm(LiveRoomPresenter presenter) {
        presenter.onManagerConfirm();
    }

    public static void dispatchLinkMicRequest(LiveRoomPresenter presenter, LifecycleOwner lifecycleOwner, String toUserId, String liveId) {
        presenter.onLinkMicRequest(lifecycleOwner, toUserId, liveId);
    }

    public static void dispatchLinkStyleSelected(LiveRoomPresenter presenter, LifecycleOwner lifecycleOwner, String liveId, Integer style) {
        presenter.onLinkStyleSelected(lifecycleOwner, liveId, style);
    }

    public static void dispatchLinkMicCancel(LiveRoomPresenter presenter, LifecycleOwner lifecycleOwner, String micId, String toUserId) {
        presenter.handleLinkMicCancel(lifecycleOwner, micId, toUserId);
    }

    /**
     * Takes a request key and does nothing.
     */
    public void emptyHook(String requestKey) {
    }

    /**
     * Overrides the base error hook with an empty body, so exceptions passed here are dropped.
     */
    @Override
    public void handleApiError(Exception e) {
    }
}
