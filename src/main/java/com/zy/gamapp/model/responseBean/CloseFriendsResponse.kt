package com.zy.gamapp.model.responseBean

/** A page of the user's close friends (or the users of the recent chats). */
class CloseFriendsResponse {
    var userNetizen: List<UserNetizen>? = null

    /** One friend: who, whether online, picture and name, a line under the name, closeness. */
    class UserNetizen {
        var userId: String? = null
        var onLine: String? = null
        var toUserImage: String? = null
        var toUserName: String? = null
        var declaration: String? = null
        var closeNum: String? = null
    }
}
