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

/**
 * View contract for the live room screen. The presenter pushes results through these callbacks and
 * reads state back through the getters.
 */
public interface LiveRoomView extends BaseView {
   void showLoading();

   /**
    * Takes the code before the message, the opposite of showToast, which takes the message before
    * the type.
    */
   void showError(int code, String message);

   void showToast(String message, int type);

   void showBgmList(BGMResponse response);

   void showLinkInfo(LiveLinkResponse response);

   void showRoomTitle(String title);

   /**
    * count and comboCount are both int, so swapping them still compiles. Keep the argument order.
    */
   void showGiftSent(GiftListBean gift, String receiverId, String receiverName, int count, int comboCount, boolean combo, boolean free);

   void hideGiftPanel();

   void showGiftResource(GiftResourceResponse response);

   void showNotice(String notice);

   void showInvite(String userId, String nickname, String message);

   void setMicEnabled(boolean enabled);

   void showPkSetting(LivePkSettingResponse response);

   void showRoomInfo(LiveRoomResponse response);

   void showPkHistory(boolean refresh, LivePkHistoryResponse response);

   void showLiveOver(LiveOverResponse response, boolean anchor);

   void aiteTaMessage(String userId, String nickname);

   void moneyNotEnough();

   void dismissDialogs();

   void showPkPlayConfig(PkGroupAttributeBean.LivePKPlayConfig config);

   void showRecharge(RechargeResponse response);

   void showLiveInfo(LiveInfoResponse response);

   /**
    * Boxed return type: a caller that unboxes it gets NullPointerException if an implementation
    * returns null.
    */
   Integer getCurrentCount();

   void showViewerCount(int count);

   void showLevelUp(String message, int level);

   void showWelcome(String name);

   void showLinkRequest(boolean accepted, String userId, String message);

   void resetState();

   void showWishGift(LiveWishGiftResponse response);

   void showBanner(BannerResponse response);

   void showChatMessage(String message, ExtInfo extInfo, boolean self);

   void showLevelUpList(String message, List<LiveLevelUpResponse.LiveLevelUpBean> levels);

   void updateBanner(BannerResponse response);

   /**
    * Two booleans in a row, so the compiler cannot catch swapped arguments.
    */
   void setControlsVisible(boolean visible, boolean animate);

   /**
    * Builds menu entries from a type code and the viewer's role flags: anchor, admin and linked.
    */
   List<String> getMenuItems(int type, boolean anchor, boolean admin, boolean linked);

   void showLinkEnded();

   void setLinkActive(boolean active);

   int getLiveState();

   void refreshRoom();

   UserLiveRoomInfo getLiveRoomInfo();

   void showLinkUsers(LinkUserResponse response);

   /**
    * The open and self flags share a type. Argument order is not checked by the compiler.
    */
   void showMicState(boolean open, boolean self, String userId);

   void refreshView();

   void showExtraInfo(Map<String, String> extras, String userId, boolean show);
}
