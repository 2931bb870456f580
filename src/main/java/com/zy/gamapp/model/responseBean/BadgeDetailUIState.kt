package com.zy.gamapp.model.responseBean

//勋章详情界面状态
data class BadgeDetailUIState(
    val badgeConfig: BadgeConfig? = null,
    val badgeDetailList: List<BadgeDetailItem> = emptyList(),
    val unlockCount: Long? = null // 解锁数量
)
