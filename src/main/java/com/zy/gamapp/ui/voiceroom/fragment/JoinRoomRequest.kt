/*
 * Sends the enter-room message for the fragment's room, source and sharing user, with a callback
 * that adds nothing to LiveRequestCallback's default handling.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty

internal class JoinRoomRequest(
    private val fragment: BaseRoomLiveFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.enterMessage(
            fragment.roomId,
            fragment.from,
            fragment.shareUser,
            object : LiveRequestCallback<Empty>(fragment) { },
        )
    }
}
