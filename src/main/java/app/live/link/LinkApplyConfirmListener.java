package app.live.link;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupHelper;

/**
 * The confirm popup of a link application ("是否向主播申请连线"): confirming sends the application
 * for the user and room given at construction. Cancel is left to the shared helper.
 */
public final class LinkApplyConfirmListener
implements BaseXpopup.OnBtnClickListener {
    public final LiveRoomPresenter controller;
    public final LifecycleOwner lifecycleOwner;
    public final String toUserId;
    public final String liveId;

    @Override
    public void cancel() {
        PopupHelper.handleCancel(this);
    }

    public LinkApplyConfirmListener(LiveRoomPresenter liveRoomPresenter, LifecycleOwner lifecycleOwner, String string, String string2) {
        this.controller = liveRoomPresenter;
        this.lifecycleOwner = lifecycleOwner;
        this.toUserId = string;
        this.liveId = string2;
    }

    @Override
    public final void onConfirm() {
        // The two strings keep constructor order: the first is the user asked, the second the room.
        LiveRoomPresenter.dispatchLinkMicRequest(this.controller, this.lifecycleOwner, this.toUserId, this.liveId);
    }
}
