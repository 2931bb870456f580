/*
 * Immutable record of one box entry, with its display fields, prop and reward numbers, reward
 * state, and family and user activity figures.
 */
package com.zy.gamapp.family

data class FamilyBoxItem(
    val box: Int,
    val duration: Int,
    val familyActiveNum: Int,
    val imgUrl: String,
    val level: Int,
    val name: String,
    val num: Int,
    val propId: Int,
    val rewardNum: Int,
    val rewardState: Int,
    val type: String,
    val userActiveNum: Int,
    val userJoinHours: Int
)
