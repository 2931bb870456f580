/*
 * Passes its Boolean argument straight to the fragment's getSeatUser and returns that ArrayList of
 * SeatUser as its result, adding no filtering or copying of its own.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zy.gamapp.ui.voiceroom.bean.SeatUser
import java.util.ArrayList

internal class ShowGiftPanelDialogAction(private val fragment: BaseRoomLiveFragment) : (Boolean) ->
        ArrayList<SeatUser> {
    override fun invoke(p1: Boolean): ArrayList<SeatUser> = fragment.getSeatUser(p1)
}
