/*
 * Callback for a microphone start request: a success is logged, and a failure is logged and also
 * passed to the localized error reporter.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zy.gamlib.base.utils.LogUtil

internal class StartMicrophoneCallback : RoomDefine.ActionCallback {
    override fun onError(error: CommonDefine.Error?, message: String?) {
        // Errors are logged through LogUtil and successes through Logger, both under the
        // fragment's TAG.
        LogUtil.e(BaseRoomLiveFragment.TAG, "Response startMicrophone onError: $message")
        // A null message is passed on as an empty string.
        ErrorLocalized.onError(error, message ?: "")
    }

    override fun onSuccess() {
        Logger.i(BaseRoomLiveFragment.TAG, "Response startMicrophone onSuccess")
    }
}
