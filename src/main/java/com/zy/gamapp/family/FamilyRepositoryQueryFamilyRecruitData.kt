/*
 * Returns a cold flow that, once collected, posts the page number and size to endpoint 266 and
 * emits one parsed GamResponse of FamilyRecruit.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

suspend fun FamilyRepository.queryFamilyRecruitData(
    page: Int,
    size: Int
): Flow<GamResponse<FamilyRecruit>> {
    return flow {
        val requestParam = JSONObject().apply {
            put("pageNum", page)
            put("pageSize", size)
        }
        val requestBody =
            wrapRequestParam("requestParam", requestParam)
        val request = Net.post(HttpManager.getUrl(266))
        request.body = HttpManager.createRequestBody(requestBody)
        val response = request.execute<GamResponse<FamilyRecruit>>()
        emit(response)
    }
}
