/*
 * Base voice room that plugs into the IM SDK: construction registers signaling, group,
 * simple-message and advanced-message listeners, and destroy removes them, so destroy must run
 * before an instance is dropped or its callbacks keep firing. Group custom messages and matching
 * one-to-one custom messages are decoded to strings and forwarded to the room manager's
 * methodStreamChannel, keyed by a group or room id. A signaling invitation naming the current user
 * with requestAction 1 mutes local audio, broadcasts in-process, updates media state and accepts;
 * requestUserMuteMic sends that invitation. exitRoom needs the id stored by setRoomId and answers
 * on the main thread.
 */
package com.zentetec.trtc.talk.room.api.impl

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.zentetec.trtc.talk.room.api.IVoiceRoom
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.bean.Request
import com.zentetec.trtc.talk.room.common.RoomDefine.ActionCallback
import com.zentetec.trtc.talk.room.common.RoomDefine.RoomInfo
import com.zentetec.trtc.talk.room.ktx.toJson
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.system.AppStore
import com.zentetec.trtc.talk.room.vm.RoomRepo
import com.zy.gamlib.base.BaseApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

abstract class BaseVoiceRoom : IVoiceRoom {

    /**
     * Used by the signaling and REST-data logs; TAG serves the other logs.
     */
    private val LOGTAG = "BaseVoiceRoom"

    /**
     * Only assigned, via bindRoomInfo; nothing in this class reads it.
     */
    var roomInfo: RoomInfo? = null

    /**
     * getRoomId guards this lateinit, but the advanced-message and REST listeners read it
     * directly, so setRoomId must run before such events arrive or the read throws.
     */
    private lateinit var roomId: String

    /**
     * Compared with the current room id when REST custom data arrives.
     */
    val gloalVoiceRoomGroupId = "voiceParty"

    val TAG = "BaseVoiceRoom"

    /**
     * When null, the safe calls below silently drop forwarded messages and media-state updates.
     */
    var voiceRoomManager: VoiceRoomManager? = null

    private var v2TIMSignalingListener = object : V2TIMSignalingListener() {
        // Fires for invitations to any user; null invitees or data end it early, and only
        // invitations listing AppStore.userId are handled.
        override fun onReceiveNewInvitation(inviteID: String?, inviter: String?, groupID: String?, inviteeList: MutableList<String>?, data: String?) {
            super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data)
            if (inviteeList == null) {
                return
            } else if (data == null) {
                return
            }
            if (inviteeList.contains(AppStore.userId)) {
                // Malformed JSON becomes null here, so such an invitation is neither acted on nor
                // accepted.
                val request = runCatching { Gson().fromJson(data, Request::class.java) }.getOrNull() ?: return
                // 1: request to mute the microphone
                if (request.requestAction == 1) {
                    // Local broadcast, so only receivers inside this process see it.
                    val intent = Intent("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_CLOSAE_MIC")
                    LocalBroadcastManager.getInstance(BaseApplication.context).sendBroadcast(intent)

                    Logger.d(LOGTAG, "onReceiveNewInvitation: requestAction is REQUEST_ACTION_INVITE_MUTE_MIC")
                    // Audio is silenced before the accept call, so a failed accept is only logged
                    // and the microphone stays off.
                    muteRemoteAudioStream(AppStore.userId, true)
                    muteLocalAudio()
                    closeLocalMicrophone()
                    // Skipped if the manager, mediaState or isMicrophoneAudio is null.
                    voiceRoomManager?.mediaState?.isMicrophoneAudio?.value = false
                    // Accepts with empty data; the outcome is only logged.
                    V2TIMManager.getSignalingManager().accept(inviteID, "", object : V2TIMCallback {
                        override fun onSuccess() {
                            Logger.d(LOGTAG, "onReceiveNewInvitation: accept success")
                        }

                        override fun onError(code: Int, desc: String?) {
                            Logger.e(LOGTAG, "onReceiveNewInvitation: accept error, code:$code, desc:$desc")
                        }

                    })
                }
            }
        }

    }

    private val v2TIMSimpleMsgListener = object : V2TIMSimpleMsgListener() {

        override fun onRecvGroupTextMessage(msgID: String?, groupID: String?, info: V2TIMGroupMemberInfo?, text: String?) {
            super.onRecvGroupTextMessage(msgID, groupID, info, text)
            Logger.info(TAG, "onRecvGroupTextMessage,this:${this@BaseVoiceRoom},groupID:$groupID,currentRoomId:${getRoomId()}")

        }

        // Null data becomes an empty string; bytes are decoded as UTF-8 and forwarded under the
        // message's own group id.
        override fun onRecvGroupCustomMessage(msgID: String?, groupID: String, sender: V2TIMGroupMemberInfo, customData: ByteArray?) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
            Logger.info(TAG, "onRecvGroupCustomMessage:groupID:$groupID,customData:${String(customData ?: ByteArray(0))}")
            voiceRoomManager?.methodStreamChannel?.invoke(groupID, String(customData ?: ByteArray(0)))

        }
    }

    val v2TIMAdvancedMsgListener: V2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {

        override fun onRecvNewMessage(msg: V2TIMMessage) {
            super.onRecvNewMessage(msg)
            // Only senders with this exact userID pass; everything else is ignored.
            if (msg.userID != "-10") {
                return
            }
            Logger.info(TAG, "msg.elemType:${msg.elemType},onRecvNewMessage:${msg.userID},${String(msg.customElem?.data ?: ByteArray(0))}")

            // Forwarded under the current room id, not an id taken from the message.
            voiceRoomManager?.methodStreamChannel?.invoke(roomId, String(msg.customElem?.data ?: ByteArray(0)))

        }
    }

    private val v2TImGroupListener = object : V2TIMGroupListener() {
        override fun onGroupAttributeChanged(groupID: String?, groupAttributes: MutableMap<String, String>?) {
            super.onGroupAttributeChanged(groupID, groupAttributes)

        }

        override fun onReceiveRESTCustomData(groupID: String, customData: ByteArray) {
            super.onReceiveRESTCustomData(groupID, customData)
            Logger.info(LOGTAG, "onReceiveRESTCustomData,this:${this@BaseVoiceRoom},groupID:$groupID,currentRoomId:$roomId + onReceiveRESTCustomData:${String(customData)}")
            if (groupID == gloalVoiceRoomGroupId || groupID == roomId) {

            }
        }
    }

    private val roomRepo = RoomRepo()

    /**
     * Each instance registers its own listener objects, so two live rooms would both react to one
     * mute invitation.
     */
    init {
        V2TIMManager.getSignalingManager().addSignalingListener(v2TIMSignalingListener)
        V2TIMManager.getInstance().addGroupListener(v2TImGroupListener)
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener)


    }

    /**
     * Removes just the four listeners from init; it neither exits the room nor clears roomId.
     */
    override fun destroy() {
        V2TIMManager.getSignalingManager().removeSignalingListener(v2TIMSignalingListener)
        V2TIMManager.getInstance().removeGroupListener(v2TImGroupListener)
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener)
    }

    /**
     * A blank id fails synchronously on the caller's thread; otherwise the request runs on IO and
     * callbacks switch to Main, with every emitted result calling onSuccess once.
     */
    override fun exitRoom(callback: ActionCallback?) {
        val roomId = getRoomId()
        if (roomId.isBlank()) {
            callback?.onError(null, "Room id is empty")
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            roomRepo.exitRoom(roomId).catch {
                withContext(Dispatchers.Main) { callback?.onError(null, it.message ?: "Unknown error") }
            }.collect {
                Logger.i(TAG, "exitRoom:${it.resultCode}")
                withContext(Dispatchers.Main) { callback?.onSuccess() }
            }
        }

    }

    override fun requestUserMuteMic(userId: String, isMute: Boolean, callback: ActionCallback?) {
        val request = Request()
        request.requestAction = 1
        request.userId = AppStore.userId
        // Invites with onlineUserOnly true and timeout 5; success means the invitation was sent,
        // not that the target muted.
        V2TIMManager.getSignalingManager().invite(userId, request.toJson(), true, V2TIMOfflinePushInfo(), 5, object : V2TIMCallback {
            override fun onSuccess() {
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onError(null, desc ?: "Unknown error")
            }

        })

    }

    /**
     * Returns "" until setRoomId has been called, which exitRoom rejects as blank.
     */
    fun getRoomId(): String {
        return if (this::roomId.isInitialized) this.roomId else ""
    }

    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    /**
     * Open so subclasses can add binding work; here it only stores the info.
     */
    open fun bindRoomInfo(roomInfo: RoomInfo) {
        this.roomInfo = roomInfo

    }
}
