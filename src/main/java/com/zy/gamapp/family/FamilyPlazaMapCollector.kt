/*
 * Wraps a downstream collector and saves a successful first page before passing every response on.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map collector of [FamilyViewModel.queryFamilyPlazaByType]: stores a successful first page locally.
 */
class FamilyPlazaMapCollector(
    private val downstream: FlowCollector<GamResponse<Families>>,
    private val page: Int,
    private val model: FamilyViewModel,
    private val pageType: Int,
) : FlowCollector<GamResponse<Families>> {
    override suspend fun emit(response: GamResponse<Families>) {
        // Only page 1 with result code 0 is saved, keyed by pageType, and the save finishes before
        // downstream sees the response.
        if (page == 1 && response.resultCode == 0)
            model.familyRepository.putFamilyPlazaByTypeFirstPageLocal(pageType, response)
        downstream.emit(response)
    }

}
