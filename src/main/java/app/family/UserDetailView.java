package app.family;

import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;

import presenter.MomentView;

/** The profile page's callbacks (NewUserDetailActivity): the user, the user's moments, follows. */
public interface UserDetailView extends MomentView {
    void onUserDetailLoaded(UserDetailResponse response);

    void onMomentsLoaded(CheckDynamicResponse response);

    /** The server took the remark name (empty: removed). */
    void onRemarkSubmitted(String remarkName);

    @Override
    default void likeDynamicSuccess() {
    }

    @Override
    default void unLikeDynamicSuccess() {
    }

    @Override
    default void onLikeResult(int code) {
    }

    @Override
    default void onVideoDetailsLoaded(VideoDetailsResponse videoDetailsResponse) {
    }

    @Override
    default void dismissPopup() {
    }
}
