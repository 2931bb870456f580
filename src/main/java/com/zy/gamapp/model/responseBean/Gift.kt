/*
 * Describes one rank level with its item list, star-dust limits and flags. No field has a default
 * value.
 */
package com.zy.gamapp.model.responseBean

data class Gift(
    val canReceive: Boolean,
    val giftItems: List<GiftItem>,
    val rankLevel: Int,
    val rankName: String,
    val received: Boolean,
    val requiredStarDust: Int,
    val maxStarDust: Int,
    val shouldShake: Boolean

)
