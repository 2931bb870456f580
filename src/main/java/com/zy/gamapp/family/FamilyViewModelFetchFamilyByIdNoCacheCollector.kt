/*
 * Posts each server response to the callback. A response with data is posted whole; otherwise its
 * resultCode and resultInfo are posted.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FamilyViewModelFetchFamilyByIdNoCacheCollector(private val liveRequestCallback: LiveRequestCallback<FamilyWrap>) : FlowCollector<GamResponse<FamilyWrap>> {
    public override suspend fun emit(response: GamResponse<FamilyWrap>) {
        // The branch checks data alone, so a non-zero resultCode that still carries data is posted
        // as a normal response.
        if (response.data != null) {
            liveRequestCallback.postValue(response)
        } else {
            liveRequestCallback.postValue(response.resultCode, response.resultInfo ?: "")
        }
    }
}
