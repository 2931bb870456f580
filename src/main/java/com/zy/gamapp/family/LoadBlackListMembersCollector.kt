/*
 * Forwards each GamResponse<BlackListMembers> from a collected flow, unchanged, to the
 * LiveRequestCallback given at construction.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

private class LoadBlackListMembersCollector<T>(liveRequestCallback: LiveRequestCallback<BlackListMembers>) : FlowCollector<GamResponse<BlackListMembers>> {
    private val liveRequestCallback = liveRequestCallback

    /**
     * Runs once per emitted response, which goes straight to the callback without filtering.
     */
    override suspend fun emit(value: GamResponse<BlackListMembers>) {
        liveRequestCallback.postValue(value)
    }
}
