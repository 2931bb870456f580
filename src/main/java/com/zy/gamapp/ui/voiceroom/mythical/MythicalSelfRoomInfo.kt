/*
 * Uses the same key aliases as the matching MythicalRankItem fields, so one JSON object shape
 * parses into either class. Absent keys leave rank at 0.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import com.google.gson.annotations.SerializedName

data class MythicalSelfRoomInfo(
    @SerializedName(value = "rank", alternate = ["sort"]) val rank: Int = 0,
    @SerializedName(value = "avatar", alternate = ["headImgUrl", "icon", "roomHeadImg", "roomIcon", "partyCover"]) val avatar: String = "",
    @SerializedName(value = "name", alternate = ["roomName", "nickName", "nickname", "partyName"]) val name: String = "",
    @SerializedName(value = "damageValue", alternate = ["hurtValue", "damage", "score", "value"]) val damageValue: Long = 0,
)
