package com.zentetec.trtc.talk.room.localized

import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.common.CommonDefine

/** Shows a room error to the user in words: the server's or engine's message, else the error's. */
object ErrorLocalized {
    /** The Zego engine is the one in use (its errors read the same here). */
    @JvmStatic
    var isZegoMode: Boolean = false
        private set

    @JvmStatic
    fun setZegoMode(zego: Boolean) {
        isZegoMode = zego
    }

    @JvmStatic
    fun convertToErrorMessage(error: CommonDefine.Error?): String = when (error) {
        CommonDefine.Error.ROOM_NOT_ENTERED -> "未进入房间"
        CommonDefine.Error.FAILED -> "操作失败"
        CommonDefine.Error.PERMISSION_DENIED -> "没有权限"
        CommonDefine.Error.NOT_LOGGED_IN -> "登录已失效"
        CommonDefine.Error.ROOM_ID_NOT_EXIST -> "房间不存在"
        CommonDefine.Error.REQUEST_REPEATED -> "请勿重复申请"
        CommonDefine.Error.INVITE_REPEATED -> "已邀请过"
        CommonDefine.Error.SEAT_OCCUPIED -> "麦位已被占用"
        CommonDefine.Error.ALL_SEATS_OCCUPIED -> "麦位已满"
        null -> "未知错误"
    }

    @JvmStatic
    fun onError(error: CommonDefine.Error?, message: String) {
        ToastUtil.toastShortMessage(message.ifEmpty { convertToErrorMessage(error) })
    }
}
