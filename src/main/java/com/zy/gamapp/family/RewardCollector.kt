/*
 * Adapts a LiveRequestCallback to a FlowCollector, so each reward GamResponse, whose body is
 * Empty, is passed to postValue unchanged.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RewardCollector<T>(val liveRequestCallback: LiveRequestCallback<Empty>) : FlowCollector<GamResponse<Empty>>{
    override suspend fun emit(value: GamResponse<Empty>) {
       liveRequestCallback.postValue(value)
    }

}
