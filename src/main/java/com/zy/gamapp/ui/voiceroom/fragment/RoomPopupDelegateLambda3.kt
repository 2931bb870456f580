/*
 * Yields the fragment's activity cast to AppCompatActivity; requireActivity() throws when detached
 * and the cast throws for any other activity type.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.appcompat.app.AppCompatActivity

internal class RoomPopupDelegateLambda3(private val fragment: BaseRoomLiveFragment) : () ->
        AppCompatActivity {
    override fun invoke() = fragment.requireActivity() as AppCompatActivity
}
