/*
 * Reads a cached plaza tab response from shared preferences and emits it, without any network
 * call.
 */
package com.zy.gamapp.family

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import storage.SharedPrefs

suspend fun loadPlazaTabLocal(collector: FlowCollector<GamResponse<PlazaTab>>) {
    val localStr = SharedPrefs.get().getString("plazaTabLocal", "")
    // A missing or empty cache emits a response with resultCode -1 instead of throwing.
    if (localStr.isNullOrEmpty()) {
        collector.emit(GamResponse<PlazaTab>().apply { resultCode = -1 })
    } else {
        // The anonymous TypeToken subclass keeps the generic PlazaTab argument at runtime, so Gson
        // can build the nested type.
        collector.emit(
            GsonUtils.fromJson(localStr,
                object : TypeToken<GamResponse<PlazaTab>>() {}.type)
        )
    }
}
