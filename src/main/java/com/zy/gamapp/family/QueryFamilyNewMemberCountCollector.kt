/*
 * Forwards each Count response a flow emits to the LiveRequestCallback it holds, so the flow's
 * results reach that callback unchanged.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class QueryFamilyNewMemberCountCollector(private val liveRequestCallback: LiveRequestCallback<Count>) :
    FlowCollector<GamResponse<Count>> {

    override suspend fun emit(value: GamResponse<Count>) {
        liveRequestCallback.postValue(value)
    }

}
