package app.live.link;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupHelper;

/**
 * Popup button listener that carries a room id and a tag into the presenter's confirm handler.
 * Cancel is left to the shared helper.
 */
public final class ConfirmCallback
implements BaseXpopup.OnBtnClickListener {
    public final LiveRoomPresenter controller;
    public final LifecycleOwner lifecycleOwner;
    public final String roomId;
    public final String tag;

    @Override
    public void cancel() {
        PopupHelper.handleCancel(this);
    }

    public ConfirmCallback(LiveRoomPresenter liveRoomPresenter, LifecycleOwner lifecycleOwner, String string, String string2) {
        this.controller = liveRoomPresenter;
        this.lifecycleOwner = lifecycleOwner;
        this.roomId = string;
        this.tag = string2;
    }

    @Override
    public final void onConfirm() {
        // The two strings keep constructor order: the first is the room id, the second is the tag.
        LiveRoomPresenter.popularityListDialog(this.controller, this.lifecycleOwner, this.roomId, this.tag);
    }
}
