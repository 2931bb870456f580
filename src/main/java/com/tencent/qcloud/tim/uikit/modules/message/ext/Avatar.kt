package com.tencent.qcloud.tim.uikit.modules.message.ext

/**
 * The avatar to load for a user: their own, or none (the view's placeholder) for a user who hides
 * as a "mystery" user.
 */
fun anonymousOrNomarlAvatar(headImgUrl: String?, hideMyself: Boolean): String =
    if (hideMyself) "" else headImgUrl.orEmpty()
