package com.zentetec.trtc.talk.room.vm

import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.ui.voiceroom.bean.MetaData
import com.zy.gamapp.ui.voiceroom.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

    fun reportGhostMic(userId: String, partyId: Long) = flowRequest<Empty> {
        post(HttpManager.getVoiceUrl(332), "voiceReqDto", "userId" to userId, "partyId" to partyId)
    }

    /** The party's room metadata (voice 309, key "roomMeta") as JSON text, handed to [onResult] on the main thread; null when the call fails. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun roomMeta(partyId: Long, onResult: (String?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            flowRequest<MetaData> { post(HttpManager.getVoiceUrl(309), "voiceReqDto", "partyId" to partyId, "key" to "roomMeta") }
                .catch { withContext(Dispatchers.Main) { onResult(null) } }
                .collect { withContext(Dispatchers.Main) { onResult(it.data?.data) } }
        }
    }
}
