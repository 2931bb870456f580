/*
 * Returns the fragment's child FragmentManager, read fresh on each call rather than captured once.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.fragment.app.FragmentManager

internal class ChildFragmentManagerProvider(
    private val fragment: BaseRoomLiveFragment
) : () -> FragmentManager {
    override fun invoke(): FragmentManager = fragment.childFragmentManager
}
