/*
 * Acts as a flow catch handler. It turns any failure into an error post using NO_NET and the
 * message HttpManager builds from the cause. The collector argument is unused, so nothing is
 * emitted after the error.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a failed family request to [liveRequestCallback] with code -1000.
 */
internal class FamilyViewModelFetchFamilyByIdNoCacheCatch(private val liveRequestCallback: LiveRequestCallback<FamilyWrap>) : suspend (FlowCollector<GamResponse<FamilyWrap>>, Throwable) -> Unit {
    public override suspend fun invoke(
        collector: FlowCollector<GamResponse<FamilyWrap>>,
        cause: Throwable,
    ) {
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(cause))
    }
}
