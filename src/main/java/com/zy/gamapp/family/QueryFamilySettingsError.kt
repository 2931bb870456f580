/*
 * Reports a failed family settings request to the callback with the NO_NET code and a message that
 * HttpManager derives from the throwable.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class QueryFamilySettingsError(private val liveRequestCallback: LiveRequestCallback<FamilySettingWrap>) {
    suspend operator fun invoke(collector: FlowCollector<GamResponse<FamilySettingWrap>>, e: Throwable) {
        // The failure goes straight to the callback, and nothing is emitted into the collector.
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
    }
}
