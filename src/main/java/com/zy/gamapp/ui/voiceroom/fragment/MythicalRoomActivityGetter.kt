/*
 * Returns the hosting activity on each call; requireActivity throws if the fragment is not
 * attached to one.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.fragment.app.FragmentActivity

internal class MythicalRoomActivityGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
