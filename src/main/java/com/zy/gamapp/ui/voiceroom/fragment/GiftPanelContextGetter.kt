/*
 * Returns the fragment's context on each call; requireContext throws if the fragment is not
 * attached.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context

internal class GiftPanelContextGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<Context> {
    override fun invoke(): Context {
        return fragment.requireContext()
    }
}
