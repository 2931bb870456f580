/*
 * Hands every family-settings submit response from the flow to the LiveRequestCallback untouched;
 * postValue gets the whole GamResponse, code and Empty body together.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitFamilySettingsCollector(private val liveRequestCallback: LiveRequestCallback<Empty>) : FlowCollector<GamResponse<Empty>> {
    override suspend fun emit(value: GamResponse<Empty>) {
        liveRequestCallback.postValue(value)
    }
}
