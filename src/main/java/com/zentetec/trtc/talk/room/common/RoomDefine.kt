package com.zentetec.trtc.talk.room.common

object RoomDefine {
    /** The result of a room call. */
    interface ActionCallback {
        fun onSuccess()

        fun onError(error: CommonDefine.Error?, message: String?)
    }

    /** The room as the engine entered it. */
    class RoomInfo {
        var roomId: String = ""
        var name: String = ""
        var ownerId: String = ""
    }

    /** A user of the room. */
    class UserInfo {
        var userId: String = ""
        /** The user may not send messages in the room. */
        var isMessageDisabled: Boolean = false
    }
}
