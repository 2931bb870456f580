/*
 * Wraps the red packet server calls as cold flows: call puts the user's token and the given pairs
 * in a JSON object, posts it to the apiUrl of the id, and emits one RequestState for the answer.
 * Nothing is sent until a flow is collected, and each collection sends the request again.
 * openRedPacketMapper sits on the open call's flow and logs each state as it passes.
 */
package com.zy.gamapp.redpackage

import android.os.SystemClock
import com.drake.net.Net
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.family.Available
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.family.CoverData
import com.zy.gamapp.family.OpenRedPacket
import com.zy.gamapp.family.RedpackDetail
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.utils.LogUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

/**
 * The red packet calls (server table apiUrl, ids 401-410). Each returns a cold flow that posts the
 * call with the user's token when collected and emits one [RequestState].
 */
class RedPacketRepository : GamRepository() {

    /**
     * Reified so execute can decode the body as a GamResponse of the concrete T.
     */
    private inline fun <reified T> call(id: Int, vararg params: Pair<String, Any?>): Flow<RequestState<T>> = flow {
        val json = JSONObject().put("token", UserInfo.getInstance().token)
        // JSONObject.put with a null value removes the key, so a null familyId in sendRedPackage
        // leaves familyId out of the request.
        params.forEach { json.put(it.first, it.second) }
        val request = Net.post(HttpManager.apiUrl(id))
        request.body = HttpManager.createRequestBody(wrapRequestParam("requestParam", json))
        val response = request.execute<GamResponse<T>>()
        // Success carries the data even when it is null, and any other result code becomes Failed.
        // Any exception thrown while posting or decoding is turned into Error by the catch below.
        emit(
            if (response.isSuccessful) RequestState.Success(response.data)
            else RequestState.Failed(response.resultCode, response.resultInfo)
        )
    }.catch { emit(RequestState.Error(HttpManager.getErrorMessage(it))) }

    fun checkRedpacketStatus(id: Int) = call<CheckRedPacketStatusResult>(401, "id" to id)

    fun openRedPacket(id: Int) = call<OpenRedPacket>(402, "id" to id)

    fun getRedPacketSnatchedList(id: Int, page: Int) = call<RedpackDetail>(403, "id" to id, "page" to page)

    fun sendRedPackage(amount: Int, totalCount: Int, words: String, familyId: Int?) =
        call<CheckRedPacketStatusResult>(404, "amount" to amount, "totalCount" to totalCount, "words" to words, "familyId" to familyId)

    fun takeOffCover(type: Int) = call<Empty>(405, "type" to type)

    fun queryCurrentUseRedPacketCover(type: Int) = call<CoverData>(406, "type" to type)

    fun queryAvailableDiamond() = call<Available>(407)

    fun fetchEarliestRedpacket(id: Int) = call<CheckRedPacketStatusResult>(408, "id" to id)

    fun dressUp(id: Int, checked: Int) = call<Empty>(409, "id" to id, "checked" to checked)

    fun queryRedPacketCover(type: Int) = call<CoverData>(410, "type" to type)
}

/** The open call's states, each logged with the time since the tap ([timestamp], elapsedRealtime). */
fun openRedPacketMapper(flow: Flow<RequestState<OpenRedPacket>>, timestamp: Long): Flow<RequestState<OpenRedPacket>> =
    flow.onEach {
        // With timestamp 10000 and the answer at 10350, this logs 350 ms and the state's class
        // name, such as Success.
        LogUtil.log("RedPacket", "open answered after ${SystemClock.elapsedRealtime() - timestamp} ms: ${it.javaClass.simpleName}")
    }
