package com.zy.gamapp.model.responseBean

/** One visitor: who, how often and when last; firstSendMsg 1 once the user greeted them. */
class VisitorItem {
    var userId: String = ""
    var userName: String? = null
    var headImgUrl: String? = null
    var topTip: String? = null
    var bottomTip: String? = null
    var viewNum: Int = 0
    var updateDate: Long = 0
    var firstSendMsg: Int = 0
}
