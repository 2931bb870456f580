package com.tencent.qcloud.tuikit.tuibarrage.model

/**
 * A tapped barrage line (posted on the event bus): its kind, its sender, the user it mentions,
 * whether the tap hit the line's user (click) or its mention (clickAt), and what the kind carries
 * (fans level, live id, an object).
 */
data class LiveMessageDataModel(
    var type: Int = 0,
    var userId: String? = null,
    var name: String? = null,
    var atUserId: String? = null,
    var atUserValue: String? = null,
    var click: Boolean = false,
    var clickAt: Boolean = false,
    var fansLevel: String = "0",
    var liveId: String? = null,
    var objValue: Any? = null,
) {
    companion object {
        /** "lit the fans group" line. */
        val TYPE_LIGHT_FANS_GROUP = 101

        /** Room popularity line. */
        val TYPE_POPULARITY = 102

        /** Fans group level-up line. */
        val TYPE_FANS_GROUP_LEVEL_UPGRADE = 103
    }
}
