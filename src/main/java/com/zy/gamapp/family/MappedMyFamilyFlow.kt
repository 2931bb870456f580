/*
 * Wraps a response flow so that each collection runs the source through MyFamilyCacheCollector,
 * which saves, applies or clears the family cache for each response before passing it to the
 * caller's collector.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedMyFamilyFlow(
    private val source: Flow<GamResponse<MyFamilyWrap>>,
    private val owner: LifecycleOwner,
    private val key: String,
    private val viewModel: FamilyViewModel
) : Flow<GamResponse<MyFamilyWrap>> {

    override suspend fun collect(collector: FlowCollector<GamResponse<MyFamilyWrap>>) {
        source.collect(MyFamilyCacheCollector(collector, owner, key, viewModel))
    }
}
