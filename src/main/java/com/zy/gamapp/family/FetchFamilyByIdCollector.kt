/*
 * Posts a fetched family when the response has data, and otherwise posts an error unless the
 * Ref.BooleanRef it shares with FetchFamilyByIdErrorHandler is true.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FetchFamilyByIdCollector(
    private val liveRequestCallback: LiveRequestCallback<FamilyWrap>,
    private val callbackCache: Ref.BooleanRef
) : FlowCollector<GamResponse<FamilyWrap>> {
    override suspend fun emit(response: GamResponse<FamilyWrap>) {
        if (response.data != null) {
            liveRequestCallback.postValue(response)
        } else if (!callbackCache.element) {
            liveRequestCallback.postValue(
                -1,
                response.resultInfo.orEmpty()
            )
        }
    }
}
