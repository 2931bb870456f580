package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * Users to greet ("缘分搭讪"): baseData 1 when the user's profile is full enough to greet, and the
 * free greetings left.
 */
class FlirtResponse : BaseResponse<FlirtResponse>() {
    var baseData: Int = 0
    var sayHelloFreeCount: Int = 0
    var userFates: List<UserFates>? = null

    class UserFates {
        var userId: String? = null
        var nickName: String? = null
        var headImgUrl: String? = null
        var age: String? = null
    }
}
