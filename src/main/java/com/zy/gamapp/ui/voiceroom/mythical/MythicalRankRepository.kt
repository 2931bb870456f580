/*
 * Fetches a voice room's mythical attack records and leaderboards and reshapes both into a single
 * page model. Each public method wraps a JSON body under "voiceReqDto" with the inherited
 * wrapRequestParam and posts it to a numbered API path through Net. It then maps the typed
 * response into MythicalRankPageResponse and emits it with the original result code and info. Both
 * are cold flows, so the request runs again on every collection.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import com.blankj.utilcode.util.TimeUtils
import com.drake.net.Net
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class MythicalRankRepository : GamRepository() {

    /**
     * Each record is labelled by displayName and gets its time formatted, and total is just the
     * number of records received.
     */
    fun getMythicalAttackRecords(
        roomId: String,
        partyId: Long = 0L
    ): Flow<GamResponse<MythicalRankPageResponse>> = flow {
        val param = wrapRequestParam(
            "voiceReqDto",
            JSONObject().apply {
                // A blank roomId or a partyId of zero or less is left out of the body.
                if (roomId.isNotBlank()) put("roomId", roomId)
                if (partyId > 0) put("partyId", partyId)
            }
        )
        val request = Net.post(HttpManager.apiPath(172))
        request.body = HttpManager.createRequestBody(param)
        val response = request.execute<GamResponse<MythicalAttackRecordResponse>>()

        val page = MythicalRankPageResponse(
            list = response.data?.attackList.orEmpty().map { record ->
                MythicalRankItem(
                    name = record.userNickName,
                    recordName = displayName(record),
                    damageValue = record.damage,
                    recordTime = formatAttackTime(record.attackTime),
                    crit = record.crit
                )
            },
            total = response.data?.attackList?.size ?: 0
        )
        // A page is always emitted: if data is null, the list is empty and total is 0, while
        // resultCode and resultInfo still pass through.
        emit(GamResponse<MythicalRankPageResponse>().apply {
            resultCode = response.resultCode
            resultInfo = response.resultInfo
            data = page
        })
    }

    fun getMythicalLeaderboard(
        roomId: String,
        partyId: Long = 0L,
        tab: MythicalRankTab
    ): Flow<GamResponse<MythicalRankPageResponse>> = flow {
        val param = wrapRequestParam(
            "voiceReqDto",
            JSONObject().apply {
                // type is 0 for PERSONAL_RANK and 1 for every other tab, whatever the tab's
                // requestType is.
                put("type", if (tab == MythicalRankTab.PERSONAL_RANK) 0 else 1)
                put("count", 20)
                if (roomId.isNotBlank()) put("roomId", roomId)
                if (partyId > 0) put("partyId", partyId)
            }
        )
        val request = Net.post(HttpManager.apiPath(173))
        request.body = HttpManager.createRequestBody(param)
        val response = request.execute<GamResponse<MythicalLeaderboardResponse>>()

        // pointedMember, when present, becomes selfRoom; otherwise selfRoom is null.
        val page = MythicalRankPageResponse(
            list = response.data?.rankMembers.orEmpty().map { member ->
                MythicalRankItem(
                    rank = member.rank,
                    name = member.nick,
                    avatar = member.avatar,
                    damageValue = member.score
                )
            },
            selfRoom = response.data?.pointedMember?.toSummary(),
            total = response.data?.rankMembers?.size ?: 0
        )
        emit(GamResponse<MythicalRankPageResponse>().apply {
            resultCode = response.resultCode
            resultInfo = response.resultInfo
            data = page
        })
    }

    private fun displayName(record: MythicalAttackRecordItem): String {
        // ifBlank also treats a whitespace-only gift name as missing.
        return record.giftName.ifBlank { record.userNickName }
    }

    private fun formatAttackTime(attackTime: Long): String {
        // For example, 1700000000 is below the limit, so it becomes 1700000000000 ms before
        // formatting.
        if (attackTime <= 0L) return ""
        // Timestamps below 10^12 are in seconds
        val millis = if (attackTime < 1000000000000L) attackTime * 1000 else attackTime
        return TimeUtils.millis2String(millis, "yyyy.MM.dd HH:mm:ss")
    }

    /**
     * Maps a leaderboard member to the self-room summary, using score as damageValue.
     */
    private fun com.zy.gamapp.ui.voiceroom.mythical.MythicalLeaderboardMember.toSummary():
        MythicalSelfRoomInfo {
            return MythicalSelfRoomInfo(
                rank = rank,
                name = nick,
                avatar = avatar,
                damageValue = score
            )
        }
}
