package com.zentetec.trtc.talk.room.ui.entities

import java.io.Serializable

/** How a party room was opened, as the room screen's arguments may carry it (KEY_ROOM_PARAMS). */
class RoomParams(val partyId: Long = 0, val roomId: String = "") : Serializable
