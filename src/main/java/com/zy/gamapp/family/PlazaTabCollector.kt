/*
 * Forwards each plaza-tab response that a flow emits to the callback held by this collector.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PlazaTabCollector(
    private val liveRequestCallback: LiveRequestCallback<PlazaTab>
) : FlowCollector<GamResponse<PlazaTab>> {

    /**
     * Posts the response unchanged, even when its result code is not 0.
     */
    override suspend fun emit(plazaTabBean: GamResponse<PlazaTab>) {
        liveRequestCallback.postValue(plazaTabBean)
    }
}
