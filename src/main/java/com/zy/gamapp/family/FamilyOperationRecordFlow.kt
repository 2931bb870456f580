/*
 * Returns a cold flow that, on each collection, posts one page query for a family's operation
 * records and emits the single response; nothing is sent until a collector starts.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun FamilyRepository.queryFamilyOperationRecord(
    page: Int,
    familyId: Int,
):Flow<GamResponse<FamilyOperationRecords>> = flow {
    val requestParam = JSONObject().apply {
        put("curPage", page)
        // Page size is fixed at 20, so callers page only by curPage.
        put("pageSize", 20)
        put("familyId",familyId)
    }
    val paramEncode = wrapRequestParam("requestParam", requestParam)
    val request = Net.post(HttpManager.getUrl(228))
    request.body = HttpManager.createRequestBody(paramEncode)
    val response: GamResponse<FamilyOperationRecords> = request.execute()
    emit(response)
}
