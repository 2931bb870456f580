/*
 * Handles the camera permission result for LinkingActionObserver.linkCamera, reading the room,
 * dialog and presenter through the stored handler. When permission is granted and the real-name
 * flag is set, it sends the link request; without the flag it only shows a notice popup. Permanent
 * denial shows the permission dialog with a label built from the denied list.
 */
package app.live.link;

import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.utils.AppUtils;
import com.zy.gamapp.utils.PermissionUtils;

import java.util.List;

public class CameraPermissionCallback implements PermissionUtils.PermissionCallback {
    /**
     * Comes from linkCamera; true sends camera flag 1, false sends 2.
     */
    public final boolean cameraOn;
    public final LinkingActionObserver handler;

    @Override
    public void onExplainResult(List<String> list) {
    }

    @Override
    public void onForwardToSettings(List<String> list) {
        // Starts as one space, and the camera label is appended once for each CAMERA entry in the
        // list.
        String string2 = " ";
        for (String string3 : list) {
            if (!string3.equals("android.permission.CAMERA")) continue;
            string2 = string2 + "\u76f8\u673a";
        }
        DialogHelper.getInstance().showPermissionDialog(this.handler.context, string2);
    }

    @Override
    public void onRequestSuccess() {
        if (AppUtils.hasRealNameFlag()) {
            // State 2 marks the camera path, where linkMic sets 1; for example, an open dialog mic
            // with cameraOn false sends mic 1 and camera 2.
            this.handler.presenter.linkRequestState = 2;
            this.handler.presenter.setLinkUserMic(this.handler.lifecycleOwner, this.handler.roomId, this.handler.extra, UserInfo.getInstance().getUserId(), this.handler.dialog.getOpenMic() ? 1 : 2, !this.cameraOn ? 2 : 1);
            return;
        }
        BaseXpopup baseXpopup = new BaseXpopup(this.handler.context);
        baseXpopup.setContent("\u6839\u636e\u56fd\u5bb6\u7684\u76f8\u5173\u6cd5\u5f8b\u6cd5\u5f8b\uff0c\u8fde\u7ebf\u5f00\u542f\u89c6\u9891\u5fc5\u987b\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1\u5ba1\u6838");
        baseXpopup.setTitle("\u63d0\u793a");
        baseXpopup.setCancelText("\u53d6\u6d88");
        baseXpopup.setConfirmText("\u77e5\u9053\u4e86");
        new XPopup.Builder(this.handler.context).navigationBarColor(-0x1000000).asCustom(baseXpopup).show();
    }

    @Override
    public void onRequestFail() {
    }

    public CameraPermissionCallback(LinkingActionObserver linkingClickHandler, boolean bl) {
        this.handler = linkingClickHandler;
        this.cameraOn = bl;
    }
}
