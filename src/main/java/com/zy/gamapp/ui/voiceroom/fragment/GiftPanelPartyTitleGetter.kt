/*
 * Reads the fragment's current party title each time it is invoked.
 */
package com.zy.gamapp.ui.voiceroom.fragment


internal class GiftPanelPartyTitleGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<String> {
    override fun invoke(): String {
        return fragment.partyTitle
    }
}
