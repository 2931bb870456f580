package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import kotlinx.coroutines.flow.FlowCollector

/**
 * The outcome of one red packet call: [Success] with the answer's data, [Failed] when the server
 * answered with another result code, [Error] when no answer came.
 */
sealed class RequestState<out T> {
    class Success<T>(val data: T?) : RequestState<T>()
    class Failed(val code: Int, val message: String) : RequestState<Nothing>()
    class Error(val msg: String) : RequestState<Nothing>()
}

/**
 * The end of a red packet call's flow: the states have already gone to [callback] on their way
 * (RedPacketViewModel's onEach), so collecting only runs the call.
 */
class WrappedCollector<T>(private val callback: LiveRequestCallback<T>) : FlowCollector<RequestState<T>> {
    override suspend fun emit(value: RequestState<T>) {
    }
}
