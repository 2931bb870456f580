/*
 * Each default method maps one presenter.MomentView callback onto one of the five abstract
 * methods, so an implementer writes only those.
 */
package mvp;

import com.zy.gamapp.model.responseBean.VideoDetailsResponse;

/** The single video page's moment callbacks (VideoDetailsActivity), under its own names. */
public interface MomentView extends presenter.MomentView {
    void onDetailsLoaded(VideoDetailsResponse body);

    void notifyLikeEvent(String movementId);

    void clearBlackList();

    void onLikeStateError(int state);

    void onCloseRequested();

    @Override
    default void onVideoDetailsLoaded(VideoDetailsResponse videoDetailsResponse) {
        onDetailsLoaded(videoDetailsResponse);
    }

    @Override
    default void onFollowSuccess(String msg) {
        // The follow message is dropped; notifyLikeEvent gets null as the moment id.
        notifyLikeEvent(null);
    }

    @Override
    default void onBlackListRemoved() {
        clearBlackList();
    }

    @Override
    default void onLikeResult(int code) {
        // The like result code is passed on as the state.
        onLikeStateError(code);
    }

    @Override
    default void dismissPopup() {
        onCloseRequested();
    }
}
