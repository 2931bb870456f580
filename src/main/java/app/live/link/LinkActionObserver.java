package app.live.link;

import callback.DialogCallback;
import callback.DialogCallbackUtil;

import androidx.lifecycle.LifecycleOwner;

/**
 * The link action dialog's adapter: its close (hang up) result is cast to String and passed to the
 * presenter's link cancel with the mic id captured at construction.
 */
public final class LinkActionObserver
implements DialogCallback {
    public final LiveRoomPresenter controller;
    public final LifecycleOwner lifecycleOwner;
    public final String micId;

    @Override
    public void confirm() {
        DialogCallbackUtil.defaultConfirm(this);
    }

    @Override
    public void cancel() {
        DialogCallbackUtil.defaultCancel(this);
    }

    public LinkActionObserver(LiveRoomPresenter liveRoomPresenter, LifecycleOwner lifecycleOwner, String string2) {
        this.controller = liveRoomPresenter;
        this.lifecycleOwner = lifecycleOwner;
        this.micId = string2;
    }

    @Override
    public final void onResult(Object object) {
        // A result that is not a String throws ClassCastException. A null result passes the cast.
        LiveRoomPresenter.dispatchLinkMicCancel(this.controller, this.lifecycleOwner, this.micId, (String)object);
    }
}
