/*
 * Gson model for one attack record: the gift used and how many, the attacker's nickname, the
 * damage dealt, whether it was a critical hit, and when.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import com.google.gson.annotations.SerializedName

data class MythicalAttackRecordItem(
    @SerializedName(value = "giftName", alternate = ["recordName", "itemName", "propName", "goodsName", "title", "name"])
    val giftName: String = "",
    @SerializedName("baseValue")
    val baseValue: Long = 0L,
    @SerializedName(value = "giftCount", alternate = ["count", "giftNum", "num"])
    val giftCount: Int = 1,
    @SerializedName("userNickName")
    val userNickName: String = "",
    @SerializedName("damage")
    val damage: Long = 0L,
    @SerializedName("crit")
    val crit: Boolean = false,
    @SerializedName("attackTime")
    val attackTime: Long = 0L
)
