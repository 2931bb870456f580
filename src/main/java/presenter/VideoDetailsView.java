package presenter;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.UserVideoListBean;

/** View callbacks of the swiped user video cards (UserVideoDetailsActivity). */
public interface VideoDetailsView extends BaseView {
    /** A page of users with cover videos; isRefresh: it replaces the list. */
    void showVideoList(UserVideoListBean userVideoListBean, boolean isRefresh);

    /** The user's free video call coupons changed. */
    void onFreeNumChanged(int freeNum);

    /** Loading a page failed. */
    void loadMoreVideos();

    /** The user of the card at position is now followed. */
    void markLiked(int position);
}
