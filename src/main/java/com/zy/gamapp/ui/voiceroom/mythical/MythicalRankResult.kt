/*
 * Pairs a fetched page response with the tab it belongs to.
 */
package com.zy.gamapp.ui.voiceroom.mythical

data class MythicalRankResult(
    val tab: MythicalRankTab,
    val response: MythicalRankPageResponse
)
