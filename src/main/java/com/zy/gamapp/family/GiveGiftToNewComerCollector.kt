/*
 * Passes each GamResponse<Empty> from a collected flow straight to the LiveRequestCallback given
 * at construction.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

private class GiveGiftToNewComerCollector<T>(liveRequestCallback: LiveRequestCallback<Empty>) : FlowCollector<GamResponse<Empty>> {
    private val liveRequestCallback = liveRequestCallback

    /**
     * Runs once per emitted value, and posts it without filtering or changing it.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        liveRequestCallback.postValue(value)
    }
}
