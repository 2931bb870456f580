/*
 * Yields the bound fragment's partyId as a Long, read fresh on each call.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class SeatRequestDelegateLambda3(private val fragment: BaseRoomLiveFragment) : () ->
        Long {
    override fun invoke(): Long = fragment.partyId
}
