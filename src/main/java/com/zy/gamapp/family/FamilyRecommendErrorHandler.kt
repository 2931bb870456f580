/*
 * Reports a failed family-recommend request with the NO_NET code and HttpManager's message
 * straight to the callback, not to the receiving collector.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GamResponse<FamilyRecommendNew>>.familyRecommendErrorHandler(liveRequestCallback: LiveRequestCallback<FamilyRecommendNew>, e:Throwable){
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
}
