package com.zy.gamapp.model.responseBean

/** Users recommended to this one ("fates"), to greet. */
class UserFateResponse {
    var userFates: List<UserFate>? = null

    class UserFate {
        var userId: String? = null
        var nickName: String? = null
        var avatar: String? = null
        var age: String? = null
        var location: String? = null
    }
}
