package com.zentetec.trtc.talk.room.common

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

/** The room engine's error as the room module names it: the one of the same code, else FAILED. */
fun TUICommonDefine.Error.toRoomError(): CommonDefine.Error = when (this) {
    TUICommonDefine.Error.NO_PERMISSION -> CommonDefine.Error.PERMISSION_DENIED
    TUICommonDefine.Error.USER_NOT_IN_ROOM -> CommonDefine.Error.ROOM_NOT_ENTERED
    else -> CommonDefine.Error.values().firstOrNull { it.value == value } ?: CommonDefine.Error.FAILED
}
