package com.zy.gamapp.model.responseBean

/**
 * Every field is non-null with no default, so each one must be supplied when constructing.
 */
data class MedalShareItem(
    val badgeName: String,  // 徽章名称
    val badgeSeq: Int,  // 徽章Id
    val globalSeq: String,  // 全局Id
    val hallName: String,  // 厅堂名字
    val hallCode: String,  // 厅堂码
    val headImgUrl: String,  // 用户头像
    val iconUrl: String,  // 徽章图
    val level: Int,
    val nickname: String,  // 昵称
    val rankLevel: Int,  // 排名
    val rankName: String,  // 榜单名
    val obtainTime: Long,  // 获得时间
    val shareText: String,  // 分享文案
    val starDust: Int,
)
