/*
 * Wraps a mutable list of a room's recent text messages.
 */
package com.zy.gamapp.ui.voiceroom.bean

import java.util.ArrayList

data class RoomRecentMgs(

        val recentTextMsg: ArrayList<String>
)
