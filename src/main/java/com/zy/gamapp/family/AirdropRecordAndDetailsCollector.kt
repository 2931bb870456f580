/*
 * Forwards combined airdrop results, whose data is a Pair of details and list, from a flow to the
 * callback unchanged.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

/**
 * 空投 记录+详情
 */
class AirdropRecordAndDetailsCollector<T>(private val liveRequestCallback: LiveRequestCallback<Pair<AirdropDetails, AirdropList>>) : FlowCollector<GamResponse<Pair<AirdropDetails, AirdropList>>> {
    /**
     * Responses from airdropRecordAndDetailsCombiner fit this type; when they fail, resultCode is
     * -1 and data is unset.
     */
    override suspend fun emit(value: GamResponse<Pair<AirdropDetails, AirdropList>>) {
        liveRequestCallback.postValue(value)
    }
}
