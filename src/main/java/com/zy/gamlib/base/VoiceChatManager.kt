package com.zy.gamlib.base

/**
 * Whether the user is in a voice chat (a party room): rooms count from when they are entered
 * until they are left, so features that need the microphone or the speaker can refuse meanwhile.
 */
object VoiceChatManager {
    private val rooms = HashSet<Any>()

    /** [room] has been entered (the same room again counts once). */
    @JvmStatic
    @Synchronized
    fun enter(room: Any) {
        rooms.add(room)
    }

    /** [room] has been left. */
    @JvmStatic
    @Synchronized
    fun leave(room: Any) {
        rooms.remove(room)
    }

    @Synchronized
    fun isInVoiceChat(): Boolean = rooms.isNotEmpty()
}
