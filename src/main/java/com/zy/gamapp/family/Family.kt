package com.zy.gamapp.family

/** A family as the server describes it in lists and recommendations. */
data class Family(
    var id: Int = 0,
    var familyName: String? = null,
    var coverImage: String? = null,
    var declaration: String? = null,
    var memberNum: Int = 0,
    /** The family's level, shown as its badge. */
    var familyLevel: Int = 0,
    /** The family's IM group. */
    var groupId: String? = null,
) {
    /** Whether this copy was read from the local cache rather than the server's answer. */
    var isFromCache: Boolean = false

    /** When this copy was fetched or read from the cache (SystemClock.elapsedRealtime). */
    var lastFetchTimestamp: Long = 0

    val name: String? get() = familyName

    companion object {
        // A member's post (positionLevel): 0 the head, 1 a deputy, 2 an elder, 999 no post.
        fun isClanElder(positionLevel: Int): Boolean = positionLevel == 0

        fun isDeputy(positionLevel: Int): Boolean = positionLevel == 1

        fun isElder(positionLevel: Int): Boolean = positionLevel == 2
    }
}
