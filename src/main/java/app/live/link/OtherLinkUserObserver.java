package app.live.link;

import callback.DialogCallback;
import callback.DialogCallbackUtil;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.ui.live.bean.LinkUser;

/**
 * Dialog adapter for the LinkUser chosen in the other link users' dialog. Unlike the room-bound
 * adapters, it keeps no room id.
 */
public final class OtherLinkUserObserver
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

    public OtherLinkUserObserver(LiveRoomPresenter liveRoomPresenter, LifecycleOwner lifecycleOwner) {
        this.controller = liveRoomPresenter;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onResult(Object object) {
        // The result must be a LinkUser or null, otherwise the cast throws ClassCastException.
        LiveRoomPresenter.dispatchOtherLinkUser(this.controller, this.lifecycleOwner, (LinkUser)object);
    }
}
