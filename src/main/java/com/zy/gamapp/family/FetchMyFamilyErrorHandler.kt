/*
 * Handles a failed my-family fetch by posting NO_NET with a message built from the throwable,
 * unless the shared flag is set; nothing is emitted to the collector.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class FetchMyFamilyErrorHandler(
    private val callbackCache: Ref.BooleanRef,
    private val liveRequestCallback: LiveRequestCallback<MyFamilyWrap>
) : suspend (FlowCollector<GamResponse<MyFamilyWrap>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GamResponse<MyFamilyWrap>>,
        throwable: Throwable
    ) {
        // This is the same flag check as in FetchMyFamilyCollector, so thrown errors and responses
        // without data are suppressed alike.
        if (!callbackCache.element) {
            liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(throwable))
        }
    }
}
