/*
 * Forwards every blacklist response the flow emits to its LiveRequestCallback unchanged. It does
 * not read resultCode, so failure codes are posted the same way as successes.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 拉入黑名单 Flow 结果收集器
 * */
class BlacklistResultCollector(
    private val liveRequestCallback: LiveRequestCallback<Empty>
) : FlowCollector<GamResponse<Empty>> {

    override suspend fun emit(response: GamResponse<Empty>) {
        liveRequestCallback.postValue(response)
    }
}
