/*
 * Returns a cold flow that posts one page request for the family plaza listing on each collection
 * and emits its single response.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun FamilyRepository.queryFamilyPlaza(
    page: Int,
    size: Int
): Flow<GamResponse<Families>> = flow {
    val requestParam = JSONObject().apply {
        // The key here is pageNum, not curPage as in the operation-record query, and the caller
        // sets the page size.
        put("pageNum", page)
        put("pageSize", size)
    }

    val paramEncode = wrapRequestParam("requestParam", requestParam)

    val request = Net.post(HttpManager.getUrl(208))
    request.body = HttpManager.createRequestBody(paramEncode)
    val response: GamResponse<Families> = request.execute()

    emit(response)
}
