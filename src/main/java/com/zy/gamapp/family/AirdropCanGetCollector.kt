/*
 * Passes each airdrop-details response from a flow to the given LiveRequestCallback as is, so
 * error responses are posted the same way as successful ones.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class AirdropCanGetCollector<T>(private val liveRequestCallback: LiveRequestCallback<AirdropDetails>) : FlowCollector<GamResponse<AirdropDetails>> {
    override suspend fun emit(value: GamResponse<AirdropDetails>) {
        liveRequestCallback.postValue(value)
    }
}
