/*
 * Sends a request to mute one user for muteTime and emits the server's reply; its payload type is
 * Empty, so only the response status carries information.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FamilyRepository.mute(
    muteTime: Int,
    userId: String,
    collector: FlowCollector<GamResponse<Empty>>
) {
    // If execute throws, emit is never reached, so the collector receives nothing.
    collector.emit(
        Net.post(HttpManager.getUrl(233)).apply {
            body = HttpManager.createRequestBody(wrapRequestParam("requestParam",
                JSONObject().apply {
                    put("muteTime", muteTime)
                    // The target user's id is sent under the key toUserId.
                    put("toUserId", userId)
                }))
        }.execute<GamResponse<Empty>>()
    )
}
