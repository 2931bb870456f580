/*
 * Returns the fragment's context on demand; requireContext throws when the fragment has no
 * context.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context

internal class MythicalRoomContextGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<Context> {
    override fun invoke(): Context {
        return fragment.requireContext()
    }
}
