package com.zy.gamapp.m

import com.drake.net.Net
import com.zy.gamapp.family.FamilyWrap
import com.zy.gamapp.family.MyFamilyWrap
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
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

    private inline fun <reified T> post(url: String, param: JSONObject): GamResponse<T> {
        val request = Net.post(url)
        request.body = HttpManager.createRequestBody(wrapRequestParam("requestParam", param))
        return request.execute<GamResponse<T>>()
    }
}
