package com.zentetec.trtc.talk.room.api

import com.zentetec.trtc.talk.room.common.AudioQualityEnum
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.common.RoomDefine.ActionCallback

/** One voice room on the media engine: the local microphone, the remote audio, the seats and leaving. */
interface IVoiceRoom {
    fun destroy()

    fun exitRoom(callback: ActionCallback?)

    /** Leaves whatever room the engine is still in (a minimised party) before another is entered. */
    fun exitRoomBeforeEnterRoom(callback: ActionCallback)

    /** Asks [userId] (by signaling) to mute their microphone. */
    fun requestUserMuteMic(userId: String, isMute: Boolean, callback: ActionCallback?)

    fun muteRemoteAudioStream(userId: String, mute: Boolean)

    fun openLocalMicrophone(callback: ActionCallback?)

    fun openLocalMicrophone(quality: AudioQualityEnum, onSuccess: () -> Unit, onError: (CommonDefine.Error?, String?) -> Unit)

    fun closeLocalMicrophone()

    fun muteLocalAudio()

    fun unmuteLocalAudio(callback: ActionCallback?)

    /** Changes how the room's seats are taken (owner or host only). */
    fun updateRoomSeatModeByAdmin(mode: RoomDefine.SeatMode, callback: ActionCallback?)

    /** Takes seat [seatIndex] (-1: any free one), or applies for it; answers within [timeout] seconds. */
    fun takeSeat(seatIndex: Int, timeout: Int, callback: RoomDefine.RequestCallback): RoomDefine.Request?

    fun leaveSeat(callback: ActionCallback?)

    fun moveSeat(seatIndex: Int, callback: ActionCallback)

    fun lockSeatByAdmin(seatIndex: Int, params: RoomDefine.SeatLockParams, callback: ActionCallback)

    fun kickUserOffSeatByAdmin(seatIndex: Int, callback: ActionCallback)

    /** Invites [userId] onto seat [seatIndex] (-1: any free one). */
    fun takeUserOnSeatByAdmin(seatIndex: Int, userId: String, timeout: Int, callback: RoomDefine.RequestCallback): RoomDefine.Request?

    /** Answers a request meant for this user (an application or an invitation). */
    fun responseRemoteRequest(requestId: String, agree: Boolean, callback: ActionCallback?)

    fun cancelRequest(requestId: String, callback: ActionCallback?)
}
