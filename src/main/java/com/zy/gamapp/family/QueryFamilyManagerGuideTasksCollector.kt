/*
 * Hands each FamilyManagerGuideTasks response emitted by a flow to the LiveRequestCallback held
 * from construction.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class QueryFamilyManagerGuideTasksCollector(private val liveRequestCallback: LiveRequestCallback<FamilyManagerGuideTasks>) :
    FlowCollector<GamResponse<FamilyManagerGuideTasks>> {

    override suspend fun emit(value: GamResponse<FamilyManagerGuideTasks>) {
        // There is no status check here, so failed responses are posted too.
        liveRequestCallback.postValue(value)
    }

}
