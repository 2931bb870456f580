/*
 * Gson-mapped leaderboard payload: a nullable pointedMember plus rankMembers, which defaults to an
 * empty list.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import com.google.gson.annotations.SerializedName

data class MythicalLeaderboardResponse(
    @SerializedName("pointedMember") val pointedMember: MythicalLeaderboardMember? = null,
    @SerializedName("rankMembers") val rankMembers: List<MythicalLeaderboardMember> = emptyList()
)
