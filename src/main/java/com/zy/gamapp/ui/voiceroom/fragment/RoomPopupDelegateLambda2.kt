/*
 * Yields the bound fragment's Context via requireContext(), which throws when the fragment is
 * unattached.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context

internal class RoomPopupDelegateLambda2(private val fragment: BaseRoomLiveFragment) : () ->
        Context {
    override fun invoke(): Context = fragment.requireContext()
}
