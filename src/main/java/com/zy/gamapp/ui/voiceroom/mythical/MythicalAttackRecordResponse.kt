/*
 * Gson wrapper for a list of attack records, read from the attackList key.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import com.google.gson.annotations.SerializedName

data class MythicalAttackRecordResponse(
    @SerializedName("attackList")
    val attackList: List<MythicalAttackRecordItem> = emptyList()
)
