/*
 * Opens the fragment's seat options for the target user, passing along whether that user is the
 * creator.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class SeatOptionCallback(
    private val fragment: BaseRoomLiveFragment,
) : (String, Boolean) -> Unit {
    override fun invoke(targetUserId: String, isCreator: Boolean) {
        fragment.showSeatOpt(targetUserId, isCreator)
    }
}
