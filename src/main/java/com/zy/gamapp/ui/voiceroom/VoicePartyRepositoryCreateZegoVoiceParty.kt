/*
 * Builds and posts the same request as createVoiceParty, with the same fields and the same
 * getUrl(110) endpoint, and emits the VoiceRoomInfo reply from a cold Flow, once per collection.
 */
package com.zy.gamapp.ui.voiceroom

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * 创建即构厅
 * @param type 是否私密
 * @param roomCategoryType 玩法类型
 */
internal fun VoicePartyRepository.createZegoVoiceParty(
    type: Int,
    roomCategoryType: Int,
    partyNo: Long
): Flow<GamResponse<VoiceRoomInfo>> = flow {
    val requestParam  = JSONObject().apply {
        put("partyVisible", type)
        put("partyBiz", "yuliao")
        put("partyPlayType", roomCategoryType)
        // Only a positive partyNo is sent; for example, partyNo = 0 yields partyVisible, partyBiz
        // and partyPlayType alone.
        if (partyNo > 0) {
            put("partyNo", partyNo)
        }
    }
    val finalRequestData = wrapRequestParam("voicePartyInfo", requestParam)

    val request = Net.post(HttpManager.getUrl(110)).apply {
        body = HttpManager.createRequestBody(finalRequestData)
    }
    val response = request.execute<GamResponse<VoiceRoomInfo>>()
    emit(response)
}
