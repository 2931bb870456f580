package com.zy.gamapp.family

import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class EntranceEffectPushErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<GamResponse<FamilyMembers>>,
        e: Throwable
    ) {
        // Errors go only to HttpManager.getErrorMessage; no observer is notified here.
        HttpManager.getErrorMessage(e)
    }
}
