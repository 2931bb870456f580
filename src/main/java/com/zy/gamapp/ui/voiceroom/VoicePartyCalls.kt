/*
 * Gives each voice party request a suspend extension on a FlowCollector of GamResponse, so a flow
 * builder can run the request and pass on its typed answer. Every call goes through post, which
 * turns name-value pairs into a JSON object, wraps it under a key with GamRepository, sends one
 * POST and emits the parsed response. Most calls use getVoiceUrl addresses with the voiceReqDto
 * key. fetchUserCard answers through a callback via ApiClient instead, and zegoCreateVoiceParty
 * collects a repository flow into a LiveRequestCallback.
 */
package com.zy.gamapp.ui.voiceroom

import com.drake.net.Net
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.GiftResourceResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.live.bean.LiveSendMsgResponse
import com.zy.gamapp.ui.voiceroom.bean.MetaData
import com.zy.gamapp.ui.voiceroom.bean.OnlineMembers
import com.zy.gamapp.ui.voiceroom.bean.RoomRecentMgs
import com.zy.gamapp.ui.voiceroom.bean.Users
import com.zy.gamapp.ui.voiceroom.bean.UsersBanTalk
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyResponse
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import org.json.JSONObject

/*
 * The voice-room calls that VoicePartyRepository's flowRequest blocks run: each posts its
 * parameters under "voiceReqDto" and emits the server's answer. The create (url 110) and seat
 * apply (url 50) calls are the ones the repository's own files name; the first commit names no
 * number for the others, so they take the voice table's ids from 300 on.
 */
typealias Call<T> = FlowCollector<GamResponse<T>>

/**
 * Inline with a reified T, so execute can parse the body into a GamResponse of the caller's type
 * at run time. Pairs are put in order, so a repeated name keeps its last value. A null value
 * leaves the name out, because JSONObject.put removes a key given null; e.g. sendPartyMessage with
 * a null atUserValue sends no atUserValue field.
 */
internal suspend inline fun <reified T> Call<T>.post(url: String, key: String, vararg params: Pair<String, Any?>) {
    val body = JSONObject()
    params.forEach { (name, value) -> body.put(name, value) }
    val request = Net.post(url)
    request.body = HttpManager.createRequestBody(GamRepository.getInstance().wrapRequestParam(key, body))
    emit(request.execute<GamResponse<T>>())
}

internal suspend fun Call<VoicePartyResponse>.voicePartyList(page: Int, partyVisible: Int) =
    post(HttpManager.getVoiceUrl(301), "voiceReqDto", "page" to page, "partyVisible" to partyVisible)

internal suspend fun Call<VoicePartyResponse>.searchParty(key: String) =
    post(HttpManager.getVoiceUrl(302), "voiceReqDto", "key" to key)

/**
 * Uses getUrl rather than getVoiceUrl, and the voicePartyInfo key. partyBiz is always yuliao, and
 * partyNo goes out only when positive: 0 sends no partyNo, while 15 sends partyNo 15.
 */
internal suspend fun Call<VoiceRoomInfo>.createVoiceParty(type: Int, roomCategoryType: Int, partyNo: Long) =
    post(HttpManager.getUrl(110), "voicePartyInfo", "partyVisible" to type, "partyBiz" to "yuliao",
        "partyPlayType" to roomCategoryType, "partyNo" to partyNo.takeIf { it > 0 })

/**
 * Sends exactly the same request as createVoiceParty.
 */
internal suspend fun Call<VoiceRoomInfo>.createRxVoiceParty(type: Int, roomCategoryType: Int, partyNo: Long) =
    createVoiceParty(type, roomCategoryType, partyNo)

/**
 * Also addressed through getUrl, unlike the calls around it.
 */
internal suspend fun Call<Empty>.applyTakeSeatEvent(partyId: Long) =
    post(HttpManager.getUrl(50), "voiceReqDto", "partyId" to partyId)

internal suspend fun Call<Empty>.updatePartyType(partyId: Long, partyVisible: Int) =
    post(HttpManager.getVoiceUrl(303), "voiceReqDto", "partyId" to partyId, "partyVisible" to partyVisible)

/**
 * As in createVoiceParty, partyNo is left out when it is 0 or negative.
 */
internal suspend fun Call<Empty>.updateRoomInfo(auditType: String, userId: String, content: String, roomId: String, partyNo: Long) =
    post(HttpManager.getVoiceUrl(304), "voiceReqDto", "auditType" to auditType, "userId" to userId,
        "content" to content, "roomId" to roomId, "partyNo" to partyNo.takeIf { it > 0 })

/**
 * onlineUserList and getHostList send the same three fields to different urls and both parse into
 * OnlineMembers.
 */
internal suspend fun Call<OnlineMembers>.onlineUserList(roomId: String, partyId: Long, page: Int) =
    post(HttpManager.getVoiceUrl(305), "voiceReqDto", "roomId" to roomId, "partyId" to partyId, "page" to page)

internal suspend fun Call<VoiceRoomInfo>.getPartyInfo(roomId: String) =
    post(HttpManager.getVoiceUrl(306), "voiceReqDto", "roomId" to roomId)

internal suspend fun Call<Users>.getManagerList(partyId: Long, page: Int) =
    post(HttpManager.getVoiceUrl(307), "voiceReqDto", "partyId" to partyId, "page" to page)

internal suspend fun Call<OnlineMembers>.getHostList(roomId: String, partyId: Long, page: Int) =
    post(HttpManager.getVoiceUrl(308), "voiceReqDto", "roomId" to roomId, "partyId" to partyId, "page" to page)

internal suspend fun Call<MetaData>.getRoomMetadataByAdmin(partyId: Long, key: String) =
    post(HttpManager.getVoiceUrl(309), "voiceReqDto", "partyId" to partyId, "key" to key)

internal suspend fun Call<Empty>.setRoomMetadataByAdmin(partyId: Long, key: String, value: String) =
    post(HttpManager.getVoiceUrl(310), "voiceReqDto", "partyId" to partyId, "key" to key, "value" to value)

internal suspend fun Call<VoiceRoomInfo>.endVoice(partyId: Long, roomId: String, anchorId: String) =
    post(HttpManager.getVoiceUrl(311), "voiceReqDto", "partyId" to partyId, "roomId" to roomId, "anchorId" to anchorId)

internal suspend fun Call<VoiceRoomInfo>.enterParty(partyId: Long) =
    post(HttpManager.getVoiceUrl(312), "voiceReqDto", "partyId" to partyId)

internal suspend fun Call<Empty>.syncSeat(userId: String, roomId: String) =
    post(HttpManager.getVoiceUrl(313), "voiceReqDto", "userId" to userId, "roomId" to roomId)

internal suspend fun Call<Empty>.enterMessage(roomId: String, joinSource: Int, sourceUserId: String) =
    post(HttpManager.getVoiceUrl(314), "voiceReqDto", "roomId" to roomId, "joinSource" to joinSource, "sourceUserId" to sourceUserId)

internal suspend fun Call<Empty>.operateSeat(opType: String, partyId: Long) =
    post(HttpManager.getVoiceUrl(315), "voiceReqDto", "opType" to opType, "partyId" to partyId)

internal suspend fun Call<Users>.getBlackList(page: Int) =
    post(HttpManager.getVoiceUrl(316), "voiceReqDto", "page" to page)

internal suspend fun Call<UsersBanTalk>.getBanTalkList(partyId: Long, page: Int) =
    post(HttpManager.getVoiceUrl(317), "voiceReqDto", "partyId" to partyId, "page" to page)

internal suspend fun Call<Empty>.optBlackList(userId: String, type: Int) =
    post(HttpManager.getVoiceUrl(318), "voiceReqDto", "userId" to userId, "type" to type)

internal suspend fun Call<RoomRecentMgs>.loadRoomHistory(roomId: String) =
    post(HttpManager.getVoiceUrl(319), "voiceReqDto", "roomId" to roomId)

internal suspend fun Call<BannerResponse>.getBannerData(type: Int) =
    post(HttpManager.getVoiceUrl(320), "voiceReqDto", "type" to type)

internal suspend fun Call<Empty>.likeSomeOne(userId: String, partyId: Long, interestType: Int) =
    post(HttpManager.getVoiceUrl(321), "voiceReqDto", "userId" to userId, "partyId" to partyId, "interestType" to interestType)

internal suspend fun Call<Empty>.uploadPartyOnlineTime(roomId: String, dataNum: Int) =
    post(HttpManager.getVoiceUrl(322), "voiceReqDto", "roomId" to roomId, "dataNum" to dataNum)

internal suspend fun Call<VoiceRoomInfo>.getPartyOwnerInfo(partyNo: Long) =
    post(HttpManager.getVoiceUrl(323), "voiceReqDto", "partyNo" to partyNo)

internal suspend fun Call<GiftResourceResponse>.getGiftData(anchorId: String) =
    post(HttpManager.getVoiceUrl(324), "voiceReqDto", "anchorId" to anchorId)

internal suspend fun Call<VoicePartyResponse>.getUserCardData(toUserId: String, liveId: String) =
    post(HttpManager.getVoiceUrl(325), "voiceReqDto", "toUserId" to toUserId, "liveId" to liveId)

/**
 * atUserValue and partyId may be null; a null one is left out of the body rather than sent as
 * null.
 */
internal suspend fun Call<LiveSendMsgResponse>.sendPartyMessage(content: String, atUserValue: String?, partyId: String?) =
    post(HttpManager.getVoiceUrl(326), "voiceReqDto", "content" to content, "atUserValue" to atUserValue, "partyId" to partyId)

internal suspend fun Call<VoiceRoomInfo>.endPartyData(partyId: Long) =
    post(HttpManager.getVoiceUrl(327), "voiceReqDto", "partyId" to partyId)

internal suspend fun Call<VoiceRoomInfo>.switchPartyRoomType(roomId: String, partyPlayType: Int) =
    post(HttpManager.getVoiceUrl(328), "voiceReqDto", "roomId" to roomId, "partyPlayType" to partyPlayType)

/** A user's card in a party (api/liveReq/326): handed to [callback] as ApiClient answers it. */
internal fun fetchUserCard(
    toUserId: String,
    partyId: String,
    lifecycleOwner: LifecycleOwner,
    callback: ResponseCallback<BaseResponse<*>>
) {
    // Unlike the flow calls, this request goes through ApiClient with the liveReq key and an
    // untyped BaseResponse, and its answer reaches callback rather than a collector; it sends
    // partyId, where getUserCardData sends a liveId instead.
    val params = ArrayMap<String, Any>()
    params["toUserId"] = toUserId
    params["partyId"] = partyId
    ApiClient.request(lifecycleOwner, 326, "liveReq", params, BaseResponse::class.java, callback)
}

/** Creates a party on the second engine's channel: the repository's create with [mode] as its play type. */
internal suspend fun zegoCreateVoiceParty(
    type: Int,
    viewModel: VoicePartyViewModel,
    mode: Int,
    seatCount: Int,
    partyNo: Long,
    callback: LiveRequestCallback<VoiceRoomInfo>
) {
    // A new repository is made on each call. catch sits before collect, so a failure in the
    // repository's flow reaches callback as code -1000 with the exception's message, or an empty
    // one when it has none. An exception thrown by callback inside collect is not caught here.
    VoicePartyRepository().createZegoVoiceParty(type, mode, partyNo)
        .catch { callback.postValue(-1000, it.message.orEmpty()) }
        .collect { callback.postValue(it) }
}
