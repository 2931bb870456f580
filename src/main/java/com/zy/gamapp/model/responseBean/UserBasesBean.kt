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
    /** The card's video: the address of the cover video. */
    val videoUrl: String? get() = userCoverVideo?.videoUrl
    /** The picture shown over the card's video until it plays; empty shows the placeholder. */
    var videoCoverUrl: String? = null
    /** "<group>-<job>", e.g. "IT-程序员"; the part after the dash is shown. */
    var job: String? = null
    /** 1 when the user passed the real-person check. */
    var realityAuth: Int = 0
    /** The voice signature: its address and length in seconds. */
    var voiceSignUrl: String? = null
    var voiceDuration: Int = 0
    /** Set by the list while the voice signature plays. */
    var isPlay: Boolean = false
    var declaration: String? = null
    var height: String? = null
    var city: String? = null
    /** The distance to the user, shown by the nearby list instead of the city. */
    var distance: String? = null
    /** On air in a live, or in a voice party, now. */
    var isLiving: Boolean = false
    var isParting: Boolean = false
    /** Set on a row that recommends a family or a live instead of a user. */
    var userGuide: UserGuideBean? = null
    /** 1 once the user greeted this one: a chat opens instead of another greeting. */
    var firstSendMsg: Int = 0
}
