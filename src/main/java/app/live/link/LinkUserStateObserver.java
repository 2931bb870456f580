package app.live.link;

import callback.DialogCallback;
import callback.DialogCallbackUtil;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.ui.live.bean.LinkUser;

/**
 * Same shape as OtherLinkUserObserver, but it routes the LinkUser chosen in the link user dialog
 * to the presenter's cancel of that user's link application.
 */
public final class LinkUserStateObserver
implements DialogCallback {
    public final LiveRoomPresenter controller;
    public final LifecycleOwner lifecycleOwner;

    @Override
    public void confirm() {
        DialogCallbackUtil.defaultConfirm(this);
    }

    @Override
    public void cancel() {
        DialogCallbackUtil.defaultCancel(this);
    }

    public LinkUserStateObserver(LiveRoomPresenter liveRoomPresenter, LifecycleOwner lifecycleOwner) {
        this.controller = liveRoomPresenter;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onResult(Object object) {
        // A result of another type throws ClassCastException. A null result is passed on as is.
        LiveRoomPresenter.dispatchLinkApplyCancel(this.controller, this.lifecycleOwner, (LinkUser)object);
    }
}
