package app.live.link;

import callback.DialogCallback;
import callback.DialogCallbackUtil;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.ui.live.bean.LinkUser;

/**
 * Dialog adapter for a LinkUser result. Unlike the room-bound adapters, it keeps no room id.
 */
public final class LinkUserObserver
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

    public LinkUserObserver(LiveRoomPresenter liveRoomPresenter, LifecycleOwner lifecycleOwner) {
        this.controller = liveRoomPresenter;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onResult(Object object) {
        // The result must be a LinkUser or null, otherwise the cast throws ClassCastException.
        LiveRoomPresenter.userCardDialog(this.controller, this.lifecycleOwner, (LinkUser)object);
    }
}
