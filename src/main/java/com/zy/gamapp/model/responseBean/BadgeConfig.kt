/*
 * Immutable value describing one badge: codes, name, hall, maximum level, acquisition condition
 * and parameter, sort weight, status flags and timestamps.
 */
package com.zy.gamapp.model.responseBean

/**
 * Every property is nullable and defaults to null, so BadgeConfig() with no arguments is valid and
 * any omitted field stays null.
 */
data class BadgeConfig(
    val id: Long? = null,
    val badgeCode: String? = null,
    val badgeName: String? = null,
    val badgeDesc: String? = null,
    val hallCode: String? = null,
    val maxLevel: Int? = null,
    val getCondition: String? = null,
    val getConditionParam: String? = null,
    val sortWeight: Int? = null,
    val status: Int? = null,
    val createTime: Long? = null,
    val updateTime: Long? = null,
    val receiveTime: Long? = null,
    val deleted: Int? = null,
)
