/*
 * Passes every FamilyRecruit response emitted by a flow to a LiveRequestCallback, whatever its
 * result code.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class FamilyRecruitRecordCollector<T>(private val liveRequestCallback: LiveRequestCallback<FamilyRecruit>) : FlowCollector<GamResponse<FamilyRecruit>> {
    override suspend fun emit(value: GamResponse<FamilyRecruit>) {
        // Failed result codes are not filtered here, so the callback must handle them.
        liveRequestCallback.postValue(value)
    }
}
