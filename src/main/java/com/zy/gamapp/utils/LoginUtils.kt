package com.zy.gamapp.utils

import android.content.Context
import com.tencent.liteav.login.UserInfo

object LoginUtils {
    /** True while a user is signed in (the session's user id is known). */
    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = !UserInfo.getInstance().userId.isNullOrEmpty()
}
