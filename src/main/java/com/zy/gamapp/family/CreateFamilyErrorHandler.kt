/*
 * Turns any exception from the family-creation flow into an error post on the same
 * LiveRequestCallback that CreateFamilyCollector posts successes to, so the observer sees either
 * outcome.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CreateFamilyErrorHandler(
    private val liveRequestCallback: LiveRequestCallback<FamilyWrap>
) {

    /**
     * Takes the flow's collector and the thrown error, but only the error is read.
     */
    suspend operator fun invoke(
        collector: FlowCollector<GamResponse<FamilyWrap>>,
        e: Throwable
    ) {
        // Any failure is posted to the observer under code -1000, with text from
        // HttpManager.getErrorMessage.
        liveRequestCallback.postValue(
            NO_NET,
            HttpManager.getErrorMessage(e)
        )
        HttpManager.getErrorMessage(e)
    }
}
