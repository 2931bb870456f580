/*
 * Turns any exception from the dismiss-family flow into an error post on the LiveRequestCallback,
 * paired with DismissFamilyCollector, which posts the normal responses.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DismissFamilyErrorHandler(
    private val liveRequestCallback: LiveRequestCallback<Empty>
) {
    suspend operator fun invoke(
        collector: FlowCollector<GamResponse<Empty>>,
        e: Throwable
    ) {
        // Every exception type is reported under the same NO_NET code.
        liveRequestCallback.postValue(
            NO_NET,
            HttpManager.getErrorMessage(e)
        )
    }
}
