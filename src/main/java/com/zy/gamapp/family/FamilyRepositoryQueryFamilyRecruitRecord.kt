/*
 * Builds a page query for family recruit records, posts it, and emits the parsed reply into the
 * receiving flow. As a FlowCollector extension, it has to be called inside a flow builder with an
 * instance of this class in scope.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

class FamilyRepositoryQueryFamilyRecruitRecord {

    /**招募记录 */
    suspend fun FlowCollector<GamResponse<FamilyRecruit>>.queryFamilyRecruitRecord(
        page: Int,
        size: Int,
        familyRepository: FamilyRepository
    ) {
        val json = JSONObject()
        json.put("pageNum", page)
        json.put("pageSize", size)
        // The page number and page size are nested under the "requestParam" key before the body is
        // encoded.
        val mParamRequest = familyRepository.wrapRequestParam("requestParam", json)
        val httpUrl = HttpManager.getUrl(269)
        val post =
            Net
                .post(
                    httpUrl,
                )
        post.apply {
            body = HttpManager.createRequestBody(mParamRequest)
        }
        // 同步执行请求并转换为 emit 的类型
        val responseBody = post.execute<GamResponse<FamilyRecruit>>()
        // If execute throws, this emit is never reached and the exception passes to the flow's
        // collector.
        emit(responseBody)
    }
}
