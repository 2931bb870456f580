/*
 * Reports a failed mute flow to its LiveRequestCallback as an error value instead of letting the
 * throwable propagate.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 禁言 Flow 错误处理器
 */
class MuteErrorHandler(
    private val liveRequestCallback: LiveRequestCallback<Empty>
) {
    suspend operator fun invoke(
        collector: FlowCollector<GamResponse<Empty>>,
        throwable: Throwable
    ) {
        // The code is always NO_NET, and only the message changes with the throwable through
        // HttpManager.getErrorMessage.
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(throwable))
    }
}
