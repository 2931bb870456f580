/*
 * Groups RewardItem entries with title text; rewardType has no default and stays mutable.
 */
package com.zy.gamapp.ui.voiceroom.bean

import kotlin.collections.emptyList

data class RewardPopupPayload(
    val title: String = "",
    val content: String = "",
    val rewardList: List<RewardItem> = emptyList(),
    var rewardType: Int,
)
