/*
 * Sends every airdrop-details response emitted by a flow straight to a LiveRequestCallback.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetAirDropDetailsCollector(
    private val liveRequestCallback: LiveRequestCallback<AirdropDetails>
) : FlowCollector<GamResponse<AirdropDetails>> {

    override suspend fun emit(value: GamResponse<AirdropDetails>) {
        // Values are not filtered or changed, so error result codes reach the callback as they
        // are.
        liveRequestCallback.postValue(value)
    }
}
