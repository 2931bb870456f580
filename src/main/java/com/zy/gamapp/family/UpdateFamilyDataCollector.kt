package com.zy.gamapp.family

import com.zy.gamapp.base.RequestLiveData
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateFamilyDataCollector(private val liveRequestCallback: RequestLiveData<Empty>) :
    FlowCollector<GamResponse<Empty>> {

    /**
     * Posts every emitted response without filtering or transforming it.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        liveRequestCallback.postValue(value)
    }

}
