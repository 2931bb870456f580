package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class QueryFamilyNewMemberCountErrorHandler(private val liveRequestCallback: LiveRequestCallback<Count>) {

    /**
     * Shaped like a Flow.catch action; nothing is emitted to flowCollector, so only the callback
     * sees failures.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<GamResponse<Count>>,
        throwable: Throwable
    ) {
        // -1000 is the code posted when the request flow fails with an exception
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(throwable))
    }
}
