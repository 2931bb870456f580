/*
 * Adapts the room module's voice-room calls to the shared TUIRoomEngine, wrapping each module
 * callback in an engine callback and converting engine errors with toRoomError. Microphone open
 * and local mute are two flags that publish combines, so opening, closing, muting and unmuting
 * each resend setLocalAudio with the combined value. Seat and request calls pass straight through,
 * and the seat requests return the engine's request converted by toRoom. Both exit methods compare
 * the engine's entered room with this room's id, so the engine only leaves the room it is actually
 * in.
 */
package com.zentetec.trtc.talk.room.manager

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.api.impl.BaseVoiceRoom
import com.zentetec.trtc.talk.room.common.AudioQualityEnum
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.common.RoomDefine.ActionCallback
import com.zentetec.trtc.talk.room.common.toRoomError

/** An engine request as the room module names it. */
internal fun TUIRoomDefine.Request.toRoom() = RoomDefine.Request().also {
    it.requestId = requestId
    // valueOf by name needs RoomDefine.RequestAction to have a constant named like each engine
    // action, or it throws IllegalArgumentException.
    it.requestAction = RoomDefine.RequestAction.valueOf(requestAction.name)
    it.userId = userId
    it.userName = userName
    it.avatarUrl = avatarUrl
    it.timestamp = timestamp
}

/**
 * The room on the media engine. The microphone sends while it is open and not muted; the engine
 * keeps that as the user's audio state (there is no audio here). Remote users muted locally are
 * kept here.
 */
internal class EngineRoom(manager: VoiceRoomManager) : BaseVoiceRoom() {
    /**
     * A getter, so each use fetches the shared instance instead of keeping one.
     */
    private val engine get() = TUIRoomEngine.sharedInstance()
    private var microphoneOpen = false
    private var localMuted = false
    private val mutedRemote = HashSet<String>()

    init {
        voiceRoomManager = manager
    }

    /**
     * A null callback is allowed; the engine's result is then dropped.
     */
    private fun action(callback: ActionCallback?) = object : TUIRoomDefine.ActionCallback {
        override fun onSuccess() {
            callback?.onSuccess()
        }

        override fun onError(error: TUICommonDefine.Error, message: String) {
            callback?.onError(error.toRoomError(), message)
        }
    }

    private fun request(callback: RoomDefine.RequestCallback) = object : TUIRoomDefine.RequestCallback {
        override fun onAccepted(requestId: String, userId: String) = callback.onAccepted(requestId, userId)
        override fun onRejected(requestId: String, userId: String, message: String) = callback.onRejected(requestId, userId, message)
        override fun onCancelled(requestId: String, userId: String) = callback.onCancelled(requestId, userId)
        override fun onTimeout(requestId: String, userId: String) = callback.onTimeout(requestId, userId)
        override fun onError(requestId: String, userId: String, error: TUICommonDefine.Error, message: String) =
            callback.onError(requestId, userId, error.toRoomError(), message)
    }

    /**
     * Example: after openLocalMicrophone and then muteLocalAudio this sends true && !true, which
     * is false, so audio stops; unmuteLocalAudio then sends true again without reopening.
     */
    private fun publish(callback: ActionCallback?) = engine.setLocalAudio(microphoneOpen && !localMuted, action(callback))

    override fun muteRemoteAudioStream(userId: String, mute: Boolean) {
        // Only the set changes; this method sends nothing to the engine.
        if (mute) mutedRemote.add(userId) else mutedRemote.remove(userId)
        Logger.d(TAG, "muteRemoteAudioStream $userId $mute")
    }

    override fun openLocalMicrophone(callback: ActionCallback?) {
        // Without a room id the engine is not called and the callback gets ROOM_NOT_ENTERED with
        // an empty message.
        if (getRoomId().isBlank()) {
            callback?.onError(CommonDefine.Error.ROOM_NOT_ENTERED, "")
            return
        }
        microphoneOpen = true
        // Opening clears an earlier local mute, so a successful open always sends audio.
        localMuted = false
        publish(callback)
    }

    override fun openLocalMicrophone(quality: AudioQualityEnum, onSuccess: () -> Unit, onError: (CommonDefine.Error?, String?) -> Unit) =
        openLocalMicrophone(object : ActionCallback {
            override fun onSuccess() = onSuccess()
            override fun onError(error: CommonDefine.Error?, message: String?) = onError(error, message)
        })

    override fun closeLocalMicrophone() {
        // localMuted is left as it is; the next open clears it anyway.
        microphoneOpen = false
        publish(null)
    }

    override fun muteLocalAudio() {
        localMuted = true
        publish(null)
    }

    override fun unmuteLocalAudio(callback: ActionCallback?) {
        localMuted = false
        publish(callback)
    }

    /** Only the owner or the host on seat 0 may change how seats are taken. */
    override fun updateRoomSeatModeByAdmin(mode: RoomDefine.SeatMode, callback: ActionCallback?) {
        // With no manager the method returns without calling the callback.
        val manager = voiceRoomManager ?: return
        when {
            getRoomId().isBlank() -> callback?.onError(CommonDefine.Error.ROOM_NOT_ENTERED, "")
            !manager.roomManager.isOwner && !manager.roomManager.isHostOnZeroSeat ->
                callback?.onError(CommonDefine.Error.PERMISSION_DENIED, "")
            else -> engine.updateRoomSeatModeByAdmin(TUIRoomDefine.SeatMode.valueOf(mode.name), action(callback))
        }
    }

    override fun takeSeat(seatIndex: Int, timeout: Int, callback: RoomDefine.RequestCallback) =
        engine.takeSeat(seatIndex, timeout, request(callback)).toRoom()

    override fun leaveSeat(callback: ActionCallback?) = engine.leaveSeat(action(callback))

    override fun moveSeat(seatIndex: Int, callback: ActionCallback) = engine.moveToSeat(seatIndex, action(callback))

    override fun lockSeatByAdmin(seatIndex: Int, params: RoomDefine.SeatLockParams, callback: ActionCallback) =
        engine.lockSeatByAdmin(seatIndex, params.lockSeat, params.lockAudio, action(callback))

    override fun kickUserOffSeatByAdmin(seatIndex: Int, callback: ActionCallback) = engine.kickUserOffSeatByAdmin(seatIndex, action(callback))

    override fun takeUserOnSeatByAdmin(seatIndex: Int, userId: String, timeout: Int, callback: RoomDefine.RequestCallback) =
        engine.takeUserOnSeatByAdmin(seatIndex, userId, timeout, request(callback)).toRoom()

    override fun responseRemoteRequest(requestId: String, agree: Boolean, callback: ActionCallback?) =
        engine.responseRemoteRequest(requestId, agree, action(callback))

    override fun cancelRequest(requestId: String, callback: ActionCallback?) = engine.cancelRequest(requestId, action(callback))

    /** Another room the engine is still in (a minimised party) is left; this room itself is kept. */
    override fun exitRoomBeforeEnterRoom(callback: ActionCallback) {
        val entered = engine.enteredRoomId
        // Null means the engine is in no room; in that case and when it is already in this room,
        // success is reported with no engine call.
        if (entered == null || entered == getRoomId()) callback.onSuccess() else engine.exitRoom(action(callback))
    }

    /** Leaves this room (the server is told); the engine leaves it only while it is the one entered. */
    override fun exitRoom(callback: ActionCallback?) {
        // The base exit gets no callback, so the caller hears only from the engine exit or the
        // direct success below.
        super.exitRoom(null)
        microphoneOpen = false
        // localMuted is not reset here; the next openLocalMicrophone clears it.
        mutedRemote.clear()
        if (engine.enteredRoomId == getRoomId()) engine.exitRoom(action(callback)) else callback?.onSuccess()
    }
}
