package com.zy.gamapp.family

/** The users asked for by id (the people of the recent chats). */
class RecentUsers {
    var userList: List<User>? = null

    class User {
        var userId: Long = 0
        var online: Int = 0
        var headImgUrl: String? = null
        var nickName: String? = null
    }
}
