/*
 * Passes every FamilyManagerDot response emitted by a flow to a LiveRequestCallback, whatever its
 * result code.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class FamilyTaskStatusCollector<T>(private val liveRequestCallback: LiveRequestCallback<FamilyManagerDot>) : FlowCollector<GamResponse<FamilyManagerDot>> {
    override suspend fun emit(value: GamResponse<FamilyManagerDot>) {
        // Failed result codes are not filtered here, so the callback must handle them.
        liveRequestCallback.postValue(value)
    }
}
