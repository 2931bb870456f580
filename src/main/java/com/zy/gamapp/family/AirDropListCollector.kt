/*
 * Forwards each airdrop-list response a flow emits straight to the wrapped LiveRequestCallback,
 * unchanged and unfiltered, so error codes reach the callback too.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 空投 列表
 */
class AirDropListCollector<T>(private val liveRequestCallback: LiveRequestCallback<AirdropList>) : FlowCollector<GamResponse<AirdropList>> {
    override suspend fun emit(value: GamResponse<AirdropList>) {
        liveRequestCallback.postValue(value)
    }
}
