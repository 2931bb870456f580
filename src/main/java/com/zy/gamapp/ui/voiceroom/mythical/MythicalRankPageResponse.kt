/*
 * One page of rank rows plus the caller's own room entry. hasMore is nullable, so a missing flag
 * is told apart from false.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import com.google.gson.annotations.SerializedName

data class MythicalRankPageResponse(
    @SerializedName(value = "list", alternate = ["records", "rankList", "recordList", "rows"]) val list: List<MythicalRankItem> = emptyList(),
    @SerializedName(value = "myRoom", alternate = ["myRank", "myRoomRank", "selfRoomRank"]) val selfRoom: MythicalSelfRoomInfo? = null,
    @SerializedName(value = "hasMore", alternate = ["more"]) val hasMore: Boolean? = null,
    @SerializedName(value = "total", alternate = ["count"]) val total: Int = 0,
)
