package com.zentetec.trtc.talk.room.common

object CommonDefine {
    /** Why a room call failed. */
    enum class Error(val value: Int) {
        FAILED(-1),
        /** The room is not entered (no room id yet). */
        ROOM_NOT_ENTERED(-2)
    }
}
