package presenter;

import android.util.ArrayMap;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.UserVideoListBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * The swiped user video cards: pages of users with cover videos and the user's free call coupons
 * (API 141, 20 a page), and following a card's user (API 18 userLike, likeType 1). Paging goes on
 * from the page the screen was opened at.
 */
public class VideoDetailsPresenter extends BasePresenter<VideoDetailsView> {
    private int currentPage = 1;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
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
                if (mvpView == null) return;
                if (data == null) data = new UserVideoListBean();
                mvpView.showVideoList(data, isRefresh);
                mvpView.onFreeNumChanged(data.getVideoCouponNum());
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView == null) return;
                mvpView.loadMoreVideos();
                mvpView.showMessage(message);
            }

            @Override
            public void onServerFailure(int code, String error) {
                if (mvpView == null) return;
                mvpView.loadMoreVideos();
                mvpView.networkError(code, error);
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
                if (mvpView != null && data != null) mvpView.onFreeNumChanged(data.getVideoCouponNum());
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /** Follows userId; the card at position is marked once the server accepts. */
    public void followUser(Object owner, String userId, final int position) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", userId);
        params.put("likeType", 1);
        ApiClient.request(owner, 18, "userLike", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) mvpView.markLiked(position);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
            }
        });
    }
}
