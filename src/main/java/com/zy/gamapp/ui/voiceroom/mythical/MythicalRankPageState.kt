/*
 * Paging state for one tab: the current page, whether more pages exist, a loading flag, the
 * accumulated rows and the caller's own room entry.
 */
package com.zy.gamapp.ui.voiceroom.mythical

data class MythicalRankPageState(
    val tab: MythicalRankTab,
    val page: Int = 1,
    val hasMore: Boolean = true,
    val isLoading: Boolean = false,
    val loaded: Boolean = false,
    val items: MutableList<MythicalRankItem> = mutableListOf(),
    val selfRoom: MythicalSelfRoomInfo? = null
)
