/*
 * View contract that a presenter drives for the live room screen, extending BaseView. Most methods
 * are void callbacks that push results such as room info, gifts, link and PK events into the UI. A
 * few getters (getPendingComboId, getComboSeq, getLiveRoomInfo, getMenuItems, needShowBarrage) let
 * the presenter read view state back.
 */
package app.live.view;

import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.BGMResponse;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.ui.live.bean.LinkUserResponse;
import com.zy.gamapp.ui.live.bean.LiveInfoResponse;
import com.zy.gamapp.ui.live.bean.LiveLevelUpResponse;
import com.zy.gamapp.ui.live.bean.LiveLinkResponse;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.ui.live.bean.LivePkHistoryResponse;
import com.zy.gamapp.ui.live.bean.LivePkSettingResponse;
import com.zy.gamapp.ui.live.bean.UserLiveRoomInfo;

import java.util.List;
import java.util.Map;

public interface LiveRoomView extends BaseView {
   void onPkEnd();

   /**
    * Takes the code before the message, the opposite of onFollowStatusResult, which takes the user
    * id before the status.
    */
   void onEnterRoomFailed(int code, String message);

   void onFollowStatusResult(String userId, int status);

   void onBgmList(BGMResponse response);

   void onLinkMicSuccess(LiveLinkResponse response);

   void scheduleLiveStatusCheck(String liveId);

   /**
    * count and balance are both int, so swapping them still compiles. Keep the argument order.
    */
   void onSendGiftSuccess(GiftListBean gift, String receiverId, String receiverName, int count, int balance, boolean combo, boolean free);

   void onGiftSent();

   void showGiftResource(GiftResourceResponse response);

   void showNotice(String notice);

   /**
    * All three parameters are String, so the compiler cannot catch a swapped user id, nickname or
    * avatar.
    */
   void onLinkAnchorInfo(String userId, String nickname, String avatar);

   void onMuteStateChanged(boolean enabled);

   void onPkSetting(LivePkSettingResponse response);

   void showRoomInfo(LiveRoomResponse response);

   /**
    * The refresh flag comes before the response.
    */
   void onPkHistory(boolean refresh, LivePkHistoryResponse response);

   /**
    * The anchor flag follows the response.
    */
   void onLiveOver(LiveOverResponse response, boolean anchor);

   void aiteTaMessage(String userId, String nickname);

   void moneyNotEnough();

   void onLinkTimeout();

   void showPkPlayConfig(PkGroupAttributeBean.LivePKPlayConfig config);

   void showRechargeOffer(RechargeResponse response);

   void showLiveInfo(LiveInfoResponse response);

   /**
    * Returns a boxed Integer, so an implementation may return null; unboxing a null result throws
    * NullPointerException.
    */
   Integer getPendingComboId();

   void onOnlineCountChanged(int count);

   void showLevelUp(String message, int level);

   void showWelcome(String name);

   /**
    * userId and micId are both String; keep their order.
    */
   void onLinkStateChanged(boolean accepted, String userId, String micId);

   void onAnchorOffline();

   void onWishGifts(LiveWishGiftResponse response);

   void showBanner(BannerResponse response);

   void onCustomMessage(String message, ExtInfo extInfo, boolean self);

   void onLevelUpList(String message, List<LiveLevelUpResponse.LiveLevelUpBean> levels);

   void onBannerResponse(BannerResponse response);

   /**
    * Takes two booleans in the order camera on, then muted.
    */
   void onLinkCameraStateChanged(boolean cameraOn, boolean muted);

   /**
    * Takes one int and three booleans; the anchor, admin and linked flags are matched by position
    * only.
    */
   List<String> getMenuItems(int type, boolean anchor, boolean admin, boolean linked);

   void onLinkEnd();

   void onLinkMicStateChanged(boolean muted);

   int getComboSeq();

   void onPkMatchCancelled();

   UserLiveRoomInfo getLiveRoomInfo();

   void showLinkUser(LinkUserResponse response);

   /**
    * The followed and blocked flags share a type. Argument order is not checked by the compiler.
    */
   void updatePkUserFollow(boolean followed, boolean blocked, String userId);

   boolean needShowBarrage();

   /**
    * The boolean show flag comes last, after the extras map and the user id.
    */
   void showExtraInfo(Map<String, String> extras, String userId, boolean show);

   /**
    * The no-argument callbacks from here to the end carry no data, so the method called is all an
    * implementation receives.
    */
   void onLinkStop();
   void showPkThankDuration(int duration);
   void resetLinkRequest();
   void showEndLiveError();
   void showPkSettingError();
   void showPkHistoryEmpty();
   void openRoomManagerPage();
}
