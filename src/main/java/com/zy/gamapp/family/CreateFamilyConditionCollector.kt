/*
 * Forwards every GamResponse<Empty> that a flow emits to the wrapped callback, acting as the
 * collector for that flow.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class CreateFamilyConditionCollector(private val liveRequestCallback: LiveRequestCallback<Empty>) :
    FlowCollector<GamResponse<Empty>> {
    override suspend fun emit(value: GamResponse<Empty>) {
        // Each response is posted whole, with no checks here.
        liveRequestCallback.postValue(value)

    }
}
