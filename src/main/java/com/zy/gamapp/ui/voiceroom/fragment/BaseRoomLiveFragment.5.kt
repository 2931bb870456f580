package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.util.ArrayMap
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.StringUtils
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.bean.OnlineUser
import com.zentetec.trtc.talk.room.bean.OnlineUsersMeta
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.ktx.toJson
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.system.AppStore
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zy.gamapp.base.ResponseCallback
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyOverActivity
import com.zy.gamapp.ui.voiceroom.bean.SeatUser
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.bean.XianShouRoundInfo
import com.zy.gamapp.ui.voiceroom.bean.toRoomInfo
import com.zy.gamapp.utils.PointReporter
import com.zy.gamlib.base.utils.LogUtil

class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {

    companion object {
        val TAG: String = BaseRoomLiveFragment::class.java.simpleName
    }



    private var needExit = false
    lateinit var voiceRoomManager: VoiceRoomManager
    private var anchorUserId: Long = 0
    var roomId: String = ""


    /**
     * 主播相关状态
     */
    private var isAnchor = false
    private lateinit var partyAvatar: String
    private lateinit var partyTitle: String
    private var partyTip: String? = null
    private var partyVisible = 0


    /**
     * 聊天室相关
     */
    private var shareUser: String = ""
    private var from: Int = 0
    private var partyId = 0L

    private lateinit var voiceBean: VoiceRoomInfo
    private var currentXianShouRoundInfo: XianShouRoundInfo? = null



    /** 引擎切换 */
    private fun engineSwitch(bundle: Bundle?) {
        // Entry arguments may be absent or of another type; the safe cast then yields null and the
        // current engine is left untouched.
        var roomInfo = bundle?.getSerializable("KEY_ROOM_INFO") as? VoiceRoomInfo
        if (roomInfo != null) {
            // The manager is bound to one channel, so a different partyChannel destroys it and
            // builds a new one before anything else uses it.
            if (roomInfo!!.partyChannel != voiceRoomManager.channel) {
                destryRoomManager()
                voiceRoomManager = VoiceRoomManager(roomInfo!!.partyChannel)
            }
            // Only partyChannel 1 turns on Zego mode; every other value turns it off in both the
            // view model and the error texts.
            viewModel.isZegoMode = roomInfo!!.partyChannel == 1
            ErrorLocalized.setZegoMode(roomInfo!!.partyChannel == 1)
        }
    }

    /** 聊天室加入 */
    private fun enterParty(bundle: Bundle?) {
        // Room info passed in the arguments is used as is; without it the room is fetched by
        // partyId.
        var voiceBean = bundle?.getSerializable("KEY_ROOM_INFO") as? VoiceRoomInfo
        if (voiceBean != null) {
            LogUtil.d(TAG, "enterParty:$voiceBean")
            enterRoomDirect(voiceBean!!)
        } else {
            viewModel.fetchPartyInfo(partyId, object : ResponseCallback<VoiceRoomInfo>(this) {
                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    // A failed fetch leaves no room to show, so the screen closes.
                    requireActivity().finish()
                }

                override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                    super.onSuccessful(response)
                    when (response.resultCode) {
                        0 -> {
                            enterRoomDirect(response.data!!)
                        }
                        -2 -> {
                            response.data?.let {
                                VoicePartyOverActivity.start(requireContext(), it)
                            }
                            ToastUtil.toastShortMessage(response.resultInfo)
                            requireActivity().finish()
                        }
                        else -> {
                            requireActivity().finish()
                        }
                    }
                }
            })
        }
    }

    fun enterRoom(roomInfo: VoiceRoomInfo) {
        Logger.d(
            TAG,
            "enterRoom: roomId:$roomId, partyId:$partyId, anchorUserId:$anchorUserId, isAnchor:$isAnchor,needExit:$needExit," +
                    "isZegoMode:${viewModel.isZegoMode},from:$from,shareUser:$shareUser"
        )
        // Room info is bound before entering so the manager already has it when the enter
        // callbacks run.
        voiceRoomManager.bindRoomInfo(roomInfo.toRoomInfo())
        voiceRoomManager.enterRoom(roomId, object : RoomDefine.GetRoomInfoCallback {
            override fun onError(error: CommonDefine.Error, message: String?) {
                getRoomSessionDelegate().onEnterRoomFailure(
                    error,
                    message,
                    onReleaseRoom = {
                        destryRoomManager()
                    },
                    onExitRoom = {
                        requireActivity().finish()
                    },
                    onErrorLiveClose = {
                        LogUtil.d(TAG, "enterRoom onError: $error, $message")
                        VoicePartyOverActivity.start(requireContext(), roomInfo)
                        requireActivity().finish()
                    },
                    onToastError = {
                        if (isAdded) {
                            ToastUtil.toastShortMessage(error.toString())
                        }
                    })
            }

            override fun onSuccess(roomInfo: RoomDefine.RoomInfo) {
                getRoomSessionDelegate().handleEnterRoomSuccess(roomInfo,
                    roomId = roomId,
                    anchorUserId = anchorUserId,
                    isAnchor = isAnchor,
                    updateAllSeats = {
                        voiceRoomManager.seatState.enterRoom()
                        val seatList = voiceRoomManager.seatState.seatList.value
                        if (isAnchor && !seatList.isNullOrEmpty() && seatList[0].userId.value.isNullOrEmpty()) {
                            voiceRoomManager.userManager.takeSeat(0, object : RoomDefine.ActionCallback {
                                override fun onSuccess() {
                                    LogUtil.d(TAG, "take anchor seat success")
                                }

                                override fun onError(
                                    error: CommonDefine.Error?, message: String?
                                ) {
                                    LogUtil.d(
                                        TAG,
                                        "take anchor seat fail : $message"
                                    )
                                }
                            })
                        }
                    },
                    onSeatState = {
                        /**
                         * Subscribe to seat event
                         */
                        voiceRoomManager.seatState.enterRoom()
                    },
                    onUserAndDevice = {
                        voiceRoomManager.apply {
                            when {
                                isAnchor -> {
                                    // The anchor starts the camera (front-facing) and audio;
                                    // everyone else starts audio only.
                                    device.doSdkCameraStart(this@BaseRoomLiveFragment)
                                    device.doSdkFrontCamera()
                                    device.doSdkAudioStart(this@BaseRoomLiveFragment)
                                }

                                else -> device.doSdkAudioStart(this@BaseRoomLiveFragment)
                            }
                        }
                    },
                    onEnterSuccess = {
                        LogUtil.d(TAG, "enterRoom: id:$partyId, roomId:$roomId")
                    },
                    onXianShouAction = {
                        getBaseXianShouRoundInfo() ?: return@handleEnterRoomSuccess
                        viewModel.xianshouActionClickTime = System.currentTimeMillis()
                    },
                    judgeXianShouChanged = { xianShou, mxianShou ->
                        if (xianShou?.isDifferent(mxianShou) == true) {
                            LogUtil.d(TAG, "姿势，权限和先手变化，清空sp 和helper")
                            viewModel.clearSPandmPowerInfo()
                        }
                        viewModel.setCurrentUserXianShouBean(mxianShou)
                    })
            }
        })
    }
    private val seatUsers: ArrayList<SeatUser> = arrayListOf()

    private fun enterRoomDirect(voiceBean: VoiceRoomInfo) {
        updateRoomInfoToNotification(voiceBean)
        partyId = voiceBean.id
        roomId = voiceBean.roomId
        // The current user is the anchor when their id equals partyOwner in string form.
        isAnchor = UserInfo.getInstance().userId == voiceBean.partyOwner.toString()
        if (isAnchor) {
            // The anchor sees the pending title, avatar and tip when present; others always see
            // the published ones.
            partyTitle = if (voiceBean.auditingTitle.isNullOrEmpty()) voiceBean.partyTitle else voiceBean.auditingTitle
            partyAvatar = if (voiceBean.auditingAvatar.isNullOrEmpty()) voiceBean.partyAvatar else voiceBean.auditingAvatar
            partyTip = if (voiceBean.auditingTip.isNullOrEmpty()) voiceBean.partyTip else voiceBean.auditingTip
        } else {
            partyAvatar = voiceBean.partyAvatar
            partyTitle = voiceBean.partyTitle
            partyTip = voiceBean.partyTip
        }
        anchorUserId = voiceBean.partyOwner
        partyVisible = voiceBean.partyVisible
        voiceRoomManager.setRoomId(roomId)
        bindingPartyInfo(voiceBean)
        Logger.i(
            TAG,
            "needExit：$needExit,enterRoomDirect: ${voiceBean.toJson()}"
        )
        // Entering runs after the exit attempt on both success and error, so a failed exit never
        // blocks entering.
        if (needExit) {
            LogUtil.i(TAG, "enterRoomDirect: exitRoomBeforeEnterRoom")
            voiceRoomManager.voiceRoom.exitRoomBeforeEnterRoom(object : RoomDefine.ActionCallback {
                override fun onSuccess() {
                    Logger.i(TAG, "Response exitRoom onSuccess")
                    enterRoom(voiceBean)
                }

                override fun onError(error: CommonDefine.Error?, message: String?) {
                    LogUtil.d(TAG, "Response exitRoom onError: $message")
                    enterRoom(voiceBean)
                }
            })
        } else {
            enterRoom(voiceBean)
        }
        // Reported right after entering starts, before the enter result arrives.
        PointReporter.report("rooming_page", ArrayMap<String, String>().also {
            it["anchorId"] = anchorUserId.toString()
            it["liveId"] = partyId.toString()
        })
    }

    /**
     * Always returns exactly 10 entries, padding with placeholders ("", "", -1). Example: 3 online
     * users give 3 real entries plus 7 placeholders; 15 give the first 10; null or empty gives 10
     * placeholders.
     */
    private fun fillDefault(it: OnlineUsersMeta): ArrayList<OnlineUser> {
        val result = ArrayList<OnlineUser>(10)
        if (it.onlineUsers.isNullOrEmpty()) {
            repeat(10) {
                result.add(
                    OnlineUser(
                        "", "", -1
                    )
                )
            }
            return result
        }
        result.addAll(
            it.onlineUsers.subList(0, it.onlineUsers.size.coerceAtMost(10))
        )
        if (result.size < 10) {
            ((result.size)..9).forEach { i ->
                result.add(OnlineUser("", "", -1))
            }
        }
        return result
    }


    private fun getBaseXianShouRoundInfo(): XianShouRoundInfo? {
        // 优先获取xianShouRoundInfo缓存，若无才用voiceBean中的
        return currentXianShouRoundInfo
            ?: if (::voiceBean.isInitialized) voiceBean.xianShouRoundInfo else null
    }

    internal fun getSeatUser(isOne: Boolean): ArrayList<SeatUser> {
        // Returns the cached list untouched, such as the single user set when gifting from a user
        // card.
        if (isOne) {
            return seatUsers
        } else {
            val users = arrayListOf<SeatUser>()
            var hasSelected = false
            voiceRoomManager.seatState.seatList.value?.forEachIndexed { index, seatInfo ->
                if (!seatInfo.userId.value.isNullOrEmpty() && !seatInfo.userId.value.contains(UserInfo.getInstance().userId)) {
                    users.add(
                        SeatUser(
                            seatInfo.userId.value,
                            seatInfo.name.value,
                            seatInfo.avatarUrl.value,
                            seatInfo.index,
                            false
                        )
                    )
                }
            }
            var anchorUser: SeatUser? = null
            for (user in users) {
                if (anchorUserId.toString() == user.userId) {
                    anchorUser = user
                }
                // Selection carries over from the previous list by SeatUser equality, so users who
                // stay seated keep their state.
                if (seatUsers.contains(user)) {
                    user.isSelect = seatUsers[seatUsers.indexOf(user)].isSelect
                }
                if (user.isSelect) {
                    hasSelected = true
                }
            }
            // With nothing selected, the anchor is preselected if seated.
            if (!hasSelected && anchorUser != null) {
                anchorUser.isSelect = true
            }
            // The same list instance is refilled and returned, so earlier callers see this new
            // content.
            seatUsers.clear()
            seatUsers.addAll(users)
            return seatUsers
        }
    }


    private fun getUserCardData(userId: String, userName: String) {
        getUserInteractionDelegate().fetchAndShowUserCardData(
            fragment = this,
            viewModel = viewModel,
            voiceRoomManager = voiceRoomManager,
            userId = userId,
            userName = userName,
            partyId = partyId.toString(),
            anchorUserId = anchorUserId.toString(),
            loginUserId = AppStore.userId,
            isFragmentAttached = { !isDetached && isAdded },
            onAllowAt = { allow ->
                viewModel.setAllowAt(allow)
            },
            onAtTargetSuccess = { id, name ->
                aiteTaMessage(id, if (StringUtils.isEmpty(name)) name else name.replace("@", ""))
            },
            onShowOtherUserOptions = { targetId ->
                viewModel.showUserOptions(targetId)
            },
            onToggleGiftSelection = { seatUser, name, avatarUrl ->
                seatUsers.clear()
                seatUsers.add(seatUser)
                showGiftPanelDialog(null, true, name, avatarUrl)
            },
            onUnlockSeat = { targetId, status ->
                getUserInteractionDelegate().handleSeatOperation(
                    fragment = this,
                    viewModel = viewModel,
                    targetId = targetId,
                    anchorUserId = anchorUserId,
                    partyId = partyId,
                    status = status,
                    onComplete = {
                        getSeatUser(false)
                    }
                )
            }
        )
    }

}
