package presenter;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;

/** View callbacks of a shown moment (PhotoDetailsPopup): its details, likes and follows. */
public interface MomentView extends BaseView {
    void likeDynamicSuccess();

    void unLikeDynamicSuccess();

    /** A like the server refused, with its code. */
    void onLikeResult(int code);

    void onFollowSuccess(String msg);

    void onBlackListRemoved();

    void onVideoDetailsLoaded(VideoDetailsResponse videoDetailsResponse);

    void moneyNotEnough();

    void dismissPopup();

    default void showKeyBoard() {
    }
}
