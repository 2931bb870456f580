package com.zentetec.trtc.talk.room.state

import androidx.lifecycle.MutableLiveData

/** The entered room: its ids and whether the party is on. */
class RoomState {
    enum class LiveStatus { NONE, PLAYING, FINISHED, DASHBOARD }

    var roomId: String = ""
    var partyId: Long = 0L
    val liveStatus = MutableLiveData(LiveStatus.NONE)
}
