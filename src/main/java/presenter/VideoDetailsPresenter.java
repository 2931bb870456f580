package presenter;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;

import androidx.core.util.Consumer;

import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.UserVideoListBean;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.base.view.DeleteDialog;

import contract.DynamicVideoView;

/**
 * The swiped user video cards (VideoDetailsView): pages of users with cover videos and the user's
 * free call coupons (API 141, 20 a page), and following a card's user (API 18 userLike, likeType
 * 1). Paging goes on from the page the screen was opened at.
 * A shown moment (MomentView): its details (userMoment 130), liking it (134, 135), that it was
 * seen (136), following or greeting its author, and taking the author off one's black list.
 */
public class VideoDetailsPresenter extends BasePresenter<BaseView> {
    private int currentPage = 1;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private VideoDetailsView cards() {
        return mvpView instanceof VideoDetailsView ? (VideoDetailsView) mvpView : null;
    }

    private MomentView moments() {
        return mvpView instanceof MomentView ? (MomentView) mvpView : null;
    }

    /** isRefresh: page 1 again, replacing the list; else the page after the current one. */
    public void loadVideoList(Object owner, final boolean isRefresh) {
        final int page = isRefresh ? 1 : currentPage + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        ApiClient.request(owner, 141, "", params, UserVideoListBean.class, new ResponseCallback<UserVideoListBean>() {
            @Override
            public void onSuccess(UserVideoListBean response) {
                UserVideoListBean data = response.getResponseBean();
                if (data != null && data.getUserBases() != null && !data.getUserBases().isEmpty()) {
                    currentPage = page;
                }
                if (cards() == null) return;
                if (data == null) data = new UserVideoListBean();
                cards().showVideoList(data, isRefresh);
                cards().onFreeNumChanged(data.getVideoCouponNum());
            }

            @Override
            public void onFailure(int code, String message) {
                if (cards() == null) return;
                cards().loadMoreVideos();
                cards().showMessage(message);
            }

            @Override
            public void onServerFailure(int code, String error) {
                if (cards() == null) return;
                cards().loadMoreVideos();
                cards().networkError(code, error);
            }
        });
    }

    /** The user's free video call coupons now (they go down with each call made on one). */
    public void checkCallStatus(Object owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", 1);
        ApiClient.request(owner, 141, "", params, UserVideoListBean.class, new ResponseCallback<UserVideoListBean>() {
            @Override
            public void onSuccess(UserVideoListBean response) {
                UserVideoListBean data = response.getResponseBean();
                if (cards() != null && data != null) cards().onFreeNumChanged(data.getVideoCouponNum());
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /** A call whose answer goes on to answer; a refusal is shown. */
    protected <T> void request(Object owner, int id, String key, ArrayMap<String, Object> params, Class<T> cls, Consumer<T> answer) {
        ApiClient.request(owner, id, key, params, cls, new ResponseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                answer.accept(data);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
            }
        });
    }

    private void follow(Object owner, String userId, Runnable done) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", userId);
        params.put("likeType", 1);
        request(owner, 18, "userLike", params, BaseResponse.class, result -> {
            if (mvpView != null) done.run();
        });
    }

    /** Follows userId; the card (or moment page) at position is marked once the server accepts. */
    public void followUser(Object owner, String userId, final int position) {
        follow(owner, userId, () -> {
            if (cards() != null) cards().markLiked(position);
            if (mvpView instanceof DynamicVideoView) ((DynamicVideoView) mvpView).markLiked(position);
        });
    }

    /** Follows the author of the shown moment. */
    public void followUser(Context context, String userId) {
        follow(context, userId, () -> moments().onFollowSuccess("关注成功"));
    }

    /** The moment as the server has it now, with whether its author is on one's black list. */
    public void loadVideoDetails(Object owner, String momentId, String userId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", momentId);
        params.put("momentUserId", userId);
        request(owner, 130, "userMoment", params, VideoDetailsResponse.class, data -> {
            if (moments() != null && data != null && data.getMomentObject() != null) moments().onVideoDetailsLoaded(data);
        });
    }

    /** Tells the server the moment was seen (opened, or its video played). */
    public void loadMoment(Object owner, MomentData moment) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("momentId", moment.getMomentId());
        ApiClient.request(owner, 136, "userMoment", params, BaseResponse.class, null);
    }

    public void likeDynamic(Context context, MomentData moment) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", moment.getMomentId());
        params.put("momentUserId", moment.getUserId());
        ApiClient.request(context, 134, "userMoment", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (moments() != null) moments().likeDynamicSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
                if (moments() != null) moments().onLikeResult(code);
            }
        });
    }

    public void unLikeDynamic(String momentId, String userId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", momentId);
        params.put("momentUserId", userId);
        request(this, 135, "userMoment", params, BaseResponse.class, data -> {
            if (moments() != null) moments().unLikeDynamicSuccess();
        });
    }

    /** A greeting to the author (type 1 to a man, 2 to a woman); too few diamonds: moneyNotEnough. */
    public void sayHello(Context context, String userId, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", userId);
        params.put("isSayHello", 1);
        params.put("type", type);
        ApiClient.request(context, 3, "sendIM", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ToastUtil.toastShortMessage("打招呼成功");
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 9 && moments() != null) {
                    moments().moneyNotEnough();
                } else {
                    ToastUtil.toastShortMessage(message);
                }
            }
        });
    }

    /** Asks whether to take userId off one's black list (userLike 19, likeType 4), and does. */
    public void showRemoveBlackListDialog(Context context, long userId) {
        DeleteDialog dialog = new DeleteDialog(context);
        dialog.setTitle("温馨提示");
        dialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        dialog.setCancelTxt("否");
        dialog.setSureTxt("是");
        dialog.setCallBack(() -> {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("userId", UserInfo.getInstance().getUserId());
            params.put("targetUserId", userId);
            params.put("likeType", 4);
            request(context, 19, "userLike", params, BaseResponse.class, data -> {
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(userId));
                if (moments() != null) moments().onBlackListRemoved();
            });
        });
        new XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }

    /** The one-to-one chat with userId, for the gift panel. */
    public ChatInfo getCurrentChatInfo(String userId) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(userId);
        chatInfo.setChatName("");
        return chatInfo;
    }
}
