/*
 * Sits between the upstream flow and the downstream collector. A successful response is cached
 * first, and then every response is emitted downstream unchanged.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 广场 Tab Flow 收集器 —— 缓存成功响应到本地
 */
class PlazaTabFlowCollector(
    private val collector: FlowCollector<GamResponse<PlazaTab>>,
    private val viewModel: FamilyViewModel
) : FlowCollector<GamResponse<PlazaTab>> {

    override suspend fun emit(response: GamResponse<PlazaTab>) {
        // Only resultCode 0 is cached. For example, a response with code 1 skips the repository
        // but still reaches the collector.
        if (response.resultCode == 0) {
            viewModel.familyRepository.putPlazaTabLocal(response)
        }
        // The cache write comes before this emit, so it has already happened even if the
        // downstream collector throws.
        collector.emit(response)
    }
}
