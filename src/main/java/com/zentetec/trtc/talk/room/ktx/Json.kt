package com.zentetec.trtc.talk.room.ktx

import com.blankj.utilcode.util.GsonUtils

/** This object as JSON text (the room module's logs, signaling data and seat requests). */
fun Any.toJson(): String = GsonUtils.toJson(this)
