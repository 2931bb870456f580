/*
 * Passes each OpenRedPacket response a flow emits, code and body unchanged, to one
 * LiveRequestCallback.
 */
package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.OpenRedPacket
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class OpenRedPacketCollector(private val liveRequestCallback: LiveRequestCallback<OpenRedPacket>) : FlowCollector<GamResponse<OpenRedPacket>> {
    /**
     * Called by Flow.collect for every value; the flow resumes only after postResponse returns.
     */
    override suspend fun emit(value: GamResponse<OpenRedPacket>) {
        postResponse(value)
    }

    suspend fun postResponse(response: GamResponse<OpenRedPacket>){
        val callback =liveRequestCallback
        callback.postValue(response)
    }
}
