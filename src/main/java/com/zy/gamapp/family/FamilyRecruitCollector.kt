/*
 * Forwards every recruit response to the live callback unchanged, whatever its result code.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Live collector of [FamilyViewModel.queryFamilyRecruitData].
 */
class FamilyRecruitCollector(
    private val liveRequestCallback: LiveRequestCallback<FamilyRecruit>,
) : FlowCollector<GamResponse<FamilyRecruit>> {
    override suspend fun emit(response: GamResponse<FamilyRecruit>) {
        // Posting is the only effect, and nothing is stored or filtered.
        liveRequestCallback.postValue(response)
    }
}
