package com.zy.gamapp.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zy.gamapp.network.HttpManager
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

    /** The owner the calls run under (the family calls fall back to the process when null). */
    open val owner: LifecycleOwner? get() = lifecycleOwner

    /** Told when a call starts (true) and when its answer is in (false); screens may show a spinner. */
    open fun onLoading(loading: Boolean) {}

    /** Told the text of a failed answer before it is handed on; screens may show it. */
    open fun onFail(msg: String?) {}

    /** An answer of the server, as postValue. */
    @Suppress("UNCHECKED_CAST")
    fun onSuccess(response: GamResponse<out T>) = postValue(response as GamResponse<T>)

    @Suppress("UNCHECKED_CAST")
    fun onResponse(response: GamResponse<out T>) = postValue(response as GamResponse<T>)

    @Suppress("UNCHECKED_CAST")
    fun onCallback(response: GamResponse<out T>) = postValue(response as GamResponse<T>)

    /** A call that failed before an answer: onFailure with code -1000 and the error's text. */
    fun onError(e: Throwable) = postValue(-1000, HttpManager.getErrorMessage(e))

    /** A page of a list call: its data (hasMore tells whether more pages follow). */
    fun rspSuccess(data: T, hasMore: Boolean) = postSuccess(data)

    fun rspError(code: Int, msg: String?) = postValue(code, msg ?: "")

    private fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) action()
        }
    }
}
