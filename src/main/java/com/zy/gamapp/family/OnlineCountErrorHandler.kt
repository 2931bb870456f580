/*
 * Logs the stack trace of a failed online-count request, then reports the NO_NET code and
 * HttpManager's message to the callback.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GamResponse<OnlineCount>>.onlineCountErrorHandler(liveRequestCallback: LiveRequestCallback<OnlineCount>, e:Throwable){
    e.printStackTrace()
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
}
