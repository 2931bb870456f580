/*
 * Returns a cold flow that, on each collection, posts the family id wrapped under the requestParam
 * key and emits exactly one response.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun FamilyRepository.queryFamilyOnlineMembers(
    familyId: Int
): Flow<GamResponse<OnLineMembers>> = flow {
    val requestParam = JSONObject().apply {
        put("familyId", familyId)
    }
    val paramEncode = wrapRequestParam("requestParam", requestParam)
    val request = Net.post(HttpManager.getUrl(264))
    request.body = HttpManager.createRequestBody(paramEncode)
    // The declared type of response tells execute which model to parse the body into.
    val response: GamResponse<OnLineMembers> = request.execute()
    emit(response)
}
