/*
 * Action that passes accessUrl to the fragment's updateInfo as the "avatar" of the user id read
 * when it is invoked.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.tencent.liteav.login.UserInfo

internal class CosUploadSuccessAction(
    private val fragment: BaseRoomLiveFragment,
    private val accessUrl: String
) : () -> Unit {
    override fun invoke() {
        val userId = UserInfo.getInstance().userId
        fragment.updateInfo("avatar", userId, accessUrl)
    }
}
