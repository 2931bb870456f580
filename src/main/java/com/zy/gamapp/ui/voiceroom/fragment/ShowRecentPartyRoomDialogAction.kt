/*
 * Action that calls endParty() on the bound fragment whenever it is invoked.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class ShowRecentPartyRoomDialogAction(private val fragment: BaseRoomLiveFragment) : () ->
        Unit {
    override fun invoke() = fragment.endParty()
}
