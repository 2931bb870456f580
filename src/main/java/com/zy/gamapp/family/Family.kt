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

    /** The family's decorations (badge font, background, …), one resource a type. */
    var decorateList: List<FamilyDecorate>? = null

    /** The avatar frame its members wear (a URL or resource); null for none. */
    var familyDecorateHead: Any? = null

    /** The resource URL of the decoration of [type] (1 the badge's font image, 4 its background); null when none. */
    fun getDecorateResourceUrl(type: Int): String? = decorateList?.firstOrNull { it.type == type }?.resourceUrl

    /** One decoration of a family: its type and resource. */
    data class FamilyDecorate(var type: Int = 0, var resourceUrl: String? = null)

    companion object {
        // A member's post (positionLevel): 0 the head, 1 a deputy, 2 an elder, 999 no post.
        fun isClanElder(positionLevel: Int): Boolean = positionLevel == 0

        fun isDeputy(positionLevel: Int): Boolean = positionLevel == 1

        fun isElder(positionLevel: Int): Boolean = positionLevel == 2
    }
}
