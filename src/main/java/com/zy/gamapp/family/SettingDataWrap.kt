/*
 * Pairs a list of setting entries with a decoration jump URI.
 */
package com.zy.gamapp.family

data class SettingDataWrap(
    val settings: ArrayList<SettingItem>,
    val decorateJumpUri: String,
)
