/*
 * Filters locally stored plaza responses so that only successful ones reach the live callback.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Local collector of [FamilyViewModel.queryFamilyPlazaByType].
 */
class FamilyPlazaLocalCollector(
    private val liveRequestCallback: LiveRequestCallback<Families>,
) : FlowCollector<GamResponse<Families>> {
    override suspend fun emit(response: GamResponse<Families>) {
        // A stored response with a non-zero result code is dropped, and nothing is posted for it.
        if (response.resultCode == 0)
            liveRequestCallback.postValue(response)
    }
}
