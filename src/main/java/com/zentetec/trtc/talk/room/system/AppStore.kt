package com.zentetec.trtc.talk.room.system

import com.zy.gamlib.base.BaseApplication

/** What the room module knows of the app: the signed-in user. */
object AppStore {
    @JvmStatic
    val userId: String
        get() = BaseApplication.application.getUserId()
}
