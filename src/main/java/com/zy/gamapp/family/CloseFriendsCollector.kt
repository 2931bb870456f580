/*
 * Forwards every GamResponse<CloseFriendsResponse> that a flow emits to the wrapped callback,
 * making this class the collector for that flow.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class CloseFriendsCollector(private val liveRequestCallback: LiveRequestCallback<CloseFriendsResponse>) :
    FlowCollector<GamResponse<CloseFriendsResponse>> {
    override suspend fun emit(value: GamResponse<CloseFriendsResponse>) {
        // Each response is posted whole; nothing is filtered or unwrapped here.
        liveRequestCallback.postValue(value)

    }
}
