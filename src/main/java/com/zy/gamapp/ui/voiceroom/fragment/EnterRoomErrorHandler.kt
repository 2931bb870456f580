/*
 * Reports a room entry failure through ErrorLocalized with the given message, then finishes the
 * hosting activity so the user leaves the room screen.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.localized.ErrorLocalized

internal class EnterRoomErrorHandler(
    private val error: CommonDefine.Error,
    private val fragment: BaseRoomLiveFragment
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        ErrorLocalized.onError(error, errorMessage)
        fragment.requireActivity().finish()
    }
}
