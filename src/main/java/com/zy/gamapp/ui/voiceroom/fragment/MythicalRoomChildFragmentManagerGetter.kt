/*
 * Returns the fragment's child fragment manager on each call, so nested fragments are managed
 * within this fragment's lifecycle.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.fragment.app.FragmentManager

internal class MythicalRoomChildFragmentManagerGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<FragmentManager> {
    override fun invoke(): FragmentManager {
        return fragment.getChildFragmentManager()
    }
}
