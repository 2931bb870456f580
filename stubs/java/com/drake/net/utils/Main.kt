package com.drake.net.utils

import android.os.Handler
import android.os.Looper

/** Stand-in for drake Net's runMain (not served): runs [block] on the main thread. */
fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
