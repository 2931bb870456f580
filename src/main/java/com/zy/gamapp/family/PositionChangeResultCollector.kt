/*
 * Hands each position-change response from the flow to its LiveRequestCallback as it is. No
 * resultCode check is made, so the observer must inspect the code itself.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 调用修改用户职位 Flow 结果收集器
 * */
class PositionChangeResultCollector(
    private val liveRequestCallback: LiveRequestCallback<Empty>
) : FlowCollector<GamResponse<Empty>> {

    override suspend fun emit(response: GamResponse<Empty>) {
        liveRequestCallback.postValue(response)
    }
}
