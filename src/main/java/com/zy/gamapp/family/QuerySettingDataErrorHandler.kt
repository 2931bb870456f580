package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every failure goes to the callback as code -1000, with HttpManager.getErrorMessage's text for that
 * throwable.
 */
class QuerySettingDataErrorHandler(private val liveRequestCallback: LiveRequestCallback<SettingDataWrap>) {
    suspend operator fun invoke(collector: FlowCollector<GamResponse<SettingDataWrap>>, it: Throwable) {
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(it))
    }
}
