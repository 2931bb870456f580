/*
 * Builds a JSON body holding the chat_session_button group key and the target user id, wraps it
 * under the requestParam key, and posts it to service URL 272. The parsed GamResponse of
 * FamilyTasks is emitted once to the collector.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 查询C2C会话底部任务
 */
internal suspend fun FamilyRepository.queryC2CBottomTasks(
    collector: FlowCollector<GamResponse<FamilyTasks>>,
    toUserId: String,
) {
    val body = JSONObject()
    body.put("groupKey", "chat_session_button")
    body.put("toUserId", toUserId)
    val requestParam = wrapRequestParam("requestParam", body)
    // If execute throws, the exception leaves this function and emit is never reached.
    val result = Net.post(HttpManager.getServiceUrl(272)).apply {
        this.body = HttpManager.createRequestBody(requestParam)
    }.execute<GamResponse<FamilyTasks>>()
    collector.emit(result)
}
