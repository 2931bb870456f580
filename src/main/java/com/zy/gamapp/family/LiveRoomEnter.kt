/*
 * Fetches the party detail as a flow and, on the main thread, sends the user to one of three
 * places. An ended party (code -2) goes to the end page. Success with data goes to the live room.
 * Anything else shows the server message. Upstream errors only show a toast.
 */
package com.zy.gamapp.family

import android.app.Activity
import com.drake.net.utils.runMain
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.m.GlobalGamRepository
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyOverActivity
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import kotlinx.coroutines.flow.catch

/**
 * 进入直播间：获取派对详情后进入房间；已结束则打开结束页，失败时提示。
 */
internal suspend fun enterLiveRoomByPartyId(
    partyId: Long,
    top: Activity,
    roomId: String,
    anchor: Boolean,
    from: Int,
    shareUser: String,
) {
    // catch only handles exceptions from the upstream request flow, not from the collect block
    // below. The toast is moved to the main thread.
    GlobalGamRepository.getInstance()
        .getPartyDetail(partyId)
        .catch { e -> runMain { ToastUtil.toastShortMessage(e.message) } }
        .collect { response: GamResponse<VoiceRoomInfo> ->
            runMain {
                // Branch order matters. Code -2 is checked first so an ended party never enters
                // the room. Code 0 with null data falls through and only shows resultInfo, if any.
                when {
                    // 派对已结束
                    response.resultCode == -2 -> {
                        response.data?.let {
                            // With null data no end page opens; only the toast below may appear.
                            VoicePartyOverActivity.start(top, it)
                        }
                        if (!response.resultInfo.isNullOrBlank()) {
                            ToastUtil.toastShortMessage(response.resultInfo)
                        }
                    }

                    response.resultCode == 0 && response.data != null -> {
                        Router.enterTalKLiveRoom(partyId, roomId, anchor, from, shareUser, response.data!!)
                    }

                    !response.resultInfo.isNullOrBlank() -> {
                        ToastUtil.toastShortMessage(response.resultInfo)
                    }

                    else -> {}
                }
            }
        }
}
