/*
 * Reports a failed recruit-publishing flow to a LiveRequestCallback typed for FamilyRecruit. It
 * posts an error result, and the throwable is not rethrown.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 *  发布招募 Flow 错误处理器
 * */
class PublishRecruitErrorHandler(
    private val liveRequestCallback: LiveRequestCallback<FamilyRecruit>
) {
    suspend operator fun invoke(
        collector: FlowCollector<GamResponse<FamilyRecruit>>,
        throwable: Throwable
    ) {
        // NO_NET is used for every throwable, and HttpManager.getErrorMessage supplies the text.
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(throwable))
    }
}
