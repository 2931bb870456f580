/*
 * Forwards each publish-recruit response to its LiveRequestCallback whatever its resultCode,
 * without filtering or changing it.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发布招募 Flow 结果收集器
 * */
class PublishRecruitResultCollector(
    private val liveRequestCallback: LiveRequestCallback<FamilyRecruit>
) : FlowCollector<GamResponse<FamilyRecruit>> {

    override suspend fun emit(response: GamResponse<FamilyRecruit>) {
        liveRequestCallback.postValue(response)
    }
}
