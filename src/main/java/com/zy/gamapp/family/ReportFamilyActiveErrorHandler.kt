package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class ReportFamilyActiveErrorHandler(private val liveRequestCallback: LiveRequestCallback<Empty>) {
    /**
     * Every failure goes to the callback as code -1000, with HttpManager.getErrorMessage's text for
     * that throwable.
     */
    suspend operator fun invoke(collector: FlowCollector<GamResponse<Empty>>, it: Throwable) {
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(it))
    }
}
