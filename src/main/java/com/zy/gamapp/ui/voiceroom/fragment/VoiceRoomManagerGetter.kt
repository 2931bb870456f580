/*
 * Returns the fragment's voice room manager on each call, so callers get whatever instance the
 * fragment holds at that moment.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zentetec.trtc.talk.room.manager.VoiceRoomManager

internal class VoiceRoomManagerGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<VoiceRoomManager> {
    override fun invoke(): VoiceRoomManager {
        return fragment.voiceRoomManager
    }
}
