/*
 * Passes each response a flow emits for a red packet status check to one LiveRequestCallback,
 * unchanged.
 */
package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class CheckRedpacketStatusCollector(private val liveRequestCallback: LiveRequestCallback<CheckRedPacketStatusResult>) : FlowCollector<GamResponse<CheckRedPacketStatusResult>> {
    override suspend fun emit(value: GamResponse<CheckRedPacketStatusResult>) {
        postResponse(value)
    }

    /**
     * Does not inspect the response, so an error code inside it reaches the callback like a
     * success.
     */
    suspend fun postResponse(response: GamResponse<CheckRedPacketStatusResult>){
        val callback =liveRequestCallback
        callback.postValue(response)
    }
}
