package com.zentetec.trtc.talk.room.ui.entities

import com.zentetec.trtc.talk.room.state.SeatState
import com.zentetec.trtc.talk.room.state.UserState

/** One place of the seat panel: its seat index, the seat as the room has it and its user. */
class SeatEntity(val index: Int, private var seat: SeatState.SeatInfo?) {
    private var user: UserState.UserInfo? = null

    fun getSeatInfo(): SeatState.SeatInfo? = seat

    fun setSeatInfo(info: SeatState.SeatInfo?) {
        seat = info
    }

    fun getUserInfo(): UserState.UserInfo? = user

    fun setUserInfo(info: UserState.UserInfo?) {
        user = info
    }

    /** The seat's user id, or null for an empty place. */
    fun getUserId(): String? = seat?.getUserId()?.takeIf { it.isNotBlank() }

    fun hasOccupied(): Boolean = getUserId() != null
}
