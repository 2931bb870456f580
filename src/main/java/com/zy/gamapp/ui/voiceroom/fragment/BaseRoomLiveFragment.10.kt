package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.CosUploadManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ServiceUtils
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.ktx.toJson
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.state.SeatState
import com.zentetec.trtc.talk.room.system.AppStore
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zy.gamapp.AppFlags
import com.zy.gamapp.base.ResponseCallback
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.service.CallForegroundService
import com.zy.gamapp.service.ServiceEvent
import com.zy.gamapp.ui.voiceroom.TalkLiveRoomActivity
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.bean.XianShouRoundInfo
import com.zy.gamapp.utils.DeviceUtils
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.ktx.launchCoroutine
import com.zy.gamlib.base.utils.LogUtil
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dialog.LoadingDialog
import org.greenrobot.eventbus.ThreadMode

class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {
    companion object {
        /**
         * Inside the companion, this refers to the companion object, so the name ends in
         * $Companion.
         */
        private val TAG = this::class.java.name
    }

    protected lateinit var roomId: String
    protected var partyId: Long = 0
    private lateinit var voiceBean: VoiceRoomInfo
    protected lateinit var binding: FragmentRoomTalkLiveBaseBinding

    private lateinit var messageUnreadWatcher: ConversationManagerKit.MessageUnreadWatcher
    private lateinit var roomReceiver: RoomReceiver

    private lateinit var handler: Handler

    // 在房间页且标记开启时上报派对时长，否则继续轮询
    private val timeRunnable = Runnable {
        // Reports only while the room activity is on top and the app is in the foreground.
        // Otherwise it keeps polling through loopReport.
        if (ActivityUtils.getTopActivity() is TalkLiveRoomActivity && AppFlags.isInForeground) {
            onPartyTimeReport()
        } else {
            loopReport()
        }
    }

    private var loading: LoadingDialog? = null
    private var isShowFloat: Boolean = false

    private var tuiBarrageSendView: TUIBarrageSendView? = null


    fun showSeatOpt(
        userId: String,
        isAdmin: Boolean
    ) {
        // Skips the dialog once the fragment is no longer attached, since the seat panel binding
        // is read below.
        if (isDetached || !isAdded) return
        userInteractionDelegate.showSeatDialog(
            voiceRoomManager,
            userId,
            isAdmin,
            binding.talkChatSeatPanel.findAllSeatIndexByUserId(userId)
        )
    }

    fun switchRoomTypeToNormal() {
        viewModel.changePartyPlayType(roomId, 0,     object : ResponseCallback<VoiceRoomInfo>(this) {
            override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                super.onSuccessful(response)
                if (response.resultCode == 0) {
                    // Mode 0 always clears the round info before it is applied.
                    currentPartyPlayType = 0
                    currentXianShouRoundInfo = null
                    applyXianShouRoundInfo(currentXianShouRoundInfo, 0)
                    ToastUtil.toastShortMessage("修改成功")
                }else{
                    ToastUtil.toastShortMessage(response.resultInfo)
                }
            }

        })
    }

    fun switchRoomTypeXianShou() {
        val willSwitchToMode = 1   //此参数是将要切换为的模式
        // Returns without a request when already in mode 1. The switch to normal mode has no such
        // check.
        if(currentPartyPlayType == willSwitchToMode)return
        viewModel.changePartyPlayType(roomId, willSwitchToMode,object : ResponseCallback<VoiceRoomInfo>(this) {
            override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                super.onSuccessful(response)
                if (response.resultCode == 0) {
                    //修改成功
                    currentPartyPlayType = willSwitchToMode
                    // A null data field clears the round info, while voiceBean is replaced only
                    // when data is present.
                    currentXianShouRoundInfo = response.data?.xianShouRoundInfo
                    response.data?.let {
                        voiceBean = it
                    }
                    //修改房间的状态
                    applyXianShouRoundInfo(currentXianShouRoundInfo, willSwitchToMode)
                    ToastUtil.toastShortMessage("修改成功")
                }else{
                    ToastUtil.toastShortMessage(response.resultInfo)
                }
            }

        })
    }

    /**
     * The default is evaluated at each call. It uses the current round info, falls back to the one
     * in voiceBean when that is null, and so needs voiceBean to be initialized.
     */
    private fun switchToCircleLayoutRoom(info: XianShouRoundInfo? = currentXianShouRoundInfo ?: voiceBean.xianShouRoundInfo){
        mythicalRoomDelegate.applyUiState(
            MythicalRoomDelegate.RoomUiState(
                voiceBean = voiceBean,
                layoutMode = 1,
                xianShouRoundInfo = info,
                myXianShouPartyIdentity = 1
            )
        )
    }

    private fun switchToGridLayoutRoom(){
        mythicalRoomDelegate.applyUiState(
            MythicalRoomDelegate.RoomUiState(
                voiceBean,
                0,
                currentXianShouRoundInfo,
                1
            )
        )
    }

    protected lateinit var voiceRoomManager: VoiceRoomManager
    //仙兽模式要用到
    private var currentXianShouRoundInfo: XianShouRoundInfo? = null
    //使用仙兽模式才要用
    internal var currentPartyPlayType = 0


    private fun toCos(file: File?) {
        // A null file starts no upload. Only the single-URL success updates the room, passing the
        // URL as cover with empty title and background.
        if (file != null) {
            CosUploadManager.getInstance().upload(
                file,
                object : CosUploadManager.CosUploadCallback {
                    override fun cosUploadSuccess(accessUrl: String) {
                        launchCoroutine {
                            updateInfo("", accessUrl, "")
                        }
                    }

                    override fun cosUploadSuccess(FileUrlList: List<String?>?) {
                    }

                    override fun cosUploadFail() {

                    }
                }
            )
        }
    }

    protected fun updateInfo(title: String, coverUrl: String?, bg: String) {
        viewModel.updateRoomInfo(
            title,
            coverUrl,
            bg,
            roomId,
            PartyInfoCallback(title, this, bg),
            voiceBean.partyNo.toLongOrNull() ?: 0L
        )
    }

    private fun updateMythicalRoundInfo(idxOfPlayer: Int, status: Int) {
        // Same fallback as the circle layout. copy() keeps every other field and replaces only
        // idxToPlayer and status; the result is applied in mode 1.
        var readyInfo: XianShouRoundInfo =
            currentXianShouRoundInfo ?: run { voiceBean.xianShouRoundInfo }

        applyXianShouRoundInfo(
            readyInfo.copy(
                idxToPlayer = idxOfPlayer,
                status = status
            ), 1
        )
    }

    private fun updateRoomInfoToNotification(info : VoiceRoomInfo){
        //启动前台服务
        if (ServiceUtils.isServiceRunning(CallForegroundService::class.java)) {
            EventBus.getDefault().post(ServiceEvent(2, info.partyTitle))
        } else {
            CallForegroundService.start(requireActivity())
            //延迟更新
            handler.postDelayed({ EventBus.getDefault().post(ServiceEvent(2, info.partyTitle)) }, 1000)
        }
    }


    private fun updateSelfSeatState() {
        LogUtil.d(TAG, "updateSelfSeatState")
        if (voiceRoomManager.seatManager.isSelfInSeat()) {
            // The self user info is read 300 ms after the seat check. When hasAudioStream is null,
            // neither branch runs and the link state is left unchanged.
            handler.postDelayed({
                Logger.e(
                    TAG,
                    "updateSelfSeatState:${voiceRoomManager.userManager.selfUserInfo?.toJson()}"
                )
                if (voiceRoomManager.userManager.selfUserInfo?.hasAudioStream == true) {
                    voiceRoomManager.seatManager.updateLinkState(SeatState.LinkStatus.LINKING)
                } else if (voiceRoomManager.userManager.selfUserInfo?.hasAudioStream == false) {
                    // Without an audio stream, all audio is muted and the microphone is closed,
                    // but the seat is still marked LINKING without a notification.
                    voiceRoomManager.voiceRoom.muteRemoteAudioStream(
                        AppStore.userId,
                        true
                    )
                    voiceRoomManager.voiceRoom.muteLocalAudio()
                    voiceRoomManager.voiceRoom.closeLocalMicrophone()
                    voiceRoomManager.mediaState.isMicrophoneAudio.value = false
                    voiceRoomManager.seatManager.updateLinkStateSilently(
                        SeatState.LinkStatus.LINKING
                    )
                }
            }, 300)
        } else {
            // Off seat, the link state is reset to NONE silently and the microphone flag is
            // cleared.
            voiceRoomManager.seatManager.updateLinkStateSilently(SeatState.LinkStatus.NONE)
            voiceRoomManager.mediaState.isMicrophoneAudio.value = false
        }
    }

    fun isOnSeat(): Boolean {
        // Returns false instead of throwing when called before the room manager is set.
        return if (!::voiceRoomManager.isInitialized) {
            false
        } else {
            voiceRoomManager.seatManager.isOnSeat(
                BaseApplication.getInstance().getUserId()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentRoomTalkLiveBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (::voiceRoomManager.isInitialized) {
            // While the floating view is shown, the room is not exited and no stop event is
            // posted. The manager is still destroyed.
            if (!isShowFloat) {
                voiceRoomManager.voiceRoom.exitRoom(RoomExitCallback())
                EventBus.getDefault().post(ServiceEvent(1, ""))
            }
            voiceRoomManager.destroy()

        }

        giftPanelDelegate.release()
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).unregisterReceiver(roomReceiver)
        handler.removeCallbacks(timeRunnable)
        // A null token drops every pending callback and message on this handler, including the
        // delayed title post and the 300 ms seat check.
        handler.removeCallbacksAndMessages(null)
        mythicalRoomDelegate.reset()
        roomPopupDelegate.dismissAll()
        seatRequestDelegate.dismissDialogs()
        userInteractionDelegate.release()

        EventBus.getDefault().unregister(this)

        //删除弹幕
        tuiBarrageSendView?.let {
            viewModel.removeBarrageSendView(it)
        }

        //删除未读处理
        ConversationManagerKit.getInstance().removeUnreadWatcher(messageUnreadWatcher)

        TUIBarragePresenter.getInstance().removeBarrageListener()

        //关闭功能特效
        binding.talkPartyFunView.destroy()

        roomLayoutDelegate.dismissBanner()
        loading = null

        roomEnvironmentDelegate.releaseLocks()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type == 106) {
            // The cast throws if objValue is not an ArrayMap. Absent keys default to 0, and
            // toUserIdList may be null.
            val arrayMap: ArrayMap<String, Any?> = event.objValue as ArrayMap<String, Any?>
            val shareType =
                if (arrayMap["shareType"] == null) 0 else arrayMap["shareType"] as Int
            val familyId = if (arrayMap["familyId"] == null) 0 else arrayMap["familyId"] as Int
            val fansShare = if (arrayMap["fansShare"] == null) 0 else arrayMap["fansShare"] as Int
            val toUserIdList = arrayMap["toUserIdList"] as List<String?>?
            viewModel.shareParty(
                partyId,
                shareType,
                toUserIdList,
                familyId,
                object : ResponseCallback<Empty>(this) {
                    override fun onSuccessful(response: GamResponse<Empty>) {
                        if (response.resultCode != 0) {
                            ToastUtil.toastShortMessage(response.resultInfo)
                        } else {
                            ToastUtil.toastShortMessage("分享成功")
                        }
                    }
                }
            )
        }else if (event.type == 151) { //主播等级提升
            TUIBarragePresenter.getInstance().receiveLevelUp(event.stringValue)
        }else if (event.type == 133) {
            val giftId = event.stringValue
            val giftListBean = GiftListBean()
            giftListBean.id = DeviceUtils.parseIntOrZero(giftId)
            showGiftPanelDialog(giftListBean, false)
        }
    }
}
