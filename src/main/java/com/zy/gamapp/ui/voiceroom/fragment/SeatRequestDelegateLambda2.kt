/*
 * Yields the bound fragment's voiceRoomManager, reading the property on each call instead of
 * capturing it when this supplier is constructed.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zentetec.trtc.talk.room.manager.VoiceRoomManager

internal class SeatRequestDelegateLambda2(private val fragment: BaseRoomLiveFragment) : () ->
        VoiceRoomManager {
    override fun invoke(): VoiceRoomManager = fragment.voiceRoomManager
}
