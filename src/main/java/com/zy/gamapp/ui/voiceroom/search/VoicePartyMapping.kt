package com.zy.gamapp.ui.voiceroom.search

import com.zy.gamapp.ui.voiceroom.bean.VoicePartyList

/** Maps a voice party list entry to a search result item; a missing title becomes empty. */
fun VoicePartyList.toSearchResultItem(): SearchResultItem {
    // The source's micCount becomes normalSeatCount; only partyTitle gets an empty-string
    // fallback.
    return SearchResultItem(
        partyId = id,
        partyTitle = partyTitle ?: "",
        partyAvatar = partyAvatar,
        audienceCount = audienceCount,
        onMicCount = onMicCount,
        normalSeatCount = micCount
    )
}
