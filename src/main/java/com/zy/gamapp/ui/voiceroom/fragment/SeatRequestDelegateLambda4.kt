/*
 * Answers whether a seat may be requested by calling the fragment's viewModel.canRequestSeat() on
 * every invocation.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class SeatRequestDelegateLambda4(private val fragment: BaseRoomLiveFragment) : () ->
        Boolean {
    override fun invoke(): Boolean = fragment.viewModel.canRequestSeat()
}
