package com.zy.gamlib.base.constant

import com.zy.gamlib.base.core.UserExt

/** The signed-in user's extra state for this process; replaced on sign-out by [resetCurrentUserExt]. */
private var userExt = UserExt()

val currentUserExt: UserExt
    @JvmName("currentUserExt") get() = userExt

fun getCurrentUserExt(): UserExt = userExt

fun resetCurrentUserExt() {
    userExt = UserExt()
}

/** Switches the user sets on this device. */
class UserAppSettings {
    var effectDisabled: Boolean = false
}

val userAppSettings = UserAppSettings()
