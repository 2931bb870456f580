/*
 * Sends a take-seat request for one party as a cold Flow: nothing is posted until the flow is
 * collected, and each collection posts once and emits one reply.
 */
package com.zy.gamapp.ui.voiceroom

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun VoicePartyRepository.applyTakeSeatEvent(
    partyId: Long
): Flow<GamResponse<Empty>> = flow {
    val requestParam = JSONObject().apply {
        put("partyId", partyId)
    }
    val finalRequestData = wrapRequestParam("voiceReqDto", requestParam)

    // The endpoint comes from HttpManager.getUrl with the fixed argument 50.
    val request = Net.post(HttpManager.getUrl(50)).apply {
        body = HttpManager.createRequestBody(finalRequestData)
    }
    val response = request.execute<GamResponse<Empty>>()
    emit(response)
}
