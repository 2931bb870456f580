package com.zy.gamapp.model.responseBean

import java.io.Serializable

/**
 * Every added field must also be Serializable.
 */
data class BadgeDetailItem(
    val level: Int,//等级 1
    val levelName: String,//等级名称 黄牌
    val starDust: Int,//所需星尘
    val iconUrl: String,//等级图标
    val effectUrl: String,//特效文件
    val effectMd5Key: String,//特效md5
    val jumpUrl: String,//跳转地址
    val badgeDesc: String,//描述
    val hallCode: String,//大厅标识
    var badgeId: Long? = null,//勋章ID
    val userBadgeId: Long? = null,//用户勋章ID
    val status: Int? = null,//用户勋章状态
    val isWorn: Int,//是否佩戴（0否1是）
    val wearTime: Long? = null,//勋章佩戴时间
    val obtainTime: Long? = null,//获取时间
    val receiveTime: Long? = null,//领取勋章时间
    val globalSeq: String? = null,//索引
    val badgeSeq: Long? = null//索引
):Serializable{
    companion object {
        /**
         * Keep this fixed; Java serialization rejects saved or passed instances whose UID differs
         * from the reading class.
         */
        private const val serialVersionUID = 1L
    }
}
