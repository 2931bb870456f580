package com.zy.gamapp.family

/**
 * The app's routes into its voice party rooms, and whether the user is in one now.
 */
object Router {
    /**
     * The voice party room the user is in: set when a room is entered, null again once it is
     * left (the room screens set it).
     */
    @JvmStatic
    var talkLiveRoomId: String? = null

    /** True while the user is in a voice party room ("语聊中"): other calls and videos wait. */
    fun isJoinTalkLiveRoom(): Boolean = talkLiveRoomId != null
}
