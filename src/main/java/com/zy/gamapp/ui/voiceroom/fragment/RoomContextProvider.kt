/*
 * Yields the fragment's context on each call; requireContext throws if the fragment is not
 * attached.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context

/**
 * @param fragment 调用此函数的Fragment实例
 */
internal class RoomContextProvider(private val fragment: BaseRoomLiveFragment) : () -> Context {
    override fun invoke(): Context = fragment.requireContext()
}
