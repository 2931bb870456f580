package com.zentetec.trtc.talk.room.manager

import com.zentetec.trtc.talk.room.api.IVoiceRoom
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.api.impl.BaseVoiceRoom
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine.ActionCallback
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.state.MediaState
import com.zentetec.trtc.talk.room.state.RoomState
import com.zentetec.trtc.talk.room.state.SeatState
import com.zentetec.trtc.talk.room.state.UserState
import com.zentetec.trtc.talk.room.system.AppStore
import com.zy.gamlib.base.VoiceChatManager

/**
 * One party room the user is in, on the engine of [channel] (0 TRTC, 1 Zego): the room, its
 * state and the local media. Room messages of the IM group reach [methodStreamChannel] as
 * (group id, data).
 */
class VoiceRoomManager(val channel: Int) {
    val mediaState = MediaState()
    val roomState = RoomState()
    val seatState = SeatState()
    val userState = UserState().apply { selfInfo.userId = AppStore.userId }
    val roomManager = RoomManager(this)
    var methodStreamChannel: ((String, String) -> Unit)? = null

    val voiceRoom: IVoiceRoom = EngineRoom(this)

    fun setRoomId(roomId: String) {
        roomState.roomId = roomId
        (voiceRoom as BaseVoiceRoom).setRoomId(roomId)
        if (roomId.isBlank()) VoiceChatManager.leave(this) else VoiceChatManager.enter(this)
    }

    fun destroy() {
        VoiceChatManager.leave(this)
        methodStreamChannel = null
        voiceRoom.destroy()
    }

    /**
     * The room on the media engine. This host has no audio: the engine's state (microphone open,
     * local audio muted, remote users muted) is kept here and published to [mediaState].
     */
    private class EngineRoom(manager: VoiceRoomManager) : BaseVoiceRoom() {
        private var microphoneOpen = false
        private var localMuted = false
        private val mutedRemote = HashSet<String>()

        init {
            voiceRoomManager = manager
        }

        private fun publish() {
            voiceRoomManager?.mediaState?.isMicrophoneAudio?.postValue(microphoneOpen && !localMuted)
        }

        override fun muteRemoteAudioStream(userId: String, mute: Boolean) {
            if (mute) mutedRemote.add(userId) else mutedRemote.remove(userId)
            Logger.d(TAG, "muteRemoteAudioStream $userId $mute")
        }

        override fun openLocalMicrophone(callback: ActionCallback?) {
            if (getRoomId().isBlank()) {
                callback?.onError(CommonDefine.Error.ROOM_NOT_ENTERED, "")
                return
            }
            microphoneOpen = true
            publish()
            callback?.onSuccess()
        }

        override fun closeLocalMicrophone() {
            microphoneOpen = false
            publish()
        }

        override fun muteLocalAudio() {
            localMuted = true
            publish()
        }

        override fun unmuteLocalAudio(callback: ActionCallback?) {
            localMuted = false
            publish()
            callback?.onSuccess()
        }

        /** Only the owner or the host on seat 0 may change how seats are taken. */
        override fun updateRoomSeatModeByAdmin(mode: RoomDefine.SeatMode, callback: ActionCallback?) {
            val manager = voiceRoomManager ?: return
            when {
                getRoomId().isBlank() -> callback?.onError(CommonDefine.Error.ROOM_NOT_ENTERED, "")
                !manager.roomManager.isOwner && !manager.roomManager.isHostOnZeroSeat ->
                    callback?.onError(CommonDefine.Error.PERMISSION_DENIED, "")
                else -> {
                    Logger.i(TAG, "updateRoomSeatModeByAdmin $mode")
                    callback?.onSuccess()
                }
            }
        }

        override fun exitRoom(callback: ActionCallback?) {
            super.exitRoom(callback)
            microphoneOpen = false
            mutedRemote.clear()
            publish()
            callback?.onSuccess()
        }
    }
}
