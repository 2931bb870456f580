/*
 * Hands every dismiss-family response, whose payload type is Empty, directly to the
 * LiveRequestCallback, so the observer receives the whole response unfiltered.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DismissFamilyCollector(
    private val liveRequestCallback: LiveRequestCallback<Empty>
) : FlowCollector<GamResponse<Empty>> {
    override suspend fun emit(response: GamResponse<Empty>) {
        liveRequestCallback.postValue(response)
    }
}
