/*
 * Wraps an upstream plaza-tab flow so that collecting it sends every response through
 * PlazaTabFlowCollector. That collector caches successful responses through the view model before
 * passing them on.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 广场 Tab 缓存 Flow —— 每次成功响应后写入本地缓存
 */
class PlazaTabFlow(
    private val upstream: Flow<GamResponse<PlazaTab>>,
    private val viewModel: FamilyViewModel
) : Flow<GamResponse<PlazaTab>> by upstream {

    /**
     * Each collect call wraps the downstream collector in a fresh PlazaTabFlowCollector and starts
     * the upstream flow anew.
     */
    override suspend fun collect(collector: FlowCollector<GamResponse<PlazaTab>>) {
        upstream.collect(PlazaTabFlowCollector(collector, viewModel))
    }
}
