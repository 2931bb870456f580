package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The outcome of a family call as FamilyViewModel hands it on: loading, data, or an error. */
class Result<T> private constructor(
    val data: T?,
    val message: String,
    val statusCode: Int,
    private val loading: Boolean,
    val isSuccessful: Boolean,
) {
    fun isLoading(): Boolean = loading

    fun isFail(): Boolean = !loading && !isSuccessful

    companion object {
        fun <T> success(data: T): Result<T> = Result(data, "", 0, false, true)

        fun <T> error(message: String?, statusCode: Int): Result<T> = Result(null, message ?: "", statusCode, false, false)

        fun <T> loading(loading: Boolean): Result<T> = Result(null, "", 0, loading, false)
    }
}

/** Hands a [result] to the screen: its data as a success, an error as a failure; loading waits. */
@Suppress("UNCHECKED_CAST")
fun <T> handleResult(callback: LiveRequestCallback<T>, result: Result<*>) {
    when {
        result.isLoading() -> Unit
        result.isSuccessful -> callback.postSuccess(result.data as T?)
        else -> callback.postValue(if (result.statusCode != 0) result.statusCode else NO_NET, result.message)
    }
}

// An answer of the server read as a Result: it is never loading once it is in.
fun GamResponse<*>.isLoading(): Boolean = false

fun GamResponse<*>.isFail(): Boolean = !isSuccessful

fun GamResponse<*>.isSuccess(): Boolean = isSuccessful

val GamResponse<*>.message: String get() = resultInfo

val GamResponse<*>.msg: String get() = resultInfo

val GamResponse<*>.statusCode: Int get() = resultCode

val GamResponse<*>.code: Int get() = resultCode

val <T> GamResponse<T>.result: T? get() = data

/** A list call's failure kinds (no network, the server's answer) and its page size. */
const val NO_NET = -1000
const val SERVER_API = -1
const val PAGE_SIZE = 20
const val NO_MORE = 0

/** Shows data read from the local cache as if it had been answered, before the server's answer. */
fun <T> displayApiResponseLocalDataAsync(data: T, owner: LifecycleOwner, callback: LiveRequestCallback<T>) {
    owner.lifecycleScope.launch(Dispatchers.Main) { callback.postSuccess(data) }
}

/** A call whose failures go to [callback]: [of] runs a block on the data of a successful answer. */
class StartedRequest<T>(private val flow: Flow<GamResponse<T>>, private val callback: LiveRequestCallback<T>) {
    suspend fun of(block: suspend (T) -> Unit) {
        flow.catch { callback.postValue(NO_NET, HttpManager.getErrorMessage(it)) }
            .collect { response ->
                val data = response.data
                if (response.resultCode == 0 && data != null) block(data)
                else callback.postValue(response.resultCode, response.resultInfo)
            }
    }
}

fun <T> Flow<GamResponse<T>>.start(callback: LiveRequestCallback<T>): StartedRequest<T> = StartedRequest(this, callback)
