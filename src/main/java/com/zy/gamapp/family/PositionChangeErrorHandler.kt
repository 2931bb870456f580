/*
 * Reports a failed position-change flow to its LiveRequestCallback and also prints the throwable's
 * stack trace.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 *  调用修改用户职位 Flow 错误处理器
 * */
class PositionChangeErrorHandler(
    private val liveRequestCallback: LiveRequestCallback<Empty>
) {
    suspend operator fun invoke(
        collector: FlowCollector<GamResponse<Empty>>,
        throwable: Throwable
    ) {
        // The code is always NO_NET and the message comes from HttpManager.getErrorMessage. The
        // result is posted first, and only then is the stack trace printed.
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(throwable))
        throwable.printStackTrace()
    }
}
