package app.live.link;

import callback.DialogCallback;
import callback.DialogCallbackUtil;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adapts the link style dialog's result for the presenter. The result is cast to Integer and
 * passed on with the lifecycle owner and room id stored at construction.
 */
public final class ActionObserver
implements DialogCallback {
    public final LiveRoomPresenter controller;
    public final LifecycleOwner lifecycleOwner;
    public final String roomId;

    @Override
    public void confirm() {
        DialogCallbackUtil.defaultConfirm(this);
    }

    @Override
    public void cancel() {
        DialogCallbackUtil.defaultCancel(this);
    }

    public ActionObserver(LiveRoomPresenter liveRoomPresenter, LifecycleOwner lifecycleOwner, String string2) {
        this.controller = liveRoomPresenter;
        this.lifecycleOwner = lifecycleOwner;
        this.roomId = string2;
    }

    @Override
    public final void onResult(Object object) {
        // A result that is not an Integer throws ClassCastException here. A null result passes the
        // cast unchanged.
        LiveRoomPresenter.dispatchLinkStyleSelected(this.controller, this.lifecycleOwner, this.roomId, (Integer)object);
    }
}
