/*
 * Receives the link dialog's mic and camera choices and turns them into presenter link requests
 * for the room and extra value fixed at construction. A mic choice is sent at once. A camera
 * choice first goes through a permission request, and CameraPermissionCallback sends the request
 * on success using this object's fields.
 */
package app.live.link;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.dialogs.LinkActionDialog;
import com.zy.gamapp.dialogs.LinkingClickCallBack;
import com.zy.gamapp.utils.PermissionUtils;

public class LinkingActionObserver implements LinkingClickCallBack {
    public final LiveRoomPresenter presenter;
    public final LifecycleOwner lifecycleOwner;
    public final String roomId;
    public final String extra;
    public final LinkActionDialog dialog;
    public final Context context;

    @Override
    public void onCancel() {
    }

    @Override
    public void linkMic(boolean bl) {
        // State 1 marks the mic path; the camera flag is read from the dialog, 1 if open, else 2.
        this.presenter.linkRequestState = 1;
        this.presenter.setLinkUserMic(this.lifecycleOwner, this.roomId, this.extra, UserInfo.getInstance().getUserId(), bl ? 1 : 2, this.dialog.getOpenCamera() ? 1 : 2);
    }

    @Override
    public void linkCamera(boolean bl) {
        // The context must be a FragmentActivity or this cast throws ClassCastException.
        PermissionUtils.requestPermissions((FragmentActivity)this.context, new CameraPermissionCallback(this, bl), PermissionUtils.CAMERA_PERMISSIONS);
    }

    public LinkingActionObserver(LiveRoomPresenter liveRoomPresenter, LifecycleOwner lifecycleOwner, String string2, String string3, LinkActionDialog linkActionDialog, Context context) {
        this.presenter = liveRoomPresenter;
        this.lifecycleOwner = lifecycleOwner;
        this.roomId = string2;
        this.extra = string3;
        this.dialog = linkActionDialog;
        this.context = context;
    }
}
