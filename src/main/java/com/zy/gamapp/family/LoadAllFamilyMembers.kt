/*
 * Posts a family id to a server endpoint and emits the decoded member-list response into the
 * caller's collector, so the caller decides which flow carries the result.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FamilyRepository.loadAllFamilyMembers(
    familyId: Int,
    collector: FlowCollector<GamResponse<FamilyMembers>>,
) {
    collector.emit(
        Net.post(HttpManager.getUrl(232)).apply {
            // The parameter object is wrapped under the key "requestParam" before HttpManager
            // turns it into the request body.
            body = HttpManager.createRequestBody(wrapRequestParam("requestParam", JSONObject().apply {
                put("familyId", familyId)
            }))
        }.execute<GamResponse<FamilyMembers>>(),
    )
}
