/*
 * Posts the banner type, wrapped under the appBanner key, to URL 93, and emits the parsed
 * GamResponse of FamilyBanner to the collector once per call.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 按类型查询家族横幅
 */
internal suspend fun FamilyRepository.queryFamilyBanner(
    collector: FlowCollector<GamResponse<FamilyBanner>>,
    type: Int,
) {
    val body = JSONObject()
    body.put("type", type)
    val requestParam = wrapRequestParam("appBanner", body)
    val result = Net.post(HttpManager.getUrl(93)).apply {
        this.body = HttpManager.createRequestBody(requestParam)
    }.execute<GamResponse<FamilyBanner>>()
    // emit suspends until the downstream collector has handled the result.
    collector.emit(result)
}
