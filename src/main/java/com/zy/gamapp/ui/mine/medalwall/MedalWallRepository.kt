/*
 * Wraps each medal-wall server call as a cold Flow that posts one JSON request and emits the
 * parsed GamResponse. Every method follows the same path: build a JSONObject of arguments, pass it
 * through wrapRequestParam from GamRepository, post it to HttpManager.apiPath with a numeric
 * endpoint, and emit the decoded result. No state is kept between calls, so the methods can be
 * called in any order. The caller chooses the coroutine context when it collects the flow.
 */
package com.zy.gamapp.ui.mine.medalwall

import com.drake.net.Net
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.BadgeDetailUIState
import com.zy.gamapp.model.responseBean.MedalShareItem
import com.zy.gamapp.model.responseBean.MedalWallGallery
import com.zy.gamapp.model.responseBean.MedalWallUiState
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Stateless; each method builds a fresh request, so one instance can serve any number of
 * concurrent collectors.
 */
class MedalWallRepository : GamRepository() {

    // 获取勋章墙
    fun queryMedalWallGallery(hallCode: String, userId: String): Flow<GamResponse<MedalWallGallery>> {
        // The flow is cold: nothing is sent until it is collected, and each new collection sends
        // the request again, which matters for the claim and wear calls.
        return flow {
            val json = JSONObject().apply {
                put("hallCode", hallCode)
                put("userId", userId)
            }
            // The arguments are nested under the "requestParam" key, as in most methods here; the
            // two parameterless calls pass a different key with an empty object.
            val wrapper = wrapRequestParam("requestParam", json)
            val result = Net.post(HttpManager.apiPath(215)).apply {
                body = HttpManager.createRequestBody(wrapper)
            }.execute<GamResponse<MedalWallGallery>>()
            // There is no try/catch, so a failure thrown by the request or by decoding reaches the
            // collector instead of being emitted.
            emit(result)
        }
    }

    // 领取勋章
     fun getSingleMedal(badgeId: Long, level: Int): Flow<GamResponse<Empty>> {
        return flow {
            val json = JSONObject().apply {
                put("badgeId", badgeId)
                put("level", level)
            }
            val requestBody = wrapRequestParam("requestParam", json)
            // The payload is the same badgeId and level pair used by wearMedal, shareMedalData and
            // unSnatchMedal, so only the endpoint number decides the action.
            val result = Net.post(HttpManager.apiPath(217)).apply {
                body = HttpManager.createRequestBody(requestBody)
            }.execute<GamResponse<Empty>>()
            emit(result)
        }
    }

    // 查询勋章墙
    fun queryMedalWallState(): Flow<GamResponse<MedalWallUiState>> {
        return flow {
            // Both the key and the object are empty because the query takes no arguments.
            val wrapper = wrapRequestParam("", JSONObject())
            val result = Net.post(HttpManager.apiPath(214)).apply {
                body = HttpManager.createRequestBody(wrapper)
            }.execute<GamResponse<MedalWallUiState>>()
            emit(result)
        }
    }

    // 勋章佩戴
    fun wearMedal(badgeId: Long, level: Int): Flow<GamResponse<Empty>> {
        return flow {
            val json = JSONObject().apply {
                put("badgeId", badgeId)
                put("level", level)
            }
            val wrapper = wrapRequestParam("requestParam", json)
            val result = Net.post(HttpManager.apiPath(219)).apply {
                body = HttpManager.createRequestBody(wrapper)
            }.execute<GamResponse<Empty>>()
            emit(result)
        }
    }

    // 领取勋章礼盒
    fun obtainGiftBox(rankLevel: Int): Flow<GamResponse<Empty>> {
        return flow {
            val json = JSONObject().apply {
                // Only the rank level is sent; no badge id or user id goes with this request.
                put("rankLevel", rankLevel)
            }
            val wrapper = wrapRequestParam("requestParam", json)
            val result = Net.post(HttpManager.apiPath(221)).apply {
                body = HttpManager.createRequestBody(wrapper)
            }.execute<GamResponse<Empty>>()
            emit(result)
        }
    }

    // 分享勋章到家族
    fun shareToFamily(body: JSONObject): Flow<GamResponse<Empty>> {
        return flow {
            // The caller's object is wrapped as given, so its field names must already match what
            // this endpoint expects.
            val wrapper = wrapRequestParam("requestParam", body)
            val result = Net.post(HttpManager.apiPath(224)).apply {
                // The explicit this is needed because the parameter named body shadows the
                // request's body property inside apply.
                this.body = HttpManager.createRequestBody(wrapper)
            }.execute<GamResponse<Empty>>()
            emit(result)
        }
    }

    // 分享勋章数据获取
    fun shareMedalData(badgeId: Long, level: Int): Flow<GamResponse<MedalShareItem>> {
        return flow {
            val json = JSONObject().apply {
                put("badgeId", badgeId)
                put("level", level)
            }
            val wrapper = wrapRequestParam("requestParam", json)
            val result = Net.post(HttpManager.apiPath(222)).apply {
                body = HttpManager.createRequestBody(wrapper)
            }.execute<GamResponse<MedalShareItem>>()
            emit(result)
        }
    }

    // 勋章详情
     fun queryMedalDetail(badgeId: Long, userId: String): Flow<GamResponse<BadgeDetailUIState>> {
        return flow {
            val json = JSONObject().apply {
                put("badgeId", badgeId)
                put("userId", userId)
            }
            val wrapper = wrapRequestParam("requestParam", json)
            val result = Net.post(HttpManager.apiPath(216)).apply {
                body = HttpManager.createRequestBody(wrapper)
            }.execute<GamResponse<BadgeDetailUIState>>()
            emit(result)
        }
    }

    // 勋章墙一键领取
     fun oneClickClaim(): Flow<GamResponse<MedalWallUiState>> {
        return flow {
            val json = JSONObject()
            // Like queryMedalWallState, this sends no arguments, and it decodes into the same
            // MedalWallUiState type.
            val wrapper = wrapRequestParam("", json)
            val result = Net.post(HttpManager.apiPath(218)).apply {
                body = HttpManager.createRequestBody(wrapper)
            }.execute<GamResponse<MedalWallUiState>>()
            emit(result)
        }
    }

    //取消佩戴
     fun unSnatchMedal(badgeId: Long, level: Int): Flow<GamResponse<Empty>> {
        return flow {
            val json = JSONObject().apply {
                put("badgeId", badgeId)
                put("level", level)
            }
            val wrapper = wrapRequestParam("requestParam", json)
            // Same payload as wearMedal, sent to a separate endpoint.
            val result = Net.post(HttpManager.apiPath(220)).apply {
                body = HttpManager.createRequestBody(wrapper)
            }.execute<GamResponse<Empty>>()
            emit(result)
        }
    }
}
