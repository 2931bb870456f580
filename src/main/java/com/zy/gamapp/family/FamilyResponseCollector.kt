/*
 * Flow collector that passes each emitted response unchanged to the LiveRequestCallback, with no
 * filtering or caching.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class FamilyResponseCollector(
    private val liveRequestCallback: LiveRequestCallback<MyFamilyWrap>
) : FlowCollector<GamResponse<MyFamilyWrap>> {

    override suspend fun emit(value: GamResponse<MyFamilyWrap>) {
        liveRequestCallback.postValue(value)
    }
}
