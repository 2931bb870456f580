/*
 * This is a thin layer that forwards to android.util.Log, with several names sharing a level: log
 * and d write debug, i and info write info, and e and error write error.
 */
package com.zy.gamlib.base.utils

import android.util.Log

/** The app's log: each call goes to android.util.Log under the given tag. */
object LogUtil {
    private const val TAG = "GamApp"

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    /**
     * Without a tag, the message is written under TAG.
     */
    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
