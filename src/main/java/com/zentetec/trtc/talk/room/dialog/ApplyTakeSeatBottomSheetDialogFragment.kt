/*
 * Lists the seat applications received in the room and lets the owner agree to or refuse each one.
 * Rows come from the manager's seatState.receivedRequests and are redrawn whenever it changes
 * while the view lives. Tapping a button drops the request through the manager and sends the
 * answer through the voice room. setVoiceRoomManager must be called before the sheet's view is
 * created, because onViewCreated reads the lateinit manager.
 */
package com.zentetec.trtc.talk.room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.ui.view.MoveSeatCallback

/** The applications for a seat that wait for the owner's answer: each can be agreed to or refused. */
class ApplyTakeSeatBottomSheetDialogFragment(private val activity: AppCompatActivity) : RoomListSheet() {
    private lateinit var voiceRoomManager: VoiceRoomManager
    private var dismissListener: (() -> Unit)? = null

    override val title = "上麦申请"

    fun setVoiceRoomManager(manager: VoiceRoomManager) {
        voiceRoomManager = manager
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun show() = show(activity.supportFragmentManager, "ApplyTakeSeat")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row is labelled with the user's name, or with the userId when the name is null or
        // empty.
        voiceRoomManager.seatState.receivedRequests.observe(viewLifecycleOwner) { requests ->
            setRows(requests.map { request ->
                Row(request.userName?.ifEmpty { null } ?: request.userId, listOf(
                    "同意" to { answer(request, true) },
                    "拒绝" to { answer(request, false) }))
            })
        }
    }

    private fun answer(request: RoomDefine.Request, agree: Boolean) {
        voiceRoomManager.removeRequest(request.requestId)
        voiceRoomManager.voiceRoom.responseRemoteRequest(request.requestId, agree, MoveSeatCallback())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
