package com.zy.gamapp.family

/**
 * Every parameter has a default, giving a no-argument constructor; string fields may be null.
 */
data class FamilyChatMenu(
    val badgeText: String? = null,
    val clickable: Boolean = false,
    val firstScreen: Int = 0,
    val iconUrl: String? = null,
    val isNew: Int = 0,
    val jumpType: Int = 0,
    val jumpUrl: String? = null,
    val menuCode: String? = null,
    val pageIndex: Int = 0,
    val stateCode: Int = 0,
    val title: String? = null
) {
    /** Whether this menu was read from the local cache rather than the server's answer. */
    var isFromCache: Boolean = false
}
