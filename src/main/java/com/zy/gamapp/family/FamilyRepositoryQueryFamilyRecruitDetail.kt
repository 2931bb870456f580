/*
 * Fetches a single recruitment by its id: the flow, when collected, posts it to endpoint 268 and
 * emits one GamResponse of FamilyRecruit.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

suspend fun FamilyRepository.queryFamilyRecruitDetail(
    recruitmentId: Int
): Flow<GamResponse<FamilyRecruit>> {
    return flow {
        val requestParam = JSONObject().apply {
            // Only the id is sent; unlike the list queries, there are no paging fields.
            put("recruitmentId", recruitmentId)
        }
        val requestBody =
            wrapRequestParam("requestParam", requestParam)
        val request = Net.post(HttpManager.getUrl(268))
        request.body = HttpManager.createRequestBody(requestBody)
        val response = request.execute<GamResponse<FamilyRecruit>>()
        emit(response)
    }
}
