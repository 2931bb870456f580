/*
 * Search moves through Idle, Success or Error; Success carries the searched keyword, its result
 * items and a quick-join-by-party-id flag.
 */
package com.zy.gamapp.ui.voiceroom.search

/**
 * Search result state for UI.
 */
sealed class SearchResult {
    object Idle : SearchResult()
    data class Success(
        val keyword: String,
        val results: List<SearchResultItem>,
        val canQuickJoinByPartyId: Boolean
    ) : SearchResult()
    data class Error(val message: String) : SearchResult()
}
