/*
 * Yields the bound fragment's childFragmentManager, read at call time rather than captured when
 * this supplier is constructed.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.fragment.app.FragmentManager

internal class RoomPopupDelegateLambda1(private val fragment: BaseRoomLiveFragment) : () ->
        FragmentManager {
    override fun invoke(): FragmentManager = fragment.childFragmentManager
}
