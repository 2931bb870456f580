/*
 * Enters the room again with the captured room info; EngineErrorHandler passes it to login to run
 * next.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo

internal class EnterRoomRetry(
    private val fragment: BaseRoomLiveFragment,
    private val voiceRoomInfo: VoiceRoomInfo
) : () -> Unit {
    override fun invoke() {
        fragment.enterRoom(voiceRoomInfo)
    }
}
