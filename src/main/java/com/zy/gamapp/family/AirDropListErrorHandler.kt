/*
 * Reports a failed airdrop-list request as NO_NET with HttpManager's message for the exception,
 * either by posting straight to a callback or by emitting a built response into a flow.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal fun airDropListErrorHandler(
    liveRequestCallback: LiveRequestCallback<AirdropList>,
    e: Throwable
) {
    e.printStackTrace()
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
}

internal suspend fun FlowCollector<GamResponse<AirdropList>>.airdropListErrorHandler(e:Throwable){
    e.printStackTrace()
    // The response is built like any other, so the collector handles it as a normal result; its
    // data is never assigned here.
    val result = GamResponse<AirdropList>()
    result.resultCode = NO_NET
    result.resultInfo = HttpManager.getErrorMessage(e)
    emit(result)
}
