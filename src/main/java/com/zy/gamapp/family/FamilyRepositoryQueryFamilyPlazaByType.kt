/*
 * Builds a cold flow that, when collected, posts the paging parameters for a family plaza list to
 * endpoint 263 and emits the single parsed GamResponse of Families.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

suspend fun FamilyRepository.queryFamilyPlazaByType(
    page: Int,
    size: Int,
    pageType: Int
): Flow<GamResponse<Families>> {
    return flow {
        // Each collection first suspends for 20 ms, so the request is sent only after that pause.
        delay(20L)
        val requestParam = JSONObject().apply {
            put("pageNum", page)
            put("pageSize", size)
            put("pageType", pageType)
        }
        val requestBody =
            wrapRequestParam("requestParam", requestParam)
        val request = Net.post(HttpManager.getUrl(263))
        request.body = HttpManager.createRequestBody(requestBody)
        val response = request.execute<GamResponse<Families>>()
        emit(response)
    }
}
