/*
 * Passes every plaza response from the network straight to the live callback.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Live collector of [FamilyViewModel.queryFamilyPlazaByType].
 */
class FamilyPlazaLiveCollector(
    private val liveRequestCallback: LiveRequestCallback<Families>,
) : FlowCollector<GamResponse<Families>> {
    override suspend fun emit(response: GamResponse<Families>) {
        // There is no result-code check here, unlike the local collector, so failures also reach
        // observers.
        liveRequestCallback.postValue(response)
    }
}
