/*
 * Wraps a source flow so that each collection goes through FamilyByIdNoCacheEmitter: downstream
 * sees every source response, and successful ones are saved under the key on each collection.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FamilyByIdNoCacheFlow(
    private val source: Flow<GamResponse<FamilyWrap>>,
    private val owner: LifecycleOwner,
    private val key: String,
) : Flow<GamResponse<FamilyWrap>> {
    override suspend fun collect(collector: FlowCollector<GamResponse<FamilyWrap>>) {
        source.collect(FamilyByIdNoCacheEmitter(collector, owner, key))
    }
}
