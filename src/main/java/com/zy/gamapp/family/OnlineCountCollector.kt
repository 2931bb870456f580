/*
 * Adapts a LiveRequestCallback to a FlowCollector, so each online-count GamResponse a flow emits
 * is passed to postValue unchanged.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OnlineCountCollector<T>(val liveRequestCallback: LiveRequestCallback<OnlineCount>) : FlowCollector<GamResponse<OnlineCount>>{
    override suspend fun emit(value: GamResponse<OnlineCount>) {
       liveRequestCallback.postValue(value)
    }

}
