package com.zy.gamapp.family

/**
 * Omitting menus gives an empty list rather than null.
 */
data class FamilyChatMenusWrap(
    val menus: List<FamilyChatMenu> = emptyList()
)
