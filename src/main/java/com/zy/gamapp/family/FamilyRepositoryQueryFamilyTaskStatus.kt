/*
 * Asks for the completion state of a family's tasks and emits the parsed reply into the receiving
 * flow. It is a FlowCollector extension, so it only runs inside a flow builder with an instance of
 * this class in scope.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

class FamilyRepositoryQueryFamilyTaskStatus {
    /**
     * 查询家族任务完成情况
     */
    suspend fun FlowCollector<GamResponse<FamilyManagerDot>>.queryFamilyTaskStatus(
        familyId: Int,
        familyRepository: FamilyRepository
    ) {
        val json = JSONObject()
        json.put("familyId", familyId)
        // groupKey is fixed, so this call covers only the FAMILY_LEADER_TASK group, and callers
        // choose only the family.
        json.put("groupKey", "FAMILY_LEADER_TASK")
        val mParamRequest = familyRepository.wrapRequestParam("requestParam", json)
        val httpUrl = HttpManager.getUrl(240)
        val post =
            Net
                .post(
                    httpUrl,
                )
        post.apply {
            body = HttpManager.createRequestBody(mParamRequest)
        }
        // 同步执行请求并转换为 emit 的类型
        val responseBody = post.execute<GamResponse<FamilyManagerDot>>()
        // If execute throws, nothing is emitted.
        emit(responseBody)
    }
}
