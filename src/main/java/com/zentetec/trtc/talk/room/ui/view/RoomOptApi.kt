package com.zentetec.trtc.talk.room.ui.view

/** What the seat panel asks of its room screen. */
interface RoomOptApi {
    /** The user asked for seat [index]. */
    fun takeSeat(index: Int)
}
