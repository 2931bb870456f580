/*
 * Relays each flow response, unchanged, to the LiveRequestCallback passed in at construction.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class TransOwnerCollector(private val liveRequestCallback: LiveRequestCallback<Empty>) :
    FlowCollector<GamResponse<Empty>> {

    override suspend fun emit(value: GamResponse<Empty>) {
        // Forwards the whole response, result code included, without checking it.
        liveRequestCallback.postValue(value)
    }

}
