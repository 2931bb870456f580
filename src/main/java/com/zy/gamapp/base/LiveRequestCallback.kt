package com.zy.gamapp.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zy.gamapp.network.model.GamResponse

/**
 * Hands the answer of a Net call to the screen that asked for it, on the main thread and only
 * while [lifecycleOwner] is not destroyed: every answer from the server to onSuccessful (which
 * checks the result code itself), a call that failed before an answer (code -1000) to onFailure.
 */
open class LiveRequestCallback<T>(mContext: LifecycleOwner = ProcessLifecycleOwner.get()) {
    val lifecycleOwner: LifecycleOwner = mContext

    open fun onSuccessful(response: GamResponse<T>) {}

    open fun onFailure(code: Int, msg: String) {}

    fun postValue(response: GamResponse<T>) = post { onSuccessful(response) }

    fun postValue(code: Int, msg: String) = post { onFailure(code, msg) }

    /** A successful answer's [data], as onSuccessful gets it (result code 0). */
    fun postSuccess(data: T?) = postValue(GamResponse<T>().also { it.data = data })

    /** A call that ended without its data (a failure answer or none): onFailure with code -1000. */
    fun postError(msg: String) = postValue(-1000, msg)

    private fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) action()
        }
    }
}
