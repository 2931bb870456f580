/*
 * Yields the bound fragment's Context through requireContext(), which throws when the fragment is
 * unattached.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context

internal class RoomLayoutDelegateLambda1(private val fragment: BaseRoomLiveFragment) : () -> Context {
    override fun invoke(): Context = fragment.requireContext()
}
