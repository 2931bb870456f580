/*
 * Builds the list of actions offered on one seated user in the party room and runs the chosen one
 * against the room. The caller must pass the manager, seat index, target and other values through
 * the setters before show(), because onViewCreated reads them once to build the rows, and the
 * manager is lateinit, so building the view without it throws. Each action calls the room or the
 * report screen and then dismisses the sheet.
 */
package com.zentetec.trtc.talk.room.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.ui.view.MoveSeatCallback
import com.zy.gamlib.base.BaseApplication

/**
 * What may be done to a seated user: the owner (or the host on seat 0) takes them off the seat,
 * locks or frees their microphone, or asks them to close it; anyone may report them.
 */
class SeatOptListBottomSheetFragement(private val activity: AppCompatActivity) : RoomListSheet() {
    private lateinit var voiceRoomManager: VoiceRoomManager
    /**
     * -1 means no seat was given; admin actions need a seat index of 0 or more, so with -1 only
     * the report row can appear.
     */
    private var seatIndex = -1
    private var showReport = false
    private var roomId = ""
    private var partyId = 0L
    private var target = RoomDefine.UserInfo()

    /**
     * Falls back to the user id when the name is empty; RoomListSheet reads this in onCreateView,
     * so the target must be set before the sheet is shown.
     */
    override val title get() = target.userName.ifEmpty { target.userId }

    fun setVoiceRoomManager(manager: VoiceRoomManager) {
        voiceRoomManager = manager
    }

    fun setSeatIndex(index: Int) {
        seatIndex = index
    }

    fun setShowReport(show: Boolean) {
        showReport = show
    }

    fun setRoomId(id: String) {
        roomId = id
    }

    fun setPartyId(id: Long) {
        partyId = id
    }

    fun setTarget(user: RoomDefine.UserInfo) {
        target = user
    }

    fun show() = show(activity.supportFragmentManager, "SeatOptList")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val room = voiceRoomManager.voiceRoom
        val actions = ArrayList<Pair<String, () -> Unit>>()
        val admin = voiceRoomManager.roomManager.isOwner || voiceRoomManager.roomManager.isHostOnZeroSeat
        if (admin && seatIndex >= 0) {
            // Reads the seat's current audio lock so that one row both labels itself and sends the
            // opposite value; a seat that is not found, or a null value, counts as unlocked, so
            // the row then offers to lock.
            val audioLocked = voiceRoomManager.seatState.seatList.value?.firstOrNull { it.index == seatIndex }?.isAudioLocked?.value == true
            actions += "抱下麦" to { room.kickUserOffSeatByAdmin(seatIndex, MoveSeatCallback()); dismiss() }
            actions += (if (audioLocked) "解除禁麦" else "禁麦") to {
                room.lockSeatByAdmin(seatIndex, RoomDefine.SeatLockParams().apply { lockAudio = !audioLocked }, MoveSeatCallback())
                dismiss()
            }
            actions += "请求闭麦" to {
                room.requestUserMuteMic(target.userId, true, MoveSeatCallback())
                ToastUtil.toastShortMessage("已请求对方闭麦")
                dismiss()
            }
        }
        // Non-admins always get the report row; admins get it only when showReport was set.
        if (showReport || !admin) {
            actions += "举报" to {
                BaseApplication.application.chatApi.openReport(activity, target.userId, roomId, "party")
                dismiss()
            }
        }
        // Each action becomes a whole tappable row with no action buttons; with no actions the
        // sheet shows its empty text.
        setRows(actions.map { Row(it.first, onClick = it.second) })
    }
}
