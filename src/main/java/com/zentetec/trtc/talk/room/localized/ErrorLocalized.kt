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
        null -> "未知错误"
    }

    @JvmStatic
    fun onError(error: CommonDefine.Error?, message: String) {
        ToastUtil.toastShortMessage(message.ifEmpty { convertToErrorMessage(error) })
    }
}
