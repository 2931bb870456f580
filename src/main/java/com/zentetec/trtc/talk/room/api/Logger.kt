package com.zentetec.trtc.talk.room.api

import android.util.Log

/** The room module's log: every line goes to logcat under the caller's tag, prefixed "Room/". */
object Logger {
    @JvmStatic
    fun d(tag: String, message: String) { Log.d("Room/$tag", message) }

    @JvmStatic
    fun i(tag: String, message: String) { Log.i("Room/$tag", message) }

    @JvmStatic
    fun info(tag: String, message: String) = i(tag, message)

    @JvmStatic
    fun e(tag: String, message: String) { Log.e("Room/$tag", message) }
}
