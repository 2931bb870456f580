/*
 * Reports a failed blacklist flow to its LiveRequestCallback as an error value. The throwable is
 * not rethrown.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 拉入黑名单 Flow 错误处理器
 * */
class BlacklistErrorHandler(
    private val liveRequestCallback: LiveRequestCallback<Empty>
) {
    suspend operator fun invoke(
        collector: FlowCollector<GamResponse<Empty>>,
        throwable: Throwable
    ) {
        // Every throwable gets the NO_NET code, and the text comes from
        // HttpManager.getErrorMessage.
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(throwable))
    }
}
