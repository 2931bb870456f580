/*
 * Returns the fragment's hosting activity when invoked; requireActivity throws if the fragment is
 * not attached.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.fragment.app.FragmentActivity

internal class RoomEnvironmentActivityGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
