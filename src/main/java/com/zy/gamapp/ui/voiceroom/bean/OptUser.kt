/*
 * Immutable record whose generated equals, hashCode and copy cover all seventeen fields, so two
 * instances match only when every value agrees.
 */
package com.zy.gamapp.ui.voiceroom.bean

data class OptUser(
    val beOptUid: Int,
    val createTime: Long,
    val createDate: Long,
    val endTime: Long,
    val id: Int,
    val userId: Long,
    val modifyTime: Long,
    val optUid: Int,
    val partyId: Int,
    val partyOwner: Int,
    val status: Int,
    val nickName: String,
    val updateTime: String,
    val headImgUrl: String,
    val age: Int,
    val gender: Int,
    val roomState: Int
)
