/*
 * Passes each settings-data response the flow emits to the LiveRequestCallback unchanged, leaving
 * the callback to read its code and data.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class QuerySettingDataCollector(private val liveRequestCallback: LiveRequestCallback<SettingDataWrap>) : FlowCollector<GamResponse<SettingDataWrap>> {
    override suspend fun emit(value: GamResponse<SettingDataWrap>) {
        liveRequestCallback.postValue(value)
    }
}
