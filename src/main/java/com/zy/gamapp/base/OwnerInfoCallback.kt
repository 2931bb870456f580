package com.zy.gamapp.base

import androidx.lifecycle.LifecycleOwner
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.network.model.GamResponse

/**
 * Result of a room call made for a screen ([owner], whose lifecycle bounds the call): [success]
 * with the data, or [failed] with the server's code and message, shown to the user by default.
 * It is a call's callback itself: a successful answer goes to success, any other to failed.
 */
open class OwnerInfoCallback<T>(override val owner: LifecycleOwner) : LiveRequestCallback<T>(owner) {
    override fun onSuccessful(response: GamResponse<T>) {
        if (response.isSuccessful) success(response.data) else failed(response.resultCode, response.resultInfo)
    }

    override fun onFailure(code: Int, msg: String) = failed(code, msg)

    open fun success(response: T?) {}

    open fun failed(code: Int?, msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtil.toastShortMessage(msg)
    }
}
