/*
 * Supplies the fragment's anchor user id on demand, as a zero-argument function.
 */
package com.zy.gamapp.ui.voiceroom.fragment


internal class GiftPanelAnchorUserIdGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<Long> {
    override fun invoke(): Long {
        return fragment.anchorUserId
    }
}
