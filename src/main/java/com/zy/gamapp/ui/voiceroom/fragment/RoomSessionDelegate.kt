/*
 * Drives the voice room session screen: after an enter-room result it fetches room data, publishes
 * the seat mode and requests self info, and it routes failures to callbacks chosen by error code.
 * LiveData observers it creates keep the mic icon, the cached user audio flags and the seat panel
 * in step with the room manager. updateSeatButtons and onSeatModeChanged set the seat, mic,
 * apply-list and close buttons from seat state and the user's role. The manager, room id and tag
 * are read through providers on every use, so each call sees their current values.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Handler
import android.util.Pair
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.ktx.setOnSingleClickListener
import com.zentetec.trtc.talk.room.ktx.toJson
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.state.RoomState
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.hide
import com.zy.gamapp.base.show
import com.zy.gamapp.family.BridgeHelper
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.RoomRecentMgs
import com.zy.gamlib.base.ktx.hideGone
import com.zy.gamlib.base.ktx.runInBackground
import com.zy.gamlib.base.ktx.runOnUi
import com.zy.gamlib.base.utils.LogUtil

/**
 * Holds no session state of its own; every view it changes belongs to the binding, and delayed
 * work goes through the shared handler.
 */
class RoomSessionDelegate(
    private val fragment: BaseRoomLiveFragment,
    private val binding: FragmentRoomTalkLiveBaseBinding,
    private val handler: Handler,
    private val viewModel: VoicePartyViewModel,
    private val voiceRoomManagerProvider: () -> VoiceRoomManager,
    private val roomIdProvider: () -> String,
    private val tagProvider: () -> String,
) {
    /**
     * Reacts to the self-info reply only while isFragmentActive returns true; after that the reply
     * is dropped.
     */
    private class SelfInfoCallback(
        private val isFragmentActive: () -> Boolean,
        private val delegate: RoomSessionDelegate,
        private val info: RoomDefine.RoomInfo,
        private val manager: VoiceRoomManager,
    ) : RoomDefine.GetUserInfoCallback {
        override fun onSuccess(userInfo: RoomDefine.UserInfo) {
            if (isFragmentActive.invoke()) {
                with(delegate) {
                    // Schedules the delegate's onSelfInfoLoaded 300 ms later on the shared
                    // handler.
                    handler.postDelayed({ onSelfInfoLoaded() }, 300)
                    if (info.seatMode == RoomDefine.SeatMode.APPLY_TO_TAKE) {
                        // In apply-to-take mode the apply list is shown when the returned role is
                        // MANAGER or the room manager reports the user as owner. isSelfManager
                        // uses a different test.
                        binding.applyContainer.visibility = if (userInfo.userRole == RoomDefine.Role.MANAGER || manager.roomManager.isOwner) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        /**
         * Errors are ignored, so the apply container keeps whatever visibility it already had.
         */
        override fun onError(error: CommonDefine.Error?, message: String?) {}
    }

    /**
     * A true value shows the enabled mic icon and false shows the disabled one. Either way the
     * value is written into mediaState.micLiveData.
     */
    fun micStateObserver(): Observer<Boolean> = Observer {
        if (it) {
            binding.openMric.setImageResource(R.mipmap.zentetec_view_icon_mxunta_ic_enable)
        } else {
            binding.openMric.setImageResource(R.mipmap.zentetec_view_icon_mxunta_ic_disable)
        }
        with(voiceRoomManagerProvider.invoke()) {
            // Each emission is republished as Pair(self userId, isOn), so micLiveData observers
            // also see the user's own mic changes.
            mediaState.micLiveData.value = Pair(userState.selfInfo.userId, it)
        }
    }

    fun initOnlineUserList() = logInitOnlineUserList()

    fun initAfterEnterRoom(onShowApplyTakeSeatList: () -> Unit,
                           onApplyDialogOpened: () -> Unit,) {
        binding.applyContainer.setOnSingleClickListener {
            onShowApplyTakeSeatList.invoke()
            onApplyDialogOpened.invoke()
        }
    }

    /**
     * status.first is a user id and status.second is whether that user has an audio stream.
     */
    fun audioStreamObserver(): Observer<Pair<String, Boolean>> = Observer { status ->
        val userInfo = voiceRoomManagerProvider.invoke().userState.userMap[status.first]
        if (userInfo != null) {
            LogUtil.log(tagProvider.invoke(), "userInfo c hasAudioStream:${userInfo.hasAudioStream},new:${status.second}")
        }

        // The cached user record changes only for a known user whose flag differs. Unknown ids
        // skip this step.
        if (userInfo != null && userInfo.hasAudioStream != status.second) {
            userInfo.hasAudioStream = status.second
        }
        // The seat panel update is posted 500 ms later in every case, including for user ids not
        // in userMap.
        handler.postDelayed({
            binding.talkChatSeatPanel.onUserMicPhoneStateChange(status.first, status.second)
        }, 500)
    }

    /**
     * A null mode returns before any view changes. Otherwise updateSeatButtons runs first, and
     * then the apply container is set again for the new mode.
     */
    fun onSeatModeChanged(seatMode: RoomDefine.SeatMode?) {
        val seatMode = seatMode ?: return
        val voiceRoomManager = voiceRoomManagerProvider.invoke()
        LogUtil.log(tagProvider.invoke(), "seatModel: $seatMode")
        updateSeatButtons()
        if (seatMode == RoomDefine.SeatMode.APPLY_TO_TAKE) {
            binding.applyContainer.visibility = if (isSelfManager(voiceRoomManager)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            binding.applyContainer.hideGone()
        }
    }

    fun onSelfInfoLoaded() {}

    /**
     * History is shown only when recentTextMsg is non-null and non-empty. Conversion runs off the
     * main thread, and the result is applied back on the UI thread.
     */
    fun loadRoomHistory() {
        viewModel.loadRoomHistory(roomIdProvider.invoke(), object : LiveRequestCallback<RoomRecentMgs>(fragment) {
            override fun onSuccessful(response: GamResponse<RoomRecentMgs>) {
                super.onSuccessful(response)
                val recentTextMsg = response.data?.recentTextMsg
                if (recentTextMsg != null && recentTextMsg.isNotEmpty()) {
                    fragment.runInBackground {
                        // data is non-null here because recentTextMsg was read from it just above.
                        val history = BridgeHelper.transform(response.data!!)
                        fragment.runOnUi {
                            binding.talkPartyFunView.showRecentHisotry(history)
                        }
                    }
                }
            }

        })
    }

    /**
     * Called from onSeatModeChanged and usable on its own. It reads seat and role state fresh from
     * the manager each time.
     */
    fun updateSeatButtons() {
        val voiceRoomManager = voiceRoomManagerProvider.invoke()

        //麦位管理按钮显示隐藏
        if (voiceRoomManager.seatManager.isSelfInSeat) {
            binding.openMric.visibility = View.VISIBLE
            binding.takeSeat.text = "下麦"
        } else {
            binding.takeSeat.text = "上麦"
            binding.openMric.hideGone()
        }

        // If the mode is anything other than apply-to-take, this method leaves the apply container
        // as it was.
        if (voiceRoomManager.seatState.seatMode.value === RoomDefine.SeatMode.APPLY_TO_TAKE) {
            binding.applyContainer.visibility = if (isSelfManager(voiceRoomManager)) View.VISIBLE else View.GONE
        }
        // Only when currentPartyPlayType is 1: tvCloseMonster is shown for the owner or the host
        // on zero seat and hidden for everyone else.
        if (fragment.currentPartyPlayType == 1) {
            Logger.i("RoomSessionDelegate", "isHostOnZeroSeat:${voiceRoomManager.roomManager.isHostOnZeroSeat},isHost:${voiceRoomManager.roomManager.isHost}")
            if (!voiceRoomManager.roomManager.isOwner && !voiceRoomManager.roomManager.isHostOnZeroSeat) {
                binding.tvCloseMonster.hide()
            } else {
                binding.tvCloseMonster.show()
            }
        }

        fragment.updateHostManageButton()
    }

    /**
     * Example: with no selfUserInfo the role is null, so the result depends only on
     * isHostOnZeroSeat.
     */
    fun isSelfManager(voiceRoomManager: VoiceRoomManager): Boolean {
        val role = voiceRoomManager.userManager.selfUserInfo?.userRole
        return (role === RoomDefine.Role.ROOM_OWNER) || (role === RoomDefine.Role.MANAGER) || voiceRoomManager.roomManager.isHostOnZeroSeat
    }

    /**
     * The failure is always logged. The callbacks run only while the fragment is active.
     */
    fun onEnterRoomFailure(
        error: CommonDefine.Error,
        errorMessage: String?,
        isFragmentActive: () -> Boolean,
        onRoomMissing: () -> Unit,
        onNeedSdkRelogin: () -> Unit,
        onFatalError: (String?) -> Unit,
    ) {
        Logger.d(tagProvider.invoke(), "enterRoom enter room failure message:${errorMessage}, error:${ErrorLocalized.convertToErrorMessage(error)}")
        if (!isFragmentActive.invoke()) {
            Logger.e(tagProvider.invoke(), "Fragment is detached or not added, cannot enter room")
            return
        }
        // Two specific codes go to their own callbacks. Any other code goes to onFatalError, and a
        // null message is passed as "".
        when (error.value) {
            -1002 -> onNeedSdkRelogin.invoke()
            100004 -> onRoomMissing.invoke()
            else -> onFatalError(errorMessage ?: "")
        }
    }

    /**
     * Nothing happens unless the fragment is active. Manager fetches run before the seat mode is
     * published and history is loaded, and room meta is requested 800 ms after the self-info
     * request.
     */
    fun handleEnterRoomSuccess(
        roomInfo: RoomDefine.RoomInfo,
        roomId: String,
        anchorId: Long,
        isAnchor: Boolean,
        isFragmentActive: () -> Boolean,
        onInitBarrage: () -> Unit,
        onAudienceEnterMessage: () -> Unit,
        onAdjustPublicScreen: () -> Unit,
        onAdjustPublicScreenFix: () -> Unit,
        onAcquireEnvironment: () -> Unit,
    ) {
        if (!isFragmentActive.invoke()) {
            Logger.info(tagProvider.invoke(), "Fragment is detached or not added, cannot enter room")
            return
        }
        val voiceRoomManager = voiceRoomManagerProvider.invoke()
        Logger.info(tagProvider.invoke(), "enterRoom enter room success:${roomInfo.toJson()}")
        voiceRoomManager.seatManager.getSeatListV2()
        voiceRoomManager.roomManager.updateRoomState(roomInfo)
        voiceRoomManager.roomManager.getLiveInfo(roomInfo.roomId)
        voiceRoomManager.userManager.audienceList(0L)

        // postValue delivers the mode to observers later on the main thread, so the mode is not
        // yet applied when this line returns.
        voiceRoomManager.seatState.seatMode.postValue(roomInfo.seatMode)

        loadRoomHistory()

        // Passes this delegate so the callback can reach its handler and binding once the self
        // info arrives.
        voiceRoomManager.userManager.selfUserInfo(SelfInfoCallback(isFragmentActive, this, roomInfo, voiceRoomManager))
        handler.postDelayed({
            voiceRoomManager.roomManager.getRoomMeta()
        }, 800)
        voiceRoomManager.userManager.updateOwnerUserInfo()
        voiceRoomManager.roomManager.updateLiveStatus(RoomState.LiveStatus.PLAYING)
        binding.takeSeat.visibility = View.VISIBLE
        // The lambda runs when setRoomId invokes it. The barrage is initialised first, the
        // audience enter message is sent only for non-anchors, and the public screen is adjusted
        // on the next loop with a second adjustment 800 ms later.
        binding.talkPartyFunView.setRoomId(roomId, anchorId.toString()) {
            onInitBarrage.invoke()
            if (!isAnchor) onAudienceEnterMessage.invoke()
            handler.post {
                onAdjustPublicScreen.invoke()
            }
            handler.postDelayed({
                onAdjustPublicScreenFix.invoke()
            }, 800)
        }
        initOnlineUserList()
        onAcquireEnvironment.invoke()
    }

    /**
     * Only logs the current room id.
     */
    fun logInitOnlineUserList() {
        LogUtils.d("initOnLineUserList: roomId:" + roomIdProvider.invoke())
    }
}
