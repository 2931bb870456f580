/*
 * Fetches voice room info for partyId and chooses a route from the result on the main thread. Code
 * -2 opens the party-over screen with any returned data and shows the server message. Code 0 with
 * data enters the room. Any other result, or a flow error, counts as failure. When needExit is
 * false, every failure path also calls RoomEntryHelper.onEnterRoomFailed.
 */
package com.zy.gamapp.family

import android.app.Activity
import com.drake.net.utils.runMain
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.zego.roomengine.ZegoSoLoader
import com.zy.gamapp.m.GlobalGamRepository
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.ui.voiceroom.VoicePartyOverActivity
import kotlinx.coroutines.flow.catch
import room.RoomEntryHelper

internal suspend fun routeToTalkLiveRoomInternal(
    partyId: Long, needExit: Boolean, top: Activity, roomId: String?, anchor: Boolean,
    from: Int, shareUser: String?
) {
    if (!Router.isJoinGlobalParty) {
        // This join is not awaited: the room lookup starts at once, and
        // RouteToTalkLiveRoomJoinCallback sets the flag later.
        V2TIMManager.getInstance().joinGroup("voiceParty", "", RouteToTalkLiveRoomJoinCallback())
    }
    GlobalGamRepository.getInstance()
        .getVoiceRoomInfo(partyId)
        .catch {
            // Errors thrown upstream are turned into a toast here, so collect only sees results
            // that arrived.
            runMain {
                ToastUtil.toastShortMessage(
                    HttpManager.getErrorMessage(
                        it
                    )
                )
                if (!needExit) RoomEntryHelper.onEnterRoomFailed()
            }
        }
        .collect { apiResult ->
            runMain {
                if (apiResult.resultCode == -2) {
                    apiResult.data?.let {
                        VoicePartyOverActivity.start(top, it)
                    }
                    if (!apiResult.resultInfo.isNullOrBlank()) {
                        ToastUtil.toastShortMessage(apiResult.resultInfo)
                    }
                    if (!needExit) {
                        RoomEntryHelper.onEnterRoomFailed()
                    }
                } else if (apiResult.resultCode == 0 && apiResult.data != null) {
                    apiResult.data?.let {
                        // Channel 1 rooms need the Zego library. If it is not loaded yet, room
                        // entry is passed to Router.loadingSo as the action to run after loading,
                        // instead of being called directly.
                        if (it.partyChannel == 1 && !ZegoSoLoader.isLoaded()) {
                            //如果是第一次进入派对页面，需要去网络获取so文件，并且初始化
                            Router.loadingSo(top) {
                                Router.enterTalKLiveRoom(
                                    top, partyId, roomId, anchor,
                                    from, shareUser, needExit, it
                                )
                            }
                        } else {
                            Router.enterTalKLiveRoom(
                                top, partyId, roomId, anchor,
                                from, shareUser, needExit, it
                            )
                        }
                    }
                } else {
                    // The toast appears only when resultInfo has non-blank text, so a failure can
                    // be silent.
                    if (!needExit) RoomEntryHelper.onEnterRoomFailed()
                    if (!apiResult.resultInfo.isNullOrBlank()) {
                        ToastUtil.toastShortMessage(apiResult.resultInfo)
                    }
                }
            }
        }
}
