package com.zy.gamapp.family

import com.zy.gamapp.base.RequestLiveData
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every response from the settings request flow to the callback unchanged.
 */
class SubmitFamilySettingsCollector(private val liveRequestCallback: RequestLiveData<Empty>) :
    FlowCollector<GamResponse<Empty>> {

    override suspend fun emit(value: GamResponse<Empty>) {
        liveRequestCallback.postValue(value)
    }

}
