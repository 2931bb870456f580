package com.zy.gamapp.family

/**
 * Omitting menus gives an empty list rather than null.
 */
data class FamilyChatMenusWrap(
    val menus: List<FamilyChatMenu> = emptyList()
) {
    /** When these menus were fetched or read from the cache (SystemClock.elapsedRealtime). */
    var lastFetchTimestamp: Long = 0
}
