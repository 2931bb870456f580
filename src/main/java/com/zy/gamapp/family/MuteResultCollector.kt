/*
 * Passes each mute response from the flow straight to its LiveRequestCallback. resultCode is not
 * checked here, so failure codes reach the observer unchanged.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 禁言结果收集器 —— 收集成功响应
 */
class MuteResultCollector(
    private val liveRequestCallback: LiveRequestCallback<Empty>
) : FlowCollector<GamResponse<Empty>> {

    override suspend fun emit(response: GamResponse<Empty>) {
        liveRequestCallback.postValue(response)
    }
}
