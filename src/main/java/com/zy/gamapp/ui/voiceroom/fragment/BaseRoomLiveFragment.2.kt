package com.zy.gamapp.ui.voiceroom.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.chat2.ChatRoomType
import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tuicore.model.TUIGiftModel
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack
import com.tencent.qcloud.tuikit.tuigift.view.TUIPartyGiftPlayView
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.manager.UserManager
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.state.RoomState
import com.zentetec.trtc.talk.room.state.SeatState
import com.zentetec.trtc.talk.room.state.UserState
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zy.gamapp.R
import com.zy.gamapp.base.OwnerInfoCallback
import com.zy.gamapp.base.ViewVisibilityHelper
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.SeatUser
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamlib.base.ktx.glide
import com.zy.gamlib.base.ktx.hideGone
import com.zy.gamlib.base.utils.LogUtil
import giftdownload.OnGiftDownloadListener
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {

    companion object {
        val TAG: String = BaseRoomLiveFragment::class.java.simpleName
    }

    lateinit var binding: FragmentRoomTalkLiveBaseBinding
    private lateinit var voiceBean: VoiceRoomInfo
    /**
     * Scoped to the host activity, so every fragment of that activity shares this view model.
     */
    val viewModel: VoicePartyViewModel by viewModels(ownerProducer = { requireActivity() })
    var partyId = 0L
    var partyTip: String? = null
    var tuiPartyGiftPlayView: TUIPartyGiftPlayView? = null

    lateinit var voiceRoomManager: VoiceRoomManager
    var partyAvatar = ""
    var partyTitle = ""
    var shareUser = ""
    private var isAnchor = false
    /**
     * When false, the finished-state, user-enter and periodic room-close handling all stand down.
     */
    private var needExit = true

    private val seatUsers = ArrayList<SeatUser>()
    var roomId = ""
    private val bannerList = ArrayList<BannerBean>()

    private val mBackgroundURLObserver =
        Observer<String> { newString -> glide().load(newString).into(binding.ivPartyBg) }

    /**
     * Downloaded gifts are dropped when no play view is set.
     */
    private val onDownloadListener: OnGiftDownloadListener = object : OnGiftDownloadListener {
        override fun onDownloadComplete(model: TUIGiftModel, groupId: String) {
            tuiPartyGiftPlayView?.addVideo(model)
        }

        override fun onDownloadStart() {
        }
    }

    private val mLiveStateObserver = Observer<RoomState.LiveStatus?> { liveStatus ->
        if (needExit && liveStatus == RoomState.LiveStatus.FINISHED) {
            LogUtil.error(TAG, "requireActivity().finish()")
        }
    }

    /**
     * Refreshes the online list only while needExit is true.
     */
    private val mEnterUserObserver = Observer<UserState.UserInfo?> { _ ->
        if (!needExit) {
            return@Observer
        }
        refreshOnlineUserList()
    }

    private val mSeatInvitationObserver = Observer<SeatState.SeatInvitation?> { seatInvitation ->
        if (seatInvitation!!.cancelled) {
            return@Observer // 邀请被取消时，不显示
        }
        notifySeatUpdate()
    }

    private val mLinkStateObserver = Observer<SeatState.LinkStatus?> { _ ->
        updateSelfSeatState()
    }

    private var isLike = false

    /* IM unread count */
    private val messageUnreadWatcher: ConversationManagerKit.MessageUnreadWatcher =
        ConversationManagerKit.MessageUnreadWatcher { unreadCount ->
            if (requireActivity().isFinishing) return@MessageUnreadWatcher
            // A count of zero hides the badge; any other count is shown as is.
            if (unreadCount == 0) {
                binding.imMsgContainer.isVisible = false
            } else {
                binding.tvImMsgCount.text = unreadCount.toString()
                binding.imMsgContainer.isVisible = true
            }
        }

    var isFirstLoginRoomEngine = true

    private var roomOwnerDisplayId = ""

    private val roomReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A kick applies only when the room id extra equals this roomId; kicks for other rooms
            // are ignored. The reason defaults to -1 and is only logged.
            if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OUT_ROOM") {
                if (intent.getStringExtra("extra_common_params") == roomId) {
                    val reason = intent.getIntExtra(
                        "extra_common_params1",
                        -1
                    )
                    val message = intent.getStringExtra("extra_common_params2") ?: ""
                    // A message containing "GhostMickickedOut" in any case gets the device-error
                    // toast instead of the kicked toast.
                    if (message.contains("GhostMickickedOut", ignoreCase = true)) {
                        ToastUtil.toastShortMessage("设备异常")
                    } else {
                        ToastUtil.toastShortMessage("您已被踢出房间")
                    }
                    LogUtil.info(TAG, "onReceive: roomId:$roomId, reason:$reason, message:$message")
                    requireActivity().finish()
                }
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_UPDATE_SEAT") {
                notifySeatUpdate()
                refreshOnlineUserList()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_ENTER" || intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_LEAVE" || intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_RECEVICE_GIFT") {
                refreshOnlineUserList()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OFF_SEAT") {
                val fromUser = intent.getStringExtra("extra_common_params1")
                binding.takeSeat.text = "上麦"
                binding.openMric.hideGone()
                ToastUtil.toastShortMessage("您已被踢下麦")
                viewModel.seatOperation(
                    "off_manage", partyId, OwnerInfoCallback(this@BaseRoomLiveFragment)
                )
                C2CChatManagerKit.getInstance().setSelfPartyStatus(true, "被踢下麦")
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_CLOSAE_MIC") {
                viewModel.seatOperation(
                    "mute_manage", partyId, OwnerInfoCallback(this@BaseRoomLiveFragment)
                )
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_LEAVE_SEAT") {
                viewModel.seatOperation(
                    "off_myself", partyId, OwnerInfoCallback(this@BaseRoomLiveFragment)
                )
                C2CChatManagerKit.getInstance().setSelfPartyStatus(true, "下麦")
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_TAKE_SEAT") {
                viewModel.seatOperation(
                    "on_myself", partyId, OwnerInfoCallback(this@BaseRoomLiveFragment)
                )
                // The first argument is false only after taking a seat; the leave and kick
                // branches pass true.
                C2CChatManagerKit.getInstance().setSelfPartyStatus(false, "上麦")
                onTakeSeatSuccessful()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_UPDATE") {
                voiceRoomManager.getUserManager()
                    .selfUserInfo(object : UserManager.GetUserInfoCallback {
                        override fun callback(code: Int, msg: String?, userInfo: UserState.User?) {
                            updateHostManageButton()
                        }
                    })
                // The close button is shown only when the host is on seat zero and the play type
                // is 1.
                if (voiceRoomManager.getRoomManager().isHostOnZeroSeat && getCurrentPartyPlayType() == 1) {
                    ViewVisibilityHelper.show(binding.tvCloseMonster)
                }
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_INFO_UPDATE") {
                // A missing extra parses to null, and the let then skips every update below.
                val partyInfo = GsonUtils.fromJson(
                    intent.getStringExtra("voicePartyInfo"),
                    VoiceRoomInfo::class.java
                )
                partyInfo?.let { partyInfo ->
                    bindRoomOwnerId(partyInfo)
                    // The anchor sees the pending auditing title and avatar over the approved
                    // ones; the audience sees only the approved ones.
                    if (isAnchor) {
                        if (partyInfo.auditingTitle.isNullOrEmpty()) {
                            binding.roomOwnerName.text = partyInfo.partyTitle
                        } else {
                            binding.roomOwnerName.text = partyInfo.auditingTitle
                        }
                        val avatar = partyInfo.auditingAvatar ?: ""
                        this@BaseRoomLiveFragment.glide()
                            .load(avatar.ifEmpty { partyInfo.partyAvatar }).into(
                                binding.roomOwnerAvatar
                            )
                        // The bullet dialog reopens only when the tip changed. For the anchor this
                        // also requires that no tip is under audit.
                        if (partyInfo.auditingTip.isNullOrEmpty() && partyTip != partyInfo.partyTip) {
                            partyTip = partyInfo.partyTip
                            showBulletDialog()
                        }
                        if (!partyInfo.auditToast.isNullOrEmpty()) {
                            ToastUtil.toastShortMessage(partyInfo.auditToast)
                        }
                    } else {
                        binding.roomOwnerName.text = partyInfo.partyTitle
                        this@BaseRoomLiveFragment.glide().load(partyInfo.partyAvatar).into(
                            binding.roomOwnerAvatar
                        )
                        if (partyTip != partyInfo.partyTip) {
                            partyTip = partyInfo.partyTip
                            showBulletDialog()
                        }
                    }

                    val partyBg = partyInfo.partyBg
                    this@BaseRoomLiveFragment.glide().load(partyBg)
                        .placeholder(R.mipmap.zentetec_view_bg_talk_live_room)
                        .error(R.mipmap.zentetec_view_bg_talk_live_room)
                        .into(binding.ivPartyBg)
                    // This needs voiceBean to be initialized, otherwise the property access
                    // throws.
                    voiceBean.partyBg = partyBg

                    applyXianShouRoundInfo(partyInfo.xianShouRoundInfo, partyInfo.partyPlayType)
                }
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_VIDEO_CALLING") {
                requireActivity().finish()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_UNLIKE_USER") {
                // An unlike matters only when it comes from the room owner.
                val fromUser = intent.getStringExtra("extra_common_params")
                if (fromUser == voiceRoomManager.getRoomState().ownerId) {
                    isLike = false
                    updateHostManageButton()
                }
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_LOAD_AUDIENCE_COMPLETE") {
                Logger.info(
                    TAG, "onReceive: ACTION_BROADCAST_LOAD_AUDIENCE_COMPLETE"
                )
                binding.talkChatSeatPanel.bindAllUserInfoToSeatInfo()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_SELF_SEAT_UPDATE") {
                updateSelfSeatState()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ON_REQUEST_RECEIVED") {
                // A missing request id is passed on as an empty string.
                val requestId = intent.getStringExtra("extra_common_params")
                onRequestReceived(requestId ?: "")
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_USER_SIG_EXPIRED") {
                // An expired signature finishes the activity only while the view model is busy;
                // otherwise the broadcast is ignored.
                if (viewModel.isBusy) {
                    ToastUtil.toastShortMessage("用户身份已过期，请重新进入房间")
                    requireActivity().finish()
                    return
                }
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_SET_ROOM_META") {
                val currentAdminId = intent.getStringExtra("extra_common_params")
                val currentAdminTimeStamp =
                    intent.getLongExtra("extra_common_params1", 0)
                val currentAdminName = intent.getStringExtra("extra_common_params2")
                // A missing admin id or name is stored as an empty string.
                setAdminInfoToRoomMeta(currentAdminId ?: "", currentAdminName ?: "")
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MOVE_SEAT") {
                viewModel.seatOperation(
                    "move_seat", partyId, OwnerInfoCallback(this@BaseRoomLiveFragment)
                )
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_XIANSHOU_ROUND_INFO") {
                val roundInfoRoomId = intent.getStringExtra("extra_common_params")
                // Round info for other rooms is ignored. Missing round counts default to 0.
                if (roundInfoRoomId == roomId) {
                    val currentRound =
                        intent.getIntExtra("extra_common_params1", 0)
                    val totalRound =
                        intent.getIntExtra("extra_common_params2", 0)
                    updateMythicalRoundInfo(currentRound, totalRound)
                }
            }
        }
    }

    /**
     * The delegates are lazy because they read the lateinit binding and voiceBean. Building them
     * at construction would throw before binding is assigned, so first access must come after
     * binding is set.
     */
    private val microPhoneChange: Observer<Boolean> by lazy(LazyThreadSafetyMode.NONE) { roomSessionDelegate.microPhoneChangeObserver() }


    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    private val microPhoneUserList: Observer<Pair<String, Boolean>> by lazy(LazyThreadSafetyMode.NONE) { roomSessionDelegate.microPhoneUserListObserver() }

    private val barrageSendCallBack = object : TUIBarrageCallBack.BarrageSendCallBack {
        override fun onSuccess(errorCode: Int, msg: String, model: TUIBarrageModel) {

        }

        override fun onFailed(errorCode: Int, msg: String, model: TUIBarrageModel) {
            if (errorCode == 10101) {
                // parseRequiredDiamond must run before consumeRequiredDiamond, because the dialog
                // shows the amount parsed from this failure message. Other error codes are ignored
                // here.
                ChatRoomType.parseRequiredDiamond(msg)
                DialogHelper.getInstance().showRechargeDialog(
                    requireContext(), "VOICE", ChatRoomType.consumeRequiredDiamond()
                )
            }
        }
    }


    /**
     * Periodic room check. If voiceBean was never loaded, the room counts as closed unless the
     * play type is 100 or needExit is false. Once it is loaded, the room info is fetched again
     * instead.
     */
    private val timeRunnable: Runnable = Runnable {
        if (!::voiceBean.isInitialized) {
            if (getCurrentPartyPlayType() == 100 || needExit.not()) {
                return@Runnable
            } else {
                ToastUtil.toastShortMessage("房间已关闭")
                viewModel.closeRoom()
                requireActivity().finish()
                return@Runnable
            }
        } else {
            viewModel.getRoomInfo(object : OwnerInfoCallback<VoiceRoomInfo>(this@BaseRoomLiveFragment) {
                override fun success(response: VoiceRoomInfo?) {
                    response?.let {
                        voiceBean = it

                        // 更新抱麦用户列表
                        roomSessionDelegate.updateMicUserList()
                        // Play type 100 is handled both ways. Before any load it skips closing;
                        // after a reload it means the owner left, so the room is closed.
                        if (it.partyPlayType == 100) {
                            ToastUtil.toastShortMessage("房主已离房,请重新创建房间")
                            viewModel.closeRoom()
                            requireActivity().finish()
                            return
                        }
                    } ?: also {
                        if (needExit.not()) {
                            return
                        }
                        ToastUtil.toastShortMessage("房间已关闭")
                        viewModel.closeRoom()
                        requireActivity().finish()
                        return
                    }
                }

                override fun failed(code: Int?, msg: String?) {
                    // The base failure handling runs first; the room is closed only while needExit
                    // is true.
                    super.failed(code, msg)
                    if (needExit) {
                        ToastUtil.toastShortMessage("房间已关闭")
                        viewModel.closeRoom()
                        requireActivity().finish()
                    }

                }
            }, roomId, "TALK")
        }
    }


    /**
     * The binding is captured on first access. onAudienceEnabledChange writes the enabledAudience
     * field that the seat-request and banner delegates read.
     */
    private val mythicalRoomDelegate: MythicalRoomDelegate by lazy(LazyThreadSafetyMode.NONE) {
        MythicalRoomDelegate(binding, handler,
            onTipDismiss = { ViewVisibilityHelper.hide(binding.llOtherUserWaitForMythical) },
            onSwitchGhostMicClick = { callback -> switchGhostMic(callback) },
            onUnlockRoomClick = {
                ViewVisibilityHelper.hide(binding.llOtherUserWaitForMythical)
                unlockRoom(false)
            },
            onAudienceEnabledChange = { enabled -> enabledAudience = enabled })
    }

    private val giftPanelDelegate: VoicePartyGiftController by lazy(LazyThreadSafetyMode.NONE) {
        VoicePartyGiftController(this,
            onRoiClick = { startActivity(BoShiActivity::class.java) },
            onRechargeClick = { startActivity(com.zy.gamapp.ui.mine.activity.recharge()) },
            viewModel = viewModel,
            onTabChange = { /* no-op */ },
            openVipDialog = { DialogHelper.getInstance().showUpLevelDialog(requireContext()) },
            onInviteClick = { invite() },
            seatUsers = seatUsers,
            onRestoreKeyboard = { binding.talkChatSeatPanel.showKeyboardIfNeed() })
    }

    private val roomPopupDelegate: RoomPopupDelegate by lazy(LazyThreadSafetyMode.NONE) {
        RoomPopupDelegate(onFirstChargeJump = {
            // 跳转到充值页面
            startActivity(com.zy.gamapp.ui.mine.activity.recharge())
        }, onSafeModeClick = {
            startActivity(WebUrlActivity::class.java) {
                putString("web_url", AppSystemConfig.systemConfig?.urlServer?.customerService)
            }
        }, onReporHostClick = {
            DialogHelper.getInstance()
                .showReportCustomDialog(requireContext(), 1, partyId, this@BaseRoomLiveFragment::onResponse)
        })
    }

    private val seatRequestDelegate: SeatRequestDelegate by lazy(LazyThreadSafetyMode.NONE) {
        SeatRequestDelegate(
            fragment = this,
            binding = binding,
            handler = handler,
            onTakeSeat = { viewModel.takeSeat() },
            onLeaveSeat = { viewModel.leaveSeat() },
            viewModel = viewModel,
            onGetUserIndex = { seatUserId -> getUserIndex(seatUserId) },
            enabledAudience = { enabledAudience }
        )
    }
    private val userInteractionDelegate: UserInteractionDelegate by lazy(LazyThreadSafetyMode.NONE) {
        UserInteractionDelegate(onUpdateAdminTags = { viewModel.updateAdminTags() },
            onLikeUser = { viewModel.likeUser(binding.roomOwnerAvatar, binding.roomOwnerName) },
            onUnlikeUser = { viewModel.unlikeUser() })
    }

    private val roomSessionDelegate: RoomSessionDelegate by lazy(LazyThreadSafetyMode.NONE) {
        RoomSessionDelegate(fragment = this,
            binding = binding,
            handler = handler,
            viewModel = viewModel,
            setVoiceBean = { bean -> voiceBean = bean },
            getVoiceBean = { voiceBean },
            getRoomId = { roomId })
    }
    private val roomEnvironmentDelegate: RoomKeepAlive by lazy(LazyThreadSafetyMode.NONE) {
        RoomKeepAlive(showBulletContainer = {
            DialogHelper.getInstance()
                .showActivityDialog(requireContext(), this@BaseRoomLiveFragment::onResponse)
        }, hideBulletContainer = {
            try {
                // llXuan is nullable, and any exception while hiding the banner is swallowed.
                binding.llXuan?.visibility = View.GONE
                binding.flRoot.setPadding(0, 0, 0, 0)
            } catch (e: Exception) {
                // ignored
            }

        }, autoScrollRunnable = {
            val banner = binding.llXuan ?: return@RoomKeepAlive null
            var isMaxItem = false
            val runnable = object : Runnable {
                override fun run() {
                    val state = banner.currentItem
                    val size = bannerList.size

                    // An empty banner list returns before rescheduling, so auto-scroll stops until
                    // a new runnable is posted.
                    if (size == 0) return

                    // 到达末尾后反向滚动，回到开头后再正向滚动
                    val nextState = if (!isMaxItem) {
                        if (state + 1 >= size - 1) {
                            isMaxItem = true
                        }
                        state + 1
                    } else {
                        if (state - 1 < 0) {
                            isMaxItem = false
                        }
                        state - 1
                    }

                    if (isMaxItem) {
                        banner.post {
                            banner.setCurrentItem(nextState, true)
                        }
                    } else {
                        banner.post {
                            banner.setCurrentItem(nextState, true)
                        }
                    }
                    banner.postDelayed(this, 3000L)
                }
            }
            runnable.also { banner.postDelayed(it, 3000L) }
        }, bannerListProvider = { bannerList })
    }


    private val roomLayoutDelegate: TalkLiveBannerController by lazy(LazyThreadSafetyMode.NONE) {
        TalkLiveBannerController(
            binding = binding, isEnabledAudience = { enabledAudience }, onGetMe = { viewModel.getMe() })
    }

    private val onLineMembersAdapter = OnLineMemberAdapter()

    /**
     * This is registered as a property initializer because activity-result launchers must be
     * registered before the fragment is created. Only RESULT_OK with a data URI changes the
     * background, and only locally.
     */
    private val cropRegisterActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    glide().load(uri).into(binding.ivPartyBg)
                }
            }
        }

}
