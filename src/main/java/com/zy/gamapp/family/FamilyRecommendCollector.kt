/*
 * Adapts a LiveRequestCallback to a FlowCollector, so each family-recommend GamResponse a flow
 * emits is passed to postValue unchanged.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FamilyRecommendCollector<T>(val liveRequestCallback: LiveRequestCallback<FamilyRecommendNew>) : FlowCollector<GamResponse<FamilyRecommendNew>>{
    override suspend fun emit(value: GamResponse<FamilyRecommendNew>) {
       liveRequestCallback.postValue(value)
    }

}
