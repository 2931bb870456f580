/*
 * Handles a failed plaza query according to the page. On page 1 it collects the local flow into
 * the local collector, so cached data is posted instead of an error. Any later page posts NO_NET
 * with HttpManager's error message to the live callback.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of [FamilyViewModel.queryFamilyPlazaByType]: on the first page falls back to the local data.
 */
class FamilyPlazaErrorHandler(
    private val page: Int,
    private val flowLocal: Flow<GamResponse<Families>>,
    private val localCollector: FlowCollector<GamResponse<Families>>,
    private val liveRequestCallback: LiveRequestCallback<Families>,
) {

    suspend operator fun invoke(collector: FlowCollector<GamResponse<Families>>, e: Throwable) {
        // Only a successful first page is saved by the map collector, so later pages report the
        // error instead of falling back.
        if (page == 1) flowLocal.collect(localCollector)
        else {
            liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
        }
        HttpManager.getErrorMessage(e)
    }

}
