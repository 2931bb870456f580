package com.zentetec.trtc.talk.room.bean

import com.zy.gamlib.base.core.Decorate

/** The room's party value and each seated user's share of it (the room's metadata). */
data class PartyValueMeta(
    val partyValue: Long = 0,
    val onMicScoreMap: List<PartyMeta>? = null
)

/** One seated user's party score and the dress-up their seat shows. */
data class PartyMeta(
    val userId: String = "",
    val score: Long = 0,
    /** 1 man, 2 woman. */
    val gender: Int = 0,
    val avatarDecorate: Decorate? = null,
    val waveDecorate: Decorate? = null
)

/** The room's online users as its online row shows them, and how many there are. */
data class OnlineUsersMeta(
    val total: Int = 0,
    val onlineUsers: List<OnlineUser>? = null
)

/** The relation card between the users of two neighbouring seats: its animation and the file's MD5. */
data class Relation(
    val beforeRelation: String? = null,
    val beforeRelationMd5: String? = null
)

/** Who sent a seat invitation (kept in the room metadata for the invited user). */
data class SimpleUser(
    val userId: String = "",
    val name: String = "",
    val avatar: String = "",
    val requestId: String = ""
)
