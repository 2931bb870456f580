/*
 * Gson-mapped leaderboard entry; every field falls back to a default when absent, and nick also
 * reads a "member" key.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import com.google.gson.annotations.SerializedName

data class MythicalLeaderboardMember(
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("score") val score: Long = 0,
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName(value = "nick", alternate = ["member"]) val nick: String = ""
)
