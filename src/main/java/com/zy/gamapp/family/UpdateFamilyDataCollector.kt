/*
 * Forwards every response a flow emits, unchanged and unfiltered, to the LiveRequestCallback
 * supplied at construction.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateFamilyDataCollector(private val liveRequestCallback: LiveRequestCallback<Empty>) :
    FlowCollector<GamResponse<Empty>> {

    /**
     * Runs once per flow element, including error responses such as one built by
     * handleUpdateFamilyData0Error.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        liveRequestCallback.postValue(value)
    }

}
