/*
 * Yields the bound fragment's host activity through requireActivity(), which throws an
 * IllegalStateException if the fragment currently has no activity.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.fragment.app.FragmentActivity

internal class RoomLayoutDelegateLambda2(private val fragment: BaseRoomLiveFragment) : () ->
        FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
