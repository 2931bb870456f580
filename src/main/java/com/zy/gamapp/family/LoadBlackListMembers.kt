/*
 * Fetches one page of a family's blacklist from the server and emits the decoded response into the
 * given collector.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FamilyRepository.loadBlackListMembers(
    familyId: String,
    page: Int,
    size: Int,
    collector: FlowCollector<GamResponse<BlackListMembers>>
) {
    // The argument to emit is evaluated first, so if execute throws, nothing is emitted and the
    // error reaches the flow.
    collector.emit(
        Net.post(HttpManager.getUrl(217)).apply {
            body = HttpManager.createRequestBody(wrapRequestParam("requestParam", JSONObject().apply {
                // familyId is sent as a string here, while the full member list sends an integer
                // id.
                put("familyId", familyId)
                // page and size are sent under the keys pageNum and pageSize.
                put("pageNum", page)
                put("pageSize", size)
            }))
        }.execute<GamResponse<BlackListMembers>>()
    )
}
