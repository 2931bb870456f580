package app.live.link;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupHelper;

/**
 * Popup listener whose confirm only forwards to the presenter. It carries no room state.
 */
public final class SimpleConfirmCallback
implements BaseXpopup.OnBtnClickListener {
    public final LiveRoomPresenter controller;

    @Override
    public void cancel() {
        PopupHelper.handleCancel(this);
    }

    public SimpleConfirmCallback(LiveRoomPresenter liveRoomPresenter) {
        this.controller = liveRoomPresenter;
    }

    @Override
    public final void onConfirm() {
        LiveRoomPresenter.freeBulletCount(this.controller);
    }
}
