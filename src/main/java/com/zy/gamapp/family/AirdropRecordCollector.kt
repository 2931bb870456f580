/*
 * Hands each airdrop-record response, typed as AirdropDetails, from a flow to the wrapped
 * LiveRequestCallback without changing or filtering it.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class AirdropRecordCollector<T>(private val liveRequestCallback: LiveRequestCallback<AirdropDetails>) : FlowCollector<GamResponse<AirdropDetails>> {
    override suspend fun emit(value: GamResponse<AirdropDetails>) {
        liveRequestCallback.postValue(value)
    }
}
