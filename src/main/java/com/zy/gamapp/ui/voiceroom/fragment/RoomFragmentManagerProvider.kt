/*
 * Yields the fragment's child fragment manager, so anything shown through it is nested in and tied
 * to that fragment.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.fragment.app.FragmentManager

/**
 * @param fragment 调用此函数的Fragment实例
 */
internal class RoomFragmentManagerProvider(private val fragment: BaseRoomLiveFragment) : () -> FragmentManager {
    override fun invoke(): FragmentManager = fragment.childFragmentManager
}
