/*
 * Handles an exception from the FamilyMembers request flow by posting NO_NET and an error message
 * to the LiveRequestCallback, then returns without rethrowing.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class QueryFamilyMembersErrorHandler(private val liveRequestCallback: LiveRequestCallback<FamilyMembers>) {

    /**
     * Same parameter order as a Flow.catch action: collector, then throwable.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<GamResponse<FamilyMembers>>,
        throwable: Throwable
    ) {
        // -1000 is the code posted when the request flow fails with an exception
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(throwable))
        HttpManager.getErrorMessage(throwable)
    }
}
