package app.live.link;

import callback.DialogCallback;
import callback.DialogCallbackUtil;

import androidx.lifecycle.LifecycleOwner;

/**
 * Dialog adapter that casts the result to String and passes it to the presenter with the room id
 * captured at construction.
 */
public final class StringObserver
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

    public StringObserver(LiveRoomPresenter liveRoomPresenter, LifecycleOwner lifecycleOwner, String string2) {
        this.controller = liveRoomPresenter;
        this.lifecycleOwner = lifecycleOwner;
        this.roomId = string2;
    }

    @Override
    public final void onResult(Object object) {
        // A result that is not a String throws ClassCastException. A null result passes the cast.
        LiveRoomPresenter.roomManagerDialog(this.controller, this.lifecycleOwner, this.roomId, (String)object);
    }
}
