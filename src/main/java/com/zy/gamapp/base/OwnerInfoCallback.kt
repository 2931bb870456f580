package com.zy.gamapp.base

import androidx.lifecycle.LifecycleOwner
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

/**
 * Result of a room call made for a screen ([owner], whose lifecycle bounds the call): [success]
 * with the data, or [failed] with the server's code and message, shown to the user by default.
 */
open class OwnerInfoCallback<T>(val owner: LifecycleOwner) {
    open fun success(response: T?) {}

    open fun failed(code: Int?, msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtil.toastShortMessage(msg)
    }
}
