/*
 * Supplies the fragment's context lazily; requireContext throws if the fragment is not attached to
 * a context.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context

internal class RoomEnvironmentContextGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<Context> {
    override fun invoke(): Context {
        return fragment.requireContext()
    }
}
