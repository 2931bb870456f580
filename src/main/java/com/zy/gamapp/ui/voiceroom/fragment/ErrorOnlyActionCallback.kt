/*
 * Room action callback that ignores success and hands any failure to the localized error reporter.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.localized.ErrorLocalized

internal class ErrorOnlyActionCallback : RoomDefine.ActionCallback {
    override fun onSuccess() {
        // No-op
    }

    override fun onError(error: CommonDefine.Error?, message: String?) {
        // A null message is passed on as an empty string.
        ErrorLocalized.onError(error, message ?: "")
    }
}
