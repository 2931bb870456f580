/*
 * Runs the fragment's fixed public screen height adjustment so it can be passed as a plain
 * callback.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class PublicScreenHeightFixAdjuster(
    private val fragment: BaseRoomLiveFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.adjustPublicScreenHeightFix()
    }
}
