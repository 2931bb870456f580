/*
 * Flow collector that hands every GetTargetUsersResponse wrapper it receives straight to a
 * LiveRequestCallback, without filtering or conversion, whatever its result code.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FollowsResponseCollector constructor(private val liveRequestCallback: LiveRequestCallback<GetTargetUsersResponse>) :
    FlowCollector<GamResponse<GetTargetUsersResponse>> {
    override suspend fun emit(gamResponse: GamResponse<GetTargetUsersResponse>) {
        liveRequestCallback.postValue(gamResponse)
    }

}
