/*
 * Reports a failed airdrop send to the callback, but first prints the throwable's stack trace,
 * which the other error handlers shown here do not do.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class SendAirDropErrorHandler(private val liveRequestCallback: LiveRequestCallback<AirdropDetails>) {
    suspend operator fun invoke(collector: FlowCollector<GamResponse<AirdropDetails>>, it: Throwable) {
        it.printStackTrace()
        // Every throwable type gets the same NO_NET code here, and HttpManager.getErrorMessage
        // supplies the text.
        liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(it))
    }
}
