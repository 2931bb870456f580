package com.zy.gamapp.ui.voiceroom.bean

import java.io.Serializable

/**
 * 轮次信息
 */
data class XianShouRoundInfo(
    /** 背景 */
    val bg: String,
    /** CD 结束时间 */
    val cooldownEndTime: Long,
    /** 是否开启 */
    val on:Boolean,
    /** 剩余血量 */
    var remainHp: Int,
    /** 轮次日期 */
    val roundDate: String,
    /** 轮次ID */
    val roundId: Int,
    /** 序列号 */
    val sequence: Long,
    /** 开始时间（时间戳） */
    val startTime: Long,
    /** 状态 */
    val status: String,
    /** 风格ID */
    val styleId: Int,
    /** 总血量 */
    val totalHp: Int,
    /** 高亮图 */
    val masterUrl: String,
    /** MD5 */
    val md5: String,
    /** 灰图 */
    val grayMasterUrl: String,
): Serializable
