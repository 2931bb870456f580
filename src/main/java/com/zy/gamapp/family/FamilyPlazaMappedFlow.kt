/*
 * Wraps an upstream flow so that its emissions pass through a FamilyPlazaMapCollector. That
 * collector saves a successful first page before the caller's collector sees the response.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapped flow of [FamilyViewModel.queryFamilyPlazaByType].
 */
class FamilyPlazaMappedFlow(
    private val upstream: Flow<GamResponse<Families>>,
    private val page: Int,
    private val model: FamilyViewModel,
    private val pageType: Int,
) : Flow<GamResponse<Families>> {
    override suspend fun collect(collector: FlowCollector<GamResponse<Families>>) {
        // A new wrapper is built on each collect call.
        upstream.collect(
            FamilyPlazaMapCollector(
                collector,
                page,
                model,
                pageType,
            )
        )
    }
}
