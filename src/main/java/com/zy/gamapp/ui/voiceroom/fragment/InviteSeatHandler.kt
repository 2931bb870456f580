/*
 * Passes the chosen user id to the fragment's admin seat invite flow.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class InviteSeatHandler(
    private val fragment: BaseRoomLiveFragment,
) : (String) -> Unit {
    override fun invoke(userId: String) {
        fragment.doInviteUserTakeSeatByAdmin(userId)
    }
}
