/*
 * Relays each airdrop send response from the flow to the LiveRequestCallback, typed with
 * AirdropDetails, without reading or changing its code or details.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class SendAirDropCollector(private val liveRequestCallback: LiveRequestCallback<AirdropDetails>) : FlowCollector<GamResponse<AirdropDetails>> {
    override suspend fun emit(value: GamResponse<AirdropDetails>) {
        liveRequestCallback.postValue(value)
    }
}
