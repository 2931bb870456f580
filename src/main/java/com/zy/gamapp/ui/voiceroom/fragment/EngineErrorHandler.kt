/*
 * Handles a room engine error by retrying login once, and on any later error shows it and closes
 * the screen.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo

internal class EngineErrorHandler(
    private val fragment: BaseRoomLiveFragment,
    private val error: CommonDefine.Error,
    private val message: String?,
    private val voiceRoomInfo: VoiceRoomInfo
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before login starts, so only the first error retries; if login and
        // entry fail again, this branch is skipped and the activity finishes.
        if (fragment.isFirstLoginRoomEngine) {
            fragment.isFirstLoginRoomEngine = false
            fragment.roomEnvironmentDelegate.login(
                EnterRoomRetry(fragment, voiceRoomInfo)
            )
        } else {
            // A null message is passed as an empty string.
            ErrorLocalized.onError(error, message ?: "")
            fragment.requireActivity().finish()
        }
    }
}
