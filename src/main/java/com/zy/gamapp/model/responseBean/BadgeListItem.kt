/*
 * Holds one badge record; as a data class it compares and copies by all sixteen constructor
 * fields.
 */
package com.zy.gamapp.model.responseBean

data class BadgeListItem(
        val badgeId: Long,
        val badgeCode: String,
        val badgeName: String,
        val badgeDesc: String,
        val hallCode: String,
        var iconUrl: String,
        val maxLevel: Int,
        val level: Int,
        var status: Int? = null,
        val isWorn: Int,
        val obtainTime: String? = null,
        val receiveTime: String? = null,
        val wearTime: String? = null,
        val starDust: Int,
        val hasPending: Boolean,
        val unlockCount: Long
)
