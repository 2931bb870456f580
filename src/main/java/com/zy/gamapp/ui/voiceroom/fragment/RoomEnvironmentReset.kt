/*
 * Clears the fragment's room environment delegate and then resets it, always in that order.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class RoomEnvironmentReset(
    private val fragment: BaseRoomLiveFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.roomEnvironmentDelegate.clear()
        fragment.roomEnvironmentDelegate.reset()
    }
}
