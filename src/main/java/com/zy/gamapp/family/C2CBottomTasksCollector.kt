/*
 * Forwards every GamResponse<FamilyTasks> that a flow emits to the wrapped callback, so collecting
 * the flow with this class feeds that callback.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class C2CBottomTasksCollector(private val liveRequestCallback: LiveRequestCallback<FamilyTasks>) :
    FlowCollector<GamResponse<FamilyTasks>> {
    override suspend fun emit(value: GamResponse<FamilyTasks>) {
        // Each response is posted whole, with no status check or unwrapping here.
        liveRequestCallback.postValue(value)

    }
}
