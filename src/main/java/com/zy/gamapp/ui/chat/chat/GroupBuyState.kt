package com.zy.gamapp.ui.chat.chat

/**
 * The user's group buy in progress, one for the process: what the float ball shows ([currentData])
 * and whether the ball is up or the user is being taken to the group buy's page.
 */
class GroupBuyState private constructor() {
    companion object {
        val instance = GroupBuyState()
    }

    var currentData: GroupBuyData? = null
    var isFloatBallShown = false
        private set
    var isRedirecting = false
        private set

    /** A group buy is on and the user is not on his way to its page. */
    fun isActive(): Boolean = currentData != null && !isRedirecting

    fun setFloatBallShown(shown: Boolean) {
        isFloatBallShown = shown
    }

    fun setRedirecting(redirecting: Boolean) {
        isRedirecting = redirecting
    }
}

/** A group buy started by [fromUserId], open until [expireTime] (ms), its page at [jumpUrl]. */
class GroupBuyData {
    var fromUserId: String? = null
    var expireTime: Long = 0L
    var jumpUrl: String? = null
}
