/*
 * Passes each family-creation response emitted by the flow straight to the LiveRequestCallback,
 * without checking whether it carries data.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CreateFamilyCollector(
    private val liveRequestCallback: LiveRequestCallback<FamilyWrap>
) : FlowCollector<GamResponse<FamilyWrap>> {
    override suspend fun emit(response: GamResponse<FamilyWrap>) {
        liveRequestCallback.postValue(response)
    }
}
