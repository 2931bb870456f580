/*
 * Passes each RedpackDetail response a flow emits to one LiveRequestCallback unchecked.
 */
package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.RedpackDetail
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class RedPacketSnatchedListCollector (private val liveRequestCallback: LiveRequestCallback<RedpackDetail>) : FlowCollector<GamResponse<RedpackDetail>> {
    override suspend fun emit(value: GamResponse<RedpackDetail>) {
        postResponse(value)
    }

    /**
     * A failed response is posted the same way as a good one, since nothing here reads it.
     */
    suspend fun postResponse(response: GamResponse<RedpackDetail>){
        val callback =liveRequestCallback
        callback.postValue(response)
    }
}
