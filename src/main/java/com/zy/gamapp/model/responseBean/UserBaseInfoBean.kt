package com.zy.gamapp.model.responseBean

import java.io.Serializable

/**
 * A user's base profile as the server's user info gives it (the phone only for oneself). Lists of
 * them travel in intents (UserVideoDetailsActivity); two beans are the same user by userId.
 */
class UserBaseInfoBean : Serializable {
    var userId: String? = null
    var nickName: String? = null
    /** 1 man, 2 woman, 0 not set. */
    var gender: Int = 0
    var birthday: String? = null
    var avatar: String? = null
    var newUserFlag: Int = 0
    var phone: String? = null
    var headImgUrl: String? = null
    var isVipChecked: Boolean = false
    var isMyLike: Boolean = false
    /** Diamonds a minute of video call costs; isGratia: at the special-offer price. */
    var videoCost: Int = 0
    var isGratia: Boolean = false
    var userCoverVideo: UserCoverVideo? = null
    /** Age as the server writes it, e.g. "24"; empty when not known. */
    var age: String? = null
    /** The city of the user's last login. */
    var lastCity: String? = null
    /** This user has already been greeted by the viewer. */
    var isSayHi: Boolean = false

    override fun equals(other: Any?): Boolean = other is UserBaseInfoBean && other.userId == userId

    override fun hashCode(): Int = userId?.hashCode() ?: 0
}
