package com.zentetec.trtc.talk.room.bean

/** One user online in a party room (userId -1: an empty place in the online row). */
data class OnlineUser(
    val headImgUrl: String = "",
    val nickName: String = "",
    val userId: Int = 0,
    /** The user hides as a "mystery" user: no avatar of theirs is shown. */
    val hideMyself: Boolean = false
)
