package app.live.link;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupHelper;

/**
 * The room-manager alert's listener: confirming ("去管理") only forwards to the presenter. It
 * carries no room state.
 */
public final class ManagerAlertListener
implements BaseXpopup.OnBtnClickListener {
    public final LiveRoomPresenter controller;

    @Override
    public void cancel() {
        PopupHelper.handleCancel(this);
    }

    public ManagerAlertListener(LiveRoomPresenter liveRoomPresenter) {
        this.controller = liveRoomPresenter;
    }

    @Override
    public final void onConfirm() {
        LiveRoomPresenter.dispatchManagerConfirm(this.controller);
    }
}
