/*
 * Bridges a dialog callback to a VoicePartyInfoDialog: onOk and cancel defer to
 * DialogCallbackUtil's shared handling, while onResult passes the result object to the dialog's
 * static room-name input handler.
 */
package com.zy.gamapp.ui.voiceroom.dialog;

import callback.DialogCallbackUtil;
import callback.DialogCallback;

final public class RoomNameInputCallback implements DialogCallback {
    public final VoicePartyInfoDialog dialog;

    @Override
    public void onOk() {
        DialogCallbackUtil.onOk(this);
    }

    @Override
    public void cancel() {
        DialogCallbackUtil.cancel(this);
    }

    @Override
    public final void onResult(Object obj) {
        VoicePartyInfoDialog.invokeRoomNameInput(dialog, obj);
    }

    public RoomNameInputCallback(VoicePartyInfoDialog voicePartyInfoDialog) {
        this.dialog = voicePartyInfoDialog;
    }
}
