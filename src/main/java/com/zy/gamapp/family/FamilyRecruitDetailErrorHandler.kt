/*
 * Turns any throwable from the recruit detail query into a NO_NET post that carries HttpManager's
 * error message.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of [FamilyViewModel.queryFamilyRecruitDetail].
 */
class FamilyRecruitDetailErrorHandler(
    private val liveRequestCallback: LiveRequestCallback<FamilyRecruit>,
) {

    suspend operator fun invoke(
        collector: FlowCollector<GamResponse<FamilyRecruit>>,
        e: Throwable
    ) {
        // Every error type maps to the same NO_NET code, and only the message text differs.
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
    }

}
