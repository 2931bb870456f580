/*
 * Passes each airdrop response from a flow to a LiveRequestCallback unchanged.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetAirDropCollector(
    private val liveRequestCallback: LiveRequestCallback<AirdropDetails>
) : FlowCollector<GamResponse<AirdropDetails>> {

    override suspend fun emit(value: GamResponse<AirdropDetails>) {
        // The result code is not checked, so failed responses are posted the same way as
        // successful ones.
        liveRequestCallback.postValue(value)
    }

}
