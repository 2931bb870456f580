package com.zentetec.trtc.talk.room.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The room's own calls for its screens; answers come back on the main thread. */
class RoomViewModel : ViewModel() {
    private val repo = RoomRepo()

    /** Appoints [userId] a host of the party (the owner [ownerId] appoints). */
    fun setHost(userId: String, partyId: Long, ownerId: String, onResult: (GamResponse<Empty>) -> Unit, onFailure: () -> Unit) =
        run(repo.setHost(userId, partyId, ownerId), onResult, onFailure)

    /** Takes the host role from [userId]. */
    fun revokeHost(userId: String, partyId: Long, ownerId: String, onResult: (GamResponse<Empty>) -> Unit, onFailure: () -> Unit) =
        run(repo.revokeHost(userId, partyId, ownerId), onResult, onFailure)

    /** Reports [userId] heard while on no seat (a ghost microphone) in the party [partyId]. */
    fun reportGhostMic(userId: String, partyId: Long, onResult: (GamResponse<Empty>) -> Unit, onFailure: () -> Unit) =
        run(repo.reportGhostMic(userId, partyId), onResult, onFailure)

    private fun <T> run(call: Flow<GamResponse<T>>, onResult: (GamResponse<T>) -> Unit, onFailure: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            call.catch { withContext(Dispatchers.Main) { onFailure() } }
                .collect { withContext(Dispatchers.Main) { onResult(it) } }
        }
    }
}
