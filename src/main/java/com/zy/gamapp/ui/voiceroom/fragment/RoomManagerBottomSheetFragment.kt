/*
 * Shows the party's room managers in a bottom sheet. The party id comes from the VoiceRoomManager
 * set before showing, and only the first page is requested through the activity's shared
 * VoicePartyViewModel.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zentetec.trtc.talk.room.dialog.RoomListSheet
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.Users

/** The party's managers (voice 307). */
class RoomManagerBottomSheetFragment : RoomListSheet() {
    private var voiceRoomManager: VoiceRoomManager? = null

    override val title = "房间管理员"

    fun setVoiceRoomManager(manager: VoiceRoomManager) {
        voiceRoomManager = manager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a manager or room state, no request is made and the sheet stays empty.
        val partyId = voiceRoomManager?.roomState?.partyId ?: return
        ViewModelProvider(requireActivity())[VoicePartyViewModel::class.java]
            .getManagerList(partyId, 1, object : LiveRequestCallback<Users>(viewLifecycleOwner) {
                override fun onSuccessful(response: GamResponse<Users>) {
                    // Missing data or users gives an empty row list; a manager without a nickname
                    // is shown by user id.
                    setRows(response.data?.users.orEmpty().map { RoomListSheet.Row(it.nickName ?: it.userId.toString()) })
                }
            })
    }
}
