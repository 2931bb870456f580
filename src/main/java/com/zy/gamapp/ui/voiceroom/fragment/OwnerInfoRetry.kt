/*
 * Requests owner info again for the fragment's party and room, passing the anchor user id as a
 * string and a fresh OwnerInfoCallback bound to the fragment.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zy.gamapp.base.OwnerInfoCallback

internal class OwnerInfoRetry(
    private val fragment: BaseRoomLiveFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getOwnerInfo(
            fragment.partyId,
            fragment.roomId,
            fragment.anchorUserId.toString(),
            OwnerInfoCallback(fragment)
        )
    }
}
