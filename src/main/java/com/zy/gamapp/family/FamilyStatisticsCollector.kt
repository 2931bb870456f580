/*
 * Passes every DataWrap statistics response emitted by a flow to a LiveRequestCallback, whatever
 * its result code.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class FamilyStatisticsCollector<T>(private val liveRequestCallback: LiveRequestCallback<DataWrap>) : FlowCollector<GamResponse<DataWrap>> {
    override suspend fun emit(value: GamResponse<DataWrap>) {
        // Failed result codes are not filtered here, so the callback must handle them.
        liveRequestCallback.postValue(value)
    }
}
