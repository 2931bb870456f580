/*
 * Turns the current user's audio back on in the fragment's voice room through three room calls.
 * Only after those calls does it mark the microphone as enabled in the shared media state.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zentetec.trtc.talk.room.system.AppStore

internal class EnableMicrophoneAction(
    private val fragment: BaseRoomLiveFragment
) : () -> Unit {
    override fun invoke() {
        fragment.voiceRoomManager.voiceRoom.muteRemoteAudioStream(AppStore.userId, false)
        // No callback is passed to either of these calls.
        fragment.voiceRoomManager.voiceRoom.openLocalMicrophone(null)
        fragment.voiceRoomManager.voiceRoom.unmuteLocalAudio(null)
        fragment.voiceRoomManager.mediaState.isMicrophoneAudio.value = true
    }
}
