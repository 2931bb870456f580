/*
 * One setting entry: old and new content, a number and a type string.
 */
package com.zy.gamapp.family

data class SettingItem(
    val content: String,
    val newContent: String,
    val num: Int,
    val type: String,
)
