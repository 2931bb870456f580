package com.zy.gamapp.model.responseBean

// 单个展示区数据：包含勋章列表、拥有/总数、星尘数、红点与弹窗标记和轨道列表。
data class MedalWallGallery(
    val badges: List<BadgeListItem>,
    val userBadgeCount: Int,
    val userBadgeRatio: Double,
    val totalBadgeCount: Int,
    val receivedBadgeCount: Int,
    val totalStarDust: Int,
    val hasRedDot: Boolean,
    val hasPopup: Boolean,
    val hallList: List<MedalWallOrbitItem>,
)
