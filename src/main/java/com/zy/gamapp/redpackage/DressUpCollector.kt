/*
 * Passes each response a flow emits, whose body type is Empty, straight to one
 * LiveRequestCallback.
 */
package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class DressUpCollector(private val liveRequestCallback: LiveRequestCallback<Empty>) : FlowCollector<GamResponse<Empty>> {
    /**
     * Flow.collect calls this once per value and waits, suspended, until the post returns.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponse(value)
    }

    suspend fun postResponse(response: GamResponse<Empty>){
        val callback =liveRequestCallback
        callback.postValue(response)
    }
}
