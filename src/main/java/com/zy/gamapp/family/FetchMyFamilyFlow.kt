/*
 * Wraps a flow of family responses so that each value first goes through
 * SaveAndShowMyFamilyCollector before reaching the caller's collector.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchMyFamilyFlow(
    private val source: Flow<GamResponse<MyFamilyWrap>>,
    private val owner: LifecycleOwner,
    private val key: String,
    private val viewModel: FamilyViewModel
) : Flow<GamResponse<MyFamilyWrap>> {

    override suspend fun collect(collector: FlowCollector<GamResponse<MyFamilyWrap>>) {
        // Each collect call starts a fresh collection of source, with the caller's collector
        // wrapped by the save-and-show step.
        source.collect(SaveAndShowMyFamilyCollector(collector, owner, key, viewModel))
    }
}
