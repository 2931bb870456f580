/*
 * Pairs each rank sheet mode with its tab and a self-footer flag.
 */
package com.zy.gamapp.ui.voiceroom.mythical

enum class MythicalRankSheetMode(
    val rankTab: MythicalRankTab,
    val showSelfFooter: Boolean
) {
    ROOM(MythicalRankTab.ROOM_RANK, true),
    PERSONAL(MythicalRankTab.PERSONAL_RANK, false)
}
