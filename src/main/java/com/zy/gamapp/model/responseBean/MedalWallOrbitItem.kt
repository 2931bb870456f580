package com.zy.gamapp.model.responseBean

// 轨道数据：包含标识、类型、标题、图片地址、状态、进度和红点标记。
data class MedalWallOrbitItem(
    val id: Int,
    val type: String,
    val typeSub: String,
    val title: String,
    val staticUrl: String,
    val effectUrl: String,
    val md5Key: String,
    val bgUrl: String,
    val defaultState: Int,
    val remark: String,
    val totalCount: Int,
    val receivedCount: Int,
    val state: Int,
    val hasRedDot: Boolean = false,
)
