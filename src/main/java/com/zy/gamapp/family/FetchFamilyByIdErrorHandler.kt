/*
 * Handles a failed fetch-by-id flow by always printing the stack trace, then posting an error only
 * while the BooleanRef shared with FetchFamilyByIdCollector is false.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FetchFamilyByIdErrorHandler(
    private val callbackCache: Ref.BooleanRef,
    private val liveRequestCallback: LiveRequestCallback<FamilyWrap>
) {
    suspend operator fun invoke(
        collector: FlowCollector<GamResponse<FamilyWrap>>,
        e: Throwable
    ) {
        e.printStackTrace()
        // When the flag is true, this failure reaches the observer as nothing.
        if (!callbackCache.element) {
            liveRequestCallback.postValue(
                NO_NET,
                HttpManager.getErrorMessage(e)
            )
        }
    }
}
