package com.zentetec.trtc.talk.room.vm

import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.ui.voiceroom.post

/** The room module's server calls. */
class RoomRepo : GamRepository() {
    /** Tells the server the signed-in user left the party room [roomId]. */
    fun exitRoom(roomId: String) = flowRequest<Empty> {
        post(HttpManager.getVoiceUrl(329), "voiceReqDto", "roomId" to roomId)
    }

    fun setHost(userId: String, partyId: Long, ownerId: String) = flowRequest<Empty> {
        post(HttpManager.getVoiceUrl(330), "voiceReqDto", "userId" to userId, "partyId" to partyId, "anchorId" to ownerId)
    }

    fun revokeHost(userId: String, partyId: Long, ownerId: String) = flowRequest<Empty> {
        post(HttpManager.getVoiceUrl(331), "voiceReqDto", "userId" to userId, "partyId" to partyId, "anchorId" to ownerId)
    }
}
