/*
 * Builds the request that creates a voice party, posts it, and emits the VoiceRoomInfo reply from
 * a cold Flow that runs once per collection. The caller supplies the fields, except the business
 * tag, which is always yuliao.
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
 * 创建厅
 * @param type 是否私密
 * @param roomCategoryType 玩法类型
 */
internal fun VoicePartyRepository.createVoiceParty(
    type: Int,
    roomCategoryType: Int,
    partyNo: Long
): Flow<GamResponse<VoiceRoomInfo>> = flow {
    val requestParam  = JSONObject().apply {
        put("partyVisible", type)
        put("partyBiz", "yuliao")
        put("partyPlayType", roomCategoryType)
        // A partyNo of zero or below leaves the field out, so the request then carries only the
        // three other fields.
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
