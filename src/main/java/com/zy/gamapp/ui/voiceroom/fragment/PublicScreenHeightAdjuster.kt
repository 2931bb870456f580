/*
 * Runs the fragment's public screen height adjustment so it can be passed as a plain callback.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class PublicScreenHeightAdjuster(
    private val fragment: BaseRoomLiveFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.adjustPublicScreenHeight()
    }
}
