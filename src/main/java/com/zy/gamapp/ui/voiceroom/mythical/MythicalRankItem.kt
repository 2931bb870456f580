/*
 * One row of a ranking list that Gson builds from JSON. The alternate names let the same class
 * read several server payload shapes. Every parameter has a default, so Kotlin generates a no-arg
 * constructor and absent keys keep these defaults.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import com.google.gson.annotations.SerializedName

data class MythicalRankItem(
    @SerializedName(value = "rank", alternate = ["sort"]) val rank: Int = 0,
    @SerializedName(value = "avatar", alternate = ["headImgUrl", "icon", "roomHeadImg", "roomIcon", "partyCover"]) val avatar: String = "",
    @SerializedName(value = "name", alternate = ["roomName", "nickName", "nickname", "partyName"]) val name: String = "",
    @SerializedName(value = "recordName", alternate = ["giftName", "itemName", "propName", "goodsName"]) val recordName: String = "",
    @SerializedName(value = "damageValue", alternate = ["hurtValue", "damage", "score", "value"]) val damageValue: Long = 0,
    @SerializedName(value = "recordTime", alternate = ["createTime", "attackTime", "time", "hitTime"]) val recordTime: String = "",
    @SerializedName(value = "crit", alternate = ["isCrit"]) val crit: Boolean = false
)
