/*
 * Exposes the voice-party server calls as cold Kotlin Flows, so no request is sent until a caller
 * collects and each new collection sends it again. Most methods pass a one-call block to the
 * inherited flowRequest, typed by the response bean the caller expects. Six methods build the
 * request by hand instead: they wrap a JSONObject with wrapRequestParam under a key, post it to an
 * HttpManager URL, execute it into a GamResponse and emit that once. An exception thrown while
 * executing reaches the collector, because the flow builder does not catch it.
 */
package com.zy.gamapp.ui.voiceroom

import com.drake.net.Net
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.GiftResourceResponse
import com.zy.gamapp.model.responseBean.LiveRoomResponse
import com.zy.gamapp.model.responseBean.SendGiftResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.live.bean.LiveSendMsgResponse
import com.zy.gamapp.ui.voiceroom.bean.MetaData
import com.zy.gamapp.ui.voiceroom.bean.MyRoomListResponse
import com.zy.gamapp.ui.voiceroom.bean.OnlineMembers
import com.zy.gamapp.ui.voiceroom.bean.RoomRecentMgs
import com.zy.gamapp.ui.voiceroom.bean.Users
import com.zy.gamapp.ui.voiceroom.bean.UsersBanTalk
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyResponse
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo

import kotlinx.coroutines.flow.flow

import org.json.JSONObject

/**
 * Declares no fields, so each method's result depends only on its arguments and the inherited
 * helpers.
 */
class VoicePartyRepository: GamRepository() {

    /**
     * When the caller omits partyVisible, 0 is sent.
     */
    fun getPartyList(page: Int, partyVisible: Int = 0) = flowRequest<VoicePartyResponse> {
        voicePartyList(page, partyVisible)
    }

    /**
     * When the caller omits them, roomCategoryType is sent as 0 and partyNo as 0L.
     */
    fun createVoiceParty(type: Int, roomCategoryType: Int = 0, partyNo: Long = 0L) = flowRequest<VoiceRoomInfo> {
        createVoiceParty(type,roomCategoryType, partyNo)
    }
    fun updatePartyType(partyId: Long, partyVisible: Int) = flowRequest<Empty> {
        updatePartyType(partyId, partyVisible)
    }
    /**
     * auditType, userId, content and roomId are forwarded unchanged as strings; partyNo defaults
     * to 0L.
     */
    fun updateRoomInfo(auditType: String, userId: String, content: String, roomId: String, partyNo: Long = 0L) = flowRequest<Empty> {
        updateRoomInfo(auditType, userId, content, roomId, partyNo)
    }
    fun getOnlineUserList(roomId: String, partyId: Long, page: Int) = flowRequest<OnlineMembers> {
        onlineUserList(roomId, partyId, page)
    }
    fun getPartyInfo(roomId: String) = flowRequest<VoiceRoomInfo> {
        getPartyInfo(roomId)
    }
    fun getManagerList(partyId: Long, page: Int) = flowRequest<Users> {
        getManagerList(partyId, page)
    }
    fun getHostList(roomId: String, partyId: Long, page: Int) = flowRequest<OnlineMembers> {
        getHostList(roomId,partyId, page)
    }
    /**
     * The only request here that goes to a live URL (getLiveUrl) rather than a voice URL. It sends
     * the fixed scene "VOICE" wrapped under "liveReq" and parses the reply as LiveRoomResponse.
     */
    fun getLikerList() = flow {
        val json = JSONObject()
        json.put("scene", "VOICE")
        val param = wrapRequestParam("liveReq", json)
        val request = Net.post(HttpManager.getLiveUrl(65))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<LiveRoomResponse>>())
    }
    fun getRoomMetadataByAdmin(partyId: Long, key: String) = flowRequest<MetaData> {
        getRoomMetadataByAdmin(partyId, key)
    }
    fun setRoomMetadataByAdmin(partyId: Long, key: String, value: String) = flowRequest<Empty> {
        setRoomMetadataByAdmin(partyId, key, value)
    }
    /**
     * The call is forwarded to endVoice with partyId, roomId and anchorId in the same order.
     */
    fun endParty(partyId: Long, roomId: String, anchorId: String) = flowRequest<VoiceRoomInfo> {
        endVoice(partyId, roomId, anchorId)
    }
    fun enterParty(partyId: Long) = flowRequest<VoiceRoomInfo> {
        enterParty(partyId)
    }
    fun applyTakeSeatEvent(partyId: Long) = flowRequest<Empty> {
        applyTakeSeatEvent(partyId)
    }
    fun syncSeat(userId: String, roomId: String) = flowRequest<Empty> {
        syncSeat(userId, roomId)
    }
    fun enterMessage(roomId: String, joinSource: Int, sourceUserId: String) = flowRequest<Empty> {
        enterMessage(roomId, joinSource, sourceUserId)
    }
    /**
     * Forwards to operateSeat, so a search for seatOpt elsewhere will not find the server call.
     */
    fun seatOpt(opType: String, partyId: Long) = flowRequest<Empty> {
        operateSeat(opType, partyId)
    }
    fun getBlackList(page: Int) = flowRequest<Users> {
        getBlackList(page)
    }
    fun getBanTalkList(partyId: Long,page: Int) = flowRequest<UsersBanTalk> {
        getBanTalkList(partyId, page)
    }
    /**
     * Sends an empty JSONObject wrapped under "voiceReqDto", so the server gets no filter or
     * paging; the reply is parsed as MyRoomListResponse.
     */
    fun getMyRoomList() = flow {
        val param = wrapRequestParam("voiceReqDto", JSONObject())
        val request = Net.post(HttpManager.getVoiceUrl(202))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<MyRoomListResponse>>())
    }
    fun optBlackList(userId: String, type: Int) = flowRequest<Empty> {
        optBlackList(userId, type)
    }

    fun loadRoomHistory(roomId: String) = flowRequest<RoomRecentMgs> {
        loadRoomHistory(roomId)
    }

    fun getBannerData(type: Int) = flowRequest<BannerResponse>{
        getBannerData(type)
    }

    fun searchParty(key: String) = flowRequest<VoicePartyResponse>{
        searchParty(key)
    }

    /**
     * Sends an empty JSONObject and has no paging parameter, so each collection fetches the same
     * first result set as a VoicePartyResponse.
     */
    fun getRecentParty() = flow {
        val param = wrapRequestParam("", JSONObject())
        val request = Net.post(HttpManager.getVoiceUrl(147))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<VoicePartyResponse>>())
    }

    fun likeSomeOne(userId: String, partyId: Long, interestType: Int) = flowRequest<Empty>{
        likeSomeOne(userId, partyId, interestType)
    }

    fun uploadPartyOnlineTime(roomId: String, dataNum: Int) = flowRequest<Empty>{
        uploadPartyOnlineTime(roomId, dataNum)
    }
    fun getPartyOwnerInfo(partyNo: Long) = flowRequest<VoiceRoomInfo>{
        getPartyOwnerInfo(partyNo)
    }
    fun getGiftData(anchorId: String) = flowRequest<GiftResourceResponse>{
        getGiftData(anchorId)
    }

    /**
     * The reply is parsed as VoicePartyResponse, the same bean used for party lists.
     */
    fun getUserCardData(toUserId: String, liveId: String) = flowRequest<VoicePartyResponse>{
        getUserCardData(toUserId, liveId)
    }
    /**
     * The caller builds every field of body; it is wrapped under "voiceReqDto" as is, and the
     * reply carries only an Empty payload.
     */
    fun shareRoom(body: JSONObject) = flow {
        val param = wrapRequestParam("voiceReqDto", body)
        val request = Net.post(HttpManager.getVoiceUrl(29))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<Empty>>())
    }
    /**
     * sendGift and sendPropGift wrap body the same way, under "sendIM", and both parse
     * SendGiftResponse; they differ only in the getVoiceUrl index (107 here, 108 below).
     */
    fun sendGift(body: JSONObject) = flow {
        val param = wrapRequestParam("sendIM", body)
        val request = Net.post(HttpManager.getVoiceUrl(107))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<SendGiftResponse>>())
    }

    fun sendPropGift(body: JSONObject) = flow {
        val param = wrapRequestParam("sendIM", body)
        val request = Net.post(HttpManager.getVoiceUrl(108))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<SendGiftResponse>>())
    }

    /**
     * Only the barrage model's content is forwarded, and null content is sent as an empty string;
     * atUserValue and partyId stay nullable when forwarded.
     */
    fun sendPartyMessage(msg: TUIBarrageModel, atUserValue: String?, partyId: String?) =  flowRequest<LiveSendMsgResponse> {
        sendPartyMessage(msg.content.orEmpty(), atUserValue, partyId)
    }

    fun endPartyData(partyId: Long) = flowRequest<VoiceRoomInfo> {
        endPartyData(partyId)
    }
    fun switchPartyRoomType(roomId: String, partyPlayType: Int) = flowRequest<VoiceRoomInfo> {
        switchPartyRoomType(roomId, partyPlayType)
    }
    /**
     * Takes the same parameters and defaults as createVoiceParty but forwards to
     * createRxVoiceParty, so the two creation paths reach different calls.
     */
    fun createZegoVoiceParty(type: Int, roomCategoryType: Int = 0, partyNo: Long = 0L) = flowRequest<VoiceRoomInfo> {
        createRxVoiceParty(type, roomCategoryType, partyNo)
    }
}
