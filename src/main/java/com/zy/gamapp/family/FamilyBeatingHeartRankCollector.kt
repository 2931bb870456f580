/*
 * Forwards every GamResponse<FamilyHeartBeatRank> that a flow emits to the wrapped callback,
 * acting as the collector for that flow.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class FamilyBeatingHeartRankCollector(private val liveRequestCallback: LiveRequestCallback<FamilyHeartBeatRank>) :
    FlowCollector<GamResponse<FamilyHeartBeatRank>> {
    override suspend fun emit(value: GamResponse<FamilyHeartBeatRank>) {
        // Each response is posted whole, with no checks here.
        liveRequestCallback.postValue(value)

    }
}
