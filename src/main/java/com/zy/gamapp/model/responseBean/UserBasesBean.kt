package com.zy.gamapp.model.responseBean

/** One user of the server's user lists (the home feeds): profile, state and call price. */
class UserBasesBean {
    var userId: Long = 0
    var nickName: String? = null
    var headImgUrl: String? = null
    var birthday: String? = null
    /** 1 online, 0 offline (offline users get a chat instead of a call). */
    var online: Int = 0
    var isVipChecked: Boolean = false
    var isMyLike: Boolean = false
    /** Diamonds a minute of video call costs. */
    var videoCost: Int = 0
    /** Set on the special-offer tab: the call is at the offer price. */
    var isGratia: Boolean = false
    var userCoverVideo: UserCoverVideo? = null
}
