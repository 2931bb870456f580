/*
 * Every field has a default, so RewardItem() builds an empty entry.
 */
package com.zy.gamapp.ui.voiceroom.bean

data class RewardItem(
    val name: String = "",
    val imgUrl: String = "",
    val num: Int = 0,
    val receive: Boolean = false,
)
