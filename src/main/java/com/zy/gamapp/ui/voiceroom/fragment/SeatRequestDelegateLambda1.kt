/*
 * Yields the fragment's activity cast to AppCompatActivity; requireActivity() throws when detached
 * and the cast throws for other activity types.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.appcompat.app.AppCompatActivity

internal class SeatRequestDelegateLambda1(private val fragment: BaseRoomLiveFragment) : () ->
        AppCompatActivity {
    override fun invoke() = fragment.requireActivity() as AppCompatActivity
}
