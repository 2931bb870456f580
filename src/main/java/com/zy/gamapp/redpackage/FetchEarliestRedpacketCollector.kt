/*
 * Passes each response a flow emits, carrying a CheckRedPacketStatusResult, unchanged to one
 * LiveRequestCallback.
 */
package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class FetchEarliestRedpacketCollector(private val liveRequestCallback: LiveRequestCallback<CheckRedPacketStatusResult>) : FlowCollector<GamResponse<CheckRedPacketStatusResult>> {
    override suspend fun emit(value: GamResponse<CheckRedPacketStatusResult>) {
        postResponse(value)
    }

    /**
     * Posts the whole GamResponse, code and body together, so the callback decides how to treat a
     * failed fetch.
     */
    suspend fun postResponse(response: GamResponse<CheckRedPacketStatusResult>){
        val callback =liveRequestCallback
        callback.postValue(response)
    }
}
