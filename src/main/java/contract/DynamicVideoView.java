package contract;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;

import java.util.List;

import presenter.MomentView;

/** The moment video pages' callbacks (DynamicVideoDetailsActivity): the moment, the next pages. */
public interface DynamicVideoView extends MomentView {
    boolean isSupportLoadMore();

    void onLoadMore();

    void onDynamicsLoaded(CheckDynamicResponse checkDynamicResponse, boolean isFirstPage);

    void finishRefreshAndLoadMore(List<MomentData> obj);

    /** The author of the moment at position is followed now. */
    void markLiked(int position);

    void resetBlackList();

    void onFinishPage();

    @Override
    default void onLikeResult(int code) {
    }

    @Override
    default void onFollowSuccess(String msg) {
    }

    @Override
    default void onBlackListRemoved() {
        resetBlackList();
    }

    @Override
    default void moneyNotEnough() {
    }

    @Override
    default void dismissPopup() {
        onFinishPage();
    }
}
