/*
 * Posts a family statistics query and emits the parsed DataWrap reply into the receiving flow. It
 * works as a FlowCollector extension, so it must run inside a flow builder with this class in
 * scope. The request body is built from the wrapped JSON.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

class FamilyRepositoryQueryFamilyStatistisc {
    /**查询家族统计数据*/
    suspend fun FlowCollector<GamResponse<DataWrap>>.queryFamilyStatistisc(
        queryType: Int,
        familyId: Int,
        familyRepository: FamilyRepository,
    ) {
        val json = JSONObject()
        // queryType is sent unchanged under the dataType key.
        val dataType = queryType
        json.put("dataType", dataType)
        json.put("familyId", familyId)
        val mParamRequest = familyRepository.wrapRequestParam("requestParam", json)
        val httpUrl = HttpManager.getUrl(229)
        val post =
            Net
                .post(
                    httpUrl,
                )
        // The body has to be set before execute, because execute sends the request as it is
        // configured at that moment.
        post.apply {
            body = HttpManager.createRequestBody(mParamRequest)
        }
        // 同步执行请求并转换为 emit 的类型
        val responseBody = post.execute<GamResponse<DataWrap>>()
        emit(responseBody)
    }
}
