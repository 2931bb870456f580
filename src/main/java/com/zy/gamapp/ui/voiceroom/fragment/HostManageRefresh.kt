/*
 * Marks the fragment as liked, then refreshes the host manage button to match that state.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class HostManageRefresh(
    private val fragment: BaseRoomLiveFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.isLike = true
        fragment.updateHostManageButton()
    }
}
