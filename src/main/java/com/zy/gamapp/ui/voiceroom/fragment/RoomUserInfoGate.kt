/*
 * Runs the given action only for users whose messaging is not disabled.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.common.RoomDefine

internal class RoomUserInfoGate(
    private val block: () -> Unit
) : Function1<RoomDefine.UserInfo, Unit> {
    override fun invoke(userInfo: RoomDefine.UserInfo) {
        // Users with messaging disabled get a short toast, and the action is skipped.
        if (userInfo.isMessageDisabled) {
            ToastUtil.toastShortMessage("您已被禁言")
            return
        }
        block()
    }
}
