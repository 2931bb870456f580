package com.zentetec.trtc.talk.room.system

import com.tencent.liteav.login.UserInfo

/** What the room module knows of the app: the signed-in user. */
object AppStore {
    @JvmStatic
    val userId: String
        get() = UserInfo.getInstance().userId.orEmpty()
}
