package com.zy.gamapp.model.responseBean

/** A matched video call offered to this user: its price per minute, the free time and who. */
class PushCallResponse {
    var videoCost: Int = 0
    var freeDuration: Int = 0
    var userBaseList: List<UserBaseInfoBean>? = null
}
