package com.zentetec.trtc.talk.room.api

import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.common.RoomDefine.ActionCallback

/** One voice room on the media engine: the local microphone, the remote audio and leaving. */
interface IVoiceRoom {
    fun destroy()

    fun exitRoom(callback: ActionCallback?)

    /** Asks [userId] (by signaling) to mute their microphone. */
    fun requestUserMuteMic(userId: String, isMute: Boolean, callback: ActionCallback?)

    fun muteRemoteAudioStream(userId: String, mute: Boolean)

    fun openLocalMicrophone(callback: ActionCallback?)

    fun closeLocalMicrophone()

    fun muteLocalAudio()

    fun unmuteLocalAudio(callback: ActionCallback?)

    /** Changes how the room's seats are taken (owner or host only). */
    fun updateRoomSeatModeByAdmin(mode: RoomDefine.SeatMode, callback: ActionCallback?)
}
