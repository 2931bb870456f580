package com.zy.gamapp.ui.voiceroom.search

/** One party found by the search: its id, title, cover, audience and seats taken of all. */
data class SearchResultItem(
    val partyId: Long,
    val partyTitle: String,
    val partyAvatar: String?,
    val audienceCount: Int,
    val onMicCount: Int,
    val normalSeatCount: Int
)
