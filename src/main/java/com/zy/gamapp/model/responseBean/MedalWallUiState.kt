package com.zy.gamapp.model.responseBean

// 勋章墙首页状态：轨道（馆）列表、段位、星尘值与各段位礼盒。
data class MedalWallUiState(
    val orbitItems: List<MedalWallOrbitItem> = emptyList(),
    val currentRankText: String = "",
    val lightedCount: Int = 0,
    val totalCount: Int = 0,
    val progress: Int = 0,
    val rankLevel: Int = 0,
    val rankName: String = "",
    val totalStarDust: Int = 0,
    val giftList: List<Gift>? = null,
    var hallList: List<MedalWallOrbitItem> = orbitItems,
) {
    /**
     * The hall in the front (center) slot of the orbit.
     */
    val selectedItem: MedalWallOrbitItem
        get() = hallList.first()
}
