package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each response of [upstream] through [FamilyViewModelFetchFamilyByIdMapCollector].
 */
internal class FamilyViewModelFetchFamilyByIdMap(
    private val owner: LifecycleOwner,
    private val familyId: Int,
    private val key: String,
    private val upstream: Flow<GamResponse<FamilyWrap>>,
) : Flow<GamResponse<FamilyWrap>> {

    /**
     * Each call to collect starts a new collection of upstream, with its own wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<GamResponse<FamilyWrap>>) {
        upstream.collect(FamilyViewModelFetchFamilyByIdMapCollector(collector,
            owner,
            familyId,
            key))
    }
}
