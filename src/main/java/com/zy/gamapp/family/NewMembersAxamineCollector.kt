/*
 * Forwards each new-members response that a flow emits to the callback this collector holds.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NewMembersAxamineCollector(
    private val liveRequestCallback: LiveRequestCallback<ApplyRecordWrap>
) : FlowCollector<GamResponse<ApplyRecordWrap>> {
    /**
     * Posts the whole response whatever its result code, so the callback's observer must check the
     * code.
     */
    override suspend fun emit(newMembersAxamineBean: GamResponse<ApplyRecordWrap>) {
        liveRequestCallback.postValue(newMembersAxamineBean)
    }
}
