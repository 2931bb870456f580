/*
 * Lists a party's online users in a bottom sheet. The caller sets the room id, party id and tap
 * listener before showing it. Once the view exists, it asks the activity's shared
 * VoicePartyViewModel for the first page and turns each user into a row.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zentetec.trtc.talk.room.dialog.RoomListSheet
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.AudienceInfo
import com.zy.gamapp.ui.voiceroom.bean.OnlineMembers

/** The party's online users (voice 305), hosts marked; a tap on one opens their card. */
class PartyOnlineDialogFragment : RoomListSheet() {
    private var voiceRoomManager: VoiceRoomManager? = null
    private var roomId = ""
    private var partyId = 0L
    /**
     * Receives the tapped user; while unset, taps do nothing.
     */
    private var onMemberClick: ((AudienceInfo) -> Unit)? = null

    override var title = "在线用户"

    fun setVoiceRoomManager(manager: VoiceRoomManager) {
        voiceRoomManager = manager
    }

    fun setRoomId(id: String) {
        roomId = id
    }

    fun setPartyId(id: Long) {
        partyId = id
    }

    fun setOnMemberClick(listener: (AudienceInfo) -> Unit) {
        onMemberClick = listener
    }

    fun show(manager: FragmentManager) = show(manager, "PartyOnlineDialogFragment")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses roomId and partyId as they stand when the view is created, so the setters must run
        // before show; otherwise "" and 0 are sent. The callback is tied to the view's lifecycle.
        ViewModelProvider(requireActivity())[VoicePartyViewModel::class.java]
            .getOnlineUserList(roomId, partyId, 1, object : LiveRequestCallback<OnlineMembers>(viewLifecycleOwner) {
                override fun onSuccessful(response: GamResponse<OnlineMembers>) {
                    // A response without data leaves the sheet's rows untouched.
                    val members = response.data ?: return
                    // Label example: no nickname, userId 42 and role 3 give "42（主持）"; any other
                    // role adds nothing.
                    setRows(members.voiceMemberList.map { user ->
                        RoomListSheet.Row((user.nickName ?: user.userId.toString()) + if (user.role == 3) "（主持）" else "",
                            onClick = { onMemberClick?.invoke(user) })
                    })
                }
            })
    }
}
