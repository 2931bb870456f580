package com.zy.gamapp.m

import com.drake.net.Net
import com.zy.gamapp.family.FamilyWrap
import com.zy.gamapp.family.MyFamilyWrap
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.post
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * The app-wide repository for the calls that many screens share (the user's family, a family
 * by id). One instance, reached as instance / getInstance() / repository() / getRepository().
 */
class GlobalGamRepository : GamRepository() {
    companion object {
        @JvmField
        val instance = GlobalGamRepository()

        @JvmStatic
        fun getInstance(): GlobalGamRepository = instance

        @JvmStatic
        fun repository(): GlobalGamRepository = instance

        @JvmStatic
        fun getRepository(): GlobalGamRepository = instance
    }

    /** The signed-in user's family and its members (a cold flow: each collection asks again). */
    val myFamily: Flow<GamResponse<MyFamilyWrap>> get() = myFamilyFlow()

    fun myFamilyFlow(): Flow<GamResponse<MyFamilyWrap>> = flowRequest {
        emit(post(HttpManager.apiUrl(244), JSONObject()))
    }

    /** A family with its members, by id. */
    fun getFamilyById(familyId: Int): Flow<GamResponse<FamilyWrap>> = flowRequest {
        emit(post(HttpManager.apiUrl(245), JSONObject().put("familyId", familyId)))
    }

    fun getFamilyFlow(familyId: Int): Flow<GamResponse<FamilyWrap>> = getFamilyById(familyId)

    /** A party's room before it is entered (voice 312): its info; an ended party answers -2 with its end data. */
    fun getVoiceRoomInfo(partyId: Long): Flow<GamResponse<VoiceRoomInfo>> = flowRequest {
        post(HttpManager.getVoiceUrl(312), "voiceReqDto", "partyId" to partyId)
    }

    fun getPartyDetail(partyId: Long): Flow<GamResponse<VoiceRoomInfo>> = getVoiceRoomInfo(partyId)

    private inline fun <reified T> post(url: String, param: JSONObject): GamResponse<T> {
        val request = Net.post(url)
        request.body = HttpManager.createRequestBody(wrapRequestParam("requestParam", param))
        return request.execute<GamResponse<T>>()
    }
}
