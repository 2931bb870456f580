/*
 * Holds the orbit list, the chosen index and its gallery, and looks up the chosen orbit.
 */
package com.zy.gamapp.model.responseBean

// 展示状态：轨道列表 + 选中下标 + 当前选中的展示区数据。
data class MedalWallGalleryUiState(
    val hallList: List<MedalWallOrbitItem>,
    val selectedIndex: Int,
    val selectedGallery: MedalWallGallery,
) {
    /**
     * Throws IndexOutOfBoundsException if selectedIndex is outside hallList, including when
     * hallList is empty.
     */
    val selectedHall: MedalWallOrbitItem
        get() = hallList[selectedIndex]
}
