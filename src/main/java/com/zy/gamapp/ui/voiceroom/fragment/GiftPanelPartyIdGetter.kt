/*
 * Reads the fragment's party id each time it is invoked.
 */
package com.zy.gamapp.ui.voiceroom.fragment


internal class GiftPanelPartyIdGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<Long> {
    override fun invoke(): Long {
        return fragment.partyId
    }
}
