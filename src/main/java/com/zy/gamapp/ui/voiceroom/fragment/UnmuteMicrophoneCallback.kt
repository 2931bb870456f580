/*
 * Callback for an unmute request that only logs the outcome under the fragment's TAG. Unlike the
 * start callback, it logs errors but does not pass them to the localized error reporter.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zy.gamlib.base.utils.LogUtil

internal class UnmuteMicrophoneCallback : RoomDefine.ActionCallback {
    override fun onError(error: CommonDefine.Error?, message: String?) {
        LogUtil.e(BaseRoomLiveFragment.TAG, "Response unmuteMicrophone onError: $message")
    }

    override fun onSuccess() {
        Logger.i(BaseRoomLiveFragment.TAG, "Response unmuteMicrophone onSuccess")
    }
}
