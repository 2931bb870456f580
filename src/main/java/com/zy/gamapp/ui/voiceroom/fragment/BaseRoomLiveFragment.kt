/*
 * Drives the voice party room screen. onViewCreated picks the audio engine from the room info's
 * partyChannel, builds a VoiceRoomManager and registers its LiveData observers and the banner.
 * initData then reads the arguments, wires the views in initView and enters the party through
 * enterParty, enterRoomDirect and enterRoom. Once inside, room changes arrive over four routes:
 * LiveData observers, the roomReceiver local broadcasts, EventBus subscriptions and the JSON data
 * stream read by handleDataStream. Dialogs, seat requests, gifts, session handling and the
 * mythical play mode go to lazily built delegates that capture the binding on first use, so they
 * must not be touched before onCreateView. onDestroyView leaves the room unless the float window
 * has taken it over, then unregisters receivers, callbacks and delegate dialogs.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.ImagePickerHelper
import app.chat.ChatRoomType
import app.core.CosUploadManager
import app.url.UrlSpanHandler
import eventbus.EventBusHelper
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.liteav.login.UserInfo
import com.tencent.liteav.showlive.ui.common.LiveConstants
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tuicore.model.TUIGiftModel
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qcloud.tuikit.tuibarrage.model.HtmlModel
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView
import com.tencent.qcloud.tuikit.tuigift.listener.OnComboClickListener
import com.tencent.qcloud.tuikit.tuigift.view.TUIPartyGiftPlayView
import com.yalantis.ucrop.UCrop
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.bean.OnlineUser
import com.zentetec.trtc.talk.room.bean.OnlineUsersMeta
import com.zentetec.trtc.talk.room.bean.PartyValueMeta
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.ktx.setOnSingleClickListener
import com.zentetec.trtc.talk.room.ktx.toJson
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zentetec.trtc.talk.room.manager.UserManager
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.state.RoomState
import com.zentetec.trtc.talk.room.state.SeatState
import com.zentetec.trtc.talk.room.state.UserState
import com.zentetec.trtc.talk.room.system.AppStore
import com.zentetec.trtc.talk.room.ui.entities.RoomParams
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.SeatLayoutMode
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zentetec.trtc.talk.room.zego.roomengine.ZegoSoLoader
import com.zy.gamapp.R
import com.zy.gamapp.base.OwnerInfoCallback
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.ViewClickHelper
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.base.ViewVisibilityHelper
import com.zy.gamapp.base.onClick
import com.zy.gamapp.base.setOnClick
import com.zy.gamapp.base.setOnClickAction
import com.zy.gamapp.base.visible
import com.zy.gamapp.databinding.LayoutNotifyOpenBinding
import com.zy.gamapp.dialogs.BaseSortDialog
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.family.Router
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.helper.GiftResourceHelper
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.service.CallForegroundService
import com.zy.gamapp.service.ServiceEvent
import com.zy.gamapp.ui.live.adapter.LiveTaskImageAdapter
import com.zy.gamapp.ui.voiceroom.TalkLiveRoomActivity
import com.zy.gamapp.ui.voiceroom.VoicePartyOverActivity
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.RewardPopupPayload
import com.zy.gamapp.ui.voiceroom.bean.SeatUser
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.bean.XianShouRoundInfo
import com.zy.gamapp.ui.voiceroom.bean.toRoomInfo
import com.zy.gamapp.ui.voiceroom.dialog.RewardPopupDialog
import com.zy.gamapp.ui.voiceroom.mythical.MythicalRankTab
import com.zy.gamapp.utils.CommonUtils
import com.zy.gamapp.utils.ImageCompressUtils
import com.zy.gamapp.utils.PermissionUtils
import com.zy.gamapp.utils.PointReporter
import com.zy.gamapp.utils.AppUtils
import com.zy.gamapp.ui.home.details.NewUserDetailActivity
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.constant.userAppSettings
import com.zy.gamlib.base.ktx.glide
import com.zy.gamlib.base.ktx.hideGone
import com.zy.gamlib.base.ktx.launchCoroutine
import com.zy.gamlib.base.ktx.launchInLifecycle
import com.zy.gamlib.base.utils.LogUtil
import loading.LoadingDialog
import floatwindow.PartyFloatWindow
import callback.GiftDownloadListener
import com.zentetec.trtc.talk.room.common.AudioQualityEnum
import config.AppState
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.LazyThreadSafetyMode
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 语音聊天室UI展示
 */
@Suppress("DEPRECATION")
class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {
    /**
     * Announcement text currently shown to this user. The ROOM_INFO_UPDATE branch compares the
     * incoming tip against it and re-shows the bubble only when it differs. bindingPartyInfo,
     * updateHostManageButton and the announcement click use its emptiness to choose between the
     * edit icon, the plain icon and hiding the view.
     */
    var partyTip: String? = null
    /**
     * Stays -1 until enterRoomDirect copies voiceBean.partyVisible into it. It is only read when
     * building the room info dialog state, so that dialog sees -1 if it opens before the room is
     * entered.
     */
    var partyVisible: Int = -1
    /**
     * Inflated on demand by setUpNotifyLayout and null until then. onResume treats a non-null
     * value as proof that the notification prompt was shown, and hides it once notifications are
     * enabled.
     */
    private var layoutNotifyOpenBinding: LayoutNotifyOpenBinding? = null
    /**
     * Set in initBarrage from the party fun view. It stays null before that, which is why every
     * caller reaches it through a safe call.
     */
    var tuiPartyGiftPlayView: TUIPartyGiftPlayView? = null
    lateinit var binding: FragmentRoomTalkLiveBaseBinding

    /**
     * Read from KEY_FROM in initData and only written to the enterRoom log.
     */
    var from = 0

    /**
     * Starts from the KEY_ROOM_ANCHOR argument, but enterRoomDirect overwrites it by comparing the
     * logged-in user id with voiceBean.partyOwner. So after entry the server's owner field, not
     * the caller's flag, decides anchor behaviour, for example whether titles under review are
     * shown or endParty really ends the party.
     */
    private var isAnchor = false

    /**
     * Whether this user already follows the owner. When true, the follow button is hidden for
     * non-managers. It is updated from room info, from the recent party dialog and by the
     * UNLIKE_USER broadcast.
     */
    var isLike = false

    /**
     * Owner id taken from voiceBean.partyOwner. It is used for the page report, share dialogs,
     * banner and web query parameters, and the gift delegate's anchor getter.
     */
    var anchorUserId = 0L

    //当前房间的用户列表
    private val seatUsers = ArrayList<SeatUser>()

    /**
     * Kept so that showExitMenuDialog can return early while a previous instance is still showing,
     * rather than stacking a second popup.
     */
    private var baseSortDialog: BaseSortDialog? = null

    private var exitDialog: BaseXpopup? = null

    /**
     * Created in onViewCreated for the channel in the arguments. engineSwitch destroys it and
     * builds a new one when a Bundle event carries a different partyChannel. Code that may run
     * before onViewCreated, such as isOnSeat, checks isInitialized first.
     */
    lateinit var voiceRoomManager: VoiceRoomManager

    /**
     * Backing list handed to LiveTaskImageAdapter in initBanner. getBannerData clears and refills
     * this same list in place and then notifies the adapter.
     */
    private val bannerList = ArrayList<BannerBean>()

    /**
     * Filled only on API 33 and above, where the typed getSerializable overload exists. On older
     * devices it stays null.
     */
    private var roomParams: RoomParams? = null

    /**
     * Set by showFloatWindow when the user minimizes. onDestroyView then skips exitRoom and the
     * ServiceEvent(1) post, so the room session is left running for the float window.
     */
    private var isShowFloat: Boolean = false

    /**
     * Read from KEY_PARTY_ID; initData finishes the activity when it is zero or negative.
     * enterRoomDirect later replaces it with voiceBean.id from the server.
     */
    var partyId = 0L

    /**
     * Created in initBanner; getBannerData pushes new data into it with safe calls, so a banner
     * response that arrives before initBanner does nothing.
     */
    private var liveTaskImageAdapter: LiveTaskImageAdapter? = null

    // 当前轮信息
    private var currentXianShouRoundInfo: XianShouRoundInfo? = null

    /**
     * Guards addObserver in onViewCreated so the observers are registered at most once through
     * that path. engineSwitch calls addObserver directly for the replacement manager without
     * touching this flag.
     */
    private var mIsAddObserver = false

    /**
     * Watch time already accumulated when the fragment paused, in milliseconds. onResume moves
     * startWatchTime forward by the paused span. Example: startWatchTime 100000, pause at 160000
     * gives pauseTime 60000; resume at 200000 sets startWatchTime to 140000, so the 40 seconds in
     * the background are not counted.
     */
    private var pauseTime: Long = 0

    private var navigationBarHeight = 0

    /**
     * Elapsed-realtime stamp of the last accepted microphone click, used for the 2000 ms debounce
     * in initView.
     */
    private var lastClickMicTime: Long = 0

    /**
     * At most one loading dialog is tracked. showLoading dismisses the previous one before
     * replacing it, and onDestroyView dismisses it and drops the reference.
     */
    private var loading: LoadingDialog? = null

    private var menuClickBlock: (() -> Unit)? = null

    /**
     * Barrage input obtained from the barrage button in initBarrage. aiteTaMessage writes the @
     * mention into it, and onDestroyView detaches it from the view model.
     */
    private var tuiBarrageSendView:TUIBarrageSendView?= null

    /**
     * Barrage list taken from the fun view; the "scrollToBottom" EventBus string scrolls it.
     */
    private var barrageListView : TUIBarrageDisplayView?= null

    /**
     * aiteTaMessage clicks this button programmatically after inserting a mention.
     */
    private var tuiBarrageButton: TUIBarrageButton? = null

    // 当前派对游戏类型
    // 当前党派玩法类型，控制"关闭小怪兽"按钮显隐
    internal var currentPartyPlayType: Int = 0
    /**
     * TAG labels every log line of this fragment; getTag returns the same value and is used by
     * endPartyAction's log.
     */
    companion object {
        val TAG = "BaseRoomLiveFragment"
        // 房间类型定义
        private const val ROOM_TYPE_NORMAL = 0    // 普通房间
        /**
         * Same value, 1, that the rest of the fragment compares currentPartyPlayType against for
         * the mythical mode, for example in addObserver, showMoreDialog and
         * switchRoomTypeXianShou.
         */
        const val ROOM_TYPE_MYTHICAL = 1       // 神话时代房间

        fun getTag(): String = TAG

        fun roomTag(): String = TAG

        fun logTag(): String = TAG

    }

    /**
     * Last room info from the server. It is assigned by bindingPartyInfo, reloadRoomInfo and a
     * successful switchRoomTypeXianShou. Some readers check isInitialized first
     * (getBaseXianShouRoundInfo, initBanner, showFloatWindow, the HtmlModel handler), while others
     * such as showMoreDialog, showRoomInfoDialog, updateInfo, buildMythicalRoomUiState and the
     * ROOM_INFO_UPDATE branch read it directly and need it set.
     */
    private lateinit var voiceBean: VoiceRoomInfo
    /**
     * Scoped to the hosting activity through ownerProducer, so other fragments of that activity
     * get the same instance. Flags such as isZegoMode and the attached barrage views are therefore
     * shared with them.
     */
    val viewModel: VoicePartyViewModel by viewModels(ownerProducer = { requireActivity() })
    var partyAvatar = ""
    var partyTitle = ""
    var shareUser = ""
    /**
     * From KEY_ROOM_EXIT, defaulting to true when the bundle exists. When true, enterRoomDirect
     * first exits any previous engine room. It also gates mLiveStateObserver, mEnterUserObserver
     * and the delayed hiding of the announcement in bindingPartyInfo.
     */
    private var needExit = false

    /**
     * Engine room id. It filters KICKED_OUT_ROOM and XIANSHOU_ROUND_INFO broadcasts and
     * data-stream messages to this room, and is compared in isSameRoom.
     */
    var roomId = ""
    /**
     * Loads every background URL the room state emits straight into the background image.
     */
    private val mBackgroundURLObserver =
        Observer<String> { newString -> glide().load(newString).into(binding.ivPartyBg) }

    /**
     * Called back by GiftResourceHelper from downloadBarrageGift once a barrage gift animation has
     * been downloaded; it queues the model on the gift play view, if one is set.
     */
    private val onDownloadListener: GiftDownloadListener = object : GiftDownloadListener {
        override fun onDownloaded(model: TUIGiftModel, groupId: String) {
            tuiPartyGiftPlayView?.addVideo(model)
        }
    }

    /**
     * Finishes the activity when the live status becomes FINISHED, but only in rooms opened with
     * needExit true.
     */
    private val mLiveStateObserver = Observer<RoomState.LiveStatus?> { liveStatus ->
        if (needExit && liveStatus == RoomState.LiveStatus.FINISHED) {
            LogUtil.error(TAG, "requireActivity().finish()")
            requireActivity().finish()
        }
    }

    /**
     * Ignores the entering user's data and only refreshes the room metadata, and does so only when
     * needExit is true.
     */
    private val mEnterUserObserver = Observer<UserState.UserInfo?> { _ ->
        if (!needExit) {
            return@Observer
        }
        refreshOnlineUserList()
    }

    /**
     * Cancelled invitations are dropped; any other invitation triggers a server seat sync through
     * notifySeatUpdate.
     */
    private val mSeatInvitationObserver = Observer<SeatState.SeatInvitation?> { seatInvitation ->
        if (seatInvitation!!.cancelled) {
            return@Observer // 邀请被取消时，不显示
        }
        notifySeatUpdate()
    }

    /**
     * Ignores the emitted status and re-derives the seat and microphone state from the seat
     * manager in updateSelfSeatState.
     */
    private val mLinkStateObserver = Observer<SeatState.LinkStatus?> { _ ->
        updateSelfSeatState()
    }

    private val mSeatListObserver = Observer<List<SeatState.SeatInfo>> { seatInfoList ->
        onSeatListChanged(seatInfoList)
    }

    private val mSeatModeObserver = Observer<RoomDefine.SeatMode> { seatMode ->
        onSeatModeChanged(seatMode)
    }

    /* IM unread count */
    private val messageUnreadWatcher: ConversationManagerKit.MessageUnreadWatcher =
        ConversationManagerKit.MessageUnreadWatcher { unreadCount ->
            if (requireActivity().isFinishing) return@MessageUnreadWatcher
            // A count of zero hides the badge; any other value is shown as its plain number, with
            // no upper cap. The isFinishing check above stops updates after the activity starts
            // closing.
            if (unreadCount == 0) {
                binding.tvUnread.isVisible = false
            } else {
                binding.tvUnread.text = unreadCount.toString()
                binding.tvUnread.isVisible = true
            }
        }

    var isFirstLoginRoomEngine = true

    // 房主展示号：优先靓号，其次 partyNo，否则 partyOwner
    private var roomOwnerDisplayId = ""

    /**
     * Handles the room engine's local broadcasts registered in registerBoardcast, one branch per
     * action string. Most branches either report a seat operation to the server through
     * viewModel.seatOperation, refresh the seat or online data, or finish the activity. Branches
     * call requireActivity and binding, so the receiver is unregistered in onDestroyView.
     */
    private val roomReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OUT_ROOM") {
                // A kick for a different room id is ignored; the reason code is only logged.
                if (intent.getStringExtra("extra_common_params") == roomId) {
                    val reason = intent.getIntExtra(
                        "extra_common_params1",
                        -1
                    )
                    val message = intent.getStringExtra("extra_common_params2") ?: ""
                    // The message text picks between two toasts; either way the activity finishes
                    // afterwards.
                    if (message.contains("GhostMickickedOut", ignoreCase = true)) {
                        ToastUtil.toastShortMessage("设备异常")
                    } else {
                        ToastUtil.toastShortMessage("您已被踢出房间")
                    }
                    LogUtil.info(TAG, "onReceive: roomId:$roomId, reason:$reason, message:$message")
                    requireActivity().finish()
                }
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_UPDATE_SEAT") {
                // A seat change is first synced to the server with the owner id, then the room
                // metadata is refreshed for the online row.
                notifySeatUpdate()
                refreshOnlineUserList()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_ENTER" || intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_LEAVE" || intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_RECEVICE_GIFT") {
                refreshOnlineUserList()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OFF_SEAT") {
                val fromUser = intent.getStringExtra("extra_common_params1")
                // The local UI is reset before the server report: the button returns to the
                // take-seat label and the microphone button is hidden. The IM party status is then
                // marked as off seat.
                binding.takeSeat.text = "上麦"
                binding.openMric.hideGone()
                ToastUtil.toastShortMessage("您已被踢下麦")
                // Each seat broadcast maps to one operation string for the server: off_manage,
                // mute_manage, off_myself, on_myself or move_seat.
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
                C2CChatManagerKit.getInstance().setSelfPartyStatus(false, "上麦")
                // After reporting on_myself, the notification prompt check is scheduled one second
                // later.
                onTakeSeatSuccessful()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_UPDATE") {
                // The user's role may have changed, so self info is re-fetched and the manage
                // button is redrawn in the callback.
                voiceRoomManager.getUserManager()
                    .selfUserInfo(object : UserManager.GetUserInfoCallback {
                        override fun callback(code: Int, msg: String?, userInfo: UserState.User?) {
                            updateHostManageButton()
                        }
                    })
                // This branch only shows the close-monster button; hiding it is left to the
                // roomManagerMeta observer in addObserver.
                if (voiceRoomManager.getRoomManager().isHostOnZeroSeat && currentPartyPlayType == 1) {
                    ViewVisibilityHelper.show(binding.tvCloseMonster)
                }
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_INFO_UPDATE") {
                // A missing or unparsable voicePartyInfo extra gives null, and the whole update
                // below is skipped.
                val partyInfo = GsonUtils.fromJson(
                    intent.getStringExtra("voicePartyInfo"),
                    VoiceRoomInfo::class.java
                )
                partyInfo?.let { partyInfo ->
                    bindRoomOwnerId(partyInfo)
                    // The anchor sees the title, avatar and tip under review when present;
                    // everyone else sees the published values.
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
                        // For the anchor, the bubble is re-shown only when no tip is under review
                        // and the published tip has changed. An audit toast from the server is
                        // shown whenever present.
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
                    // Keeps voiceBean's background in step, so later uses of voiceBean, such as
                    // the mythical UI state, see the new one.
                    voiceBean.partyBg = partyBg

                    // A null round info in the update keeps the cached round info; only the play
                    // type is replaced.
                    applyXianShouRoundInfo(partyInfo.xianShouRoundInfo, partyInfo.partyPlayType)
                }
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_VIDEO_CALLING") {
                // The room screen is closed when a video call begins.
                requireActivity().finish()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_UNLIKE_USER") {
                val fromUser = intent.getStringExtra("extra_common_params")
                // Only an unfollow by the room owner resets isLike and redraws the follow button.
                if (fromUser == voiceRoomManager.getRoomState().ownerId) {
                    isLike = false
                    updateHostManageButton()
                }
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_LOAD_AUDIENCE_COMPLETE") {
                Logger.info(
                    TAG, "onReceive: ACTION_BROADCAST_LOAD_AUDIENCE_COMPLETE"
                )
                // Once the audience list has loaded, the seat panel re-attaches user details to
                // its seats.
                binding.talkChatSeatPanel.bindAllUserInfoToSeatInfo()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_SELF_SEAT_UPDATE") {
                updateSelfSeatState()
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ON_REQUEST_RECEIVED") {
                val requestId = intent.getStringExtra("extra_common_params")
                onRequestReceived(requestId ?: "")
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_USER_SIG_EXPIRED") {
                // An expired signature only closes the room when the view model reports busy;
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
                // Missing extras become empty strings before the admin info is sent to the server.
                // The timestamp extra is read but not passed on.
                setAdminInfoToRoomMeta(currentAdminId ?: "", currentAdminName ?: "")
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MOVE_SEAT") {
                viewModel.seatOperation(
                    "move_seat", partyId, OwnerInfoCallback(this@BaseRoomLiveFragment)
                )
            } else if (intent.action == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_XIANSHOU_ROUND_INFO") {
                val roundInfoRoomId = intent.getStringExtra("extra_common_params")
                // Round info for other rooms is ignored. Extras 1 and 2 go to
                // updateMythicalRoundInfo, which stores them as roundId and status. Example:
                // extras 3 and 5 give roundId 3 and status "5".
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
     * The first access builds roomSessionDelegate, which captures the binding. addObserver touches
     * this observer, so addObserver must run after onCreateView.
     */
    private val microPhoneChange: Observer<Boolean> by lazy(LazyThreadSafetyMode.NONE) { roomSessionDelegate.micStateObserver() }


    /**
     * Main-thread handler shared with the delegates. onDestroyView removes timeRunnable and then
     * every pending callback and message, which also cancels the one-second posts made here.
     */
    private val handler = Handler(Looper.getMainLooper())


    private val microPhoneUserList: Observer<Pair<String, Boolean>> by lazy(LazyThreadSafetyMode.NONE) { roomSessionDelegate.audioStreamObserver() }

    /**
     * Public barrage send callback. Success does nothing.
     */
    val barrageSendCallBack = object : TUIBarrageCallBack.BarrageSendCallBack {
        override fun onSuccess(errorCode: Int, msg: String, model: TUIBarrageModel) {

        }

        override fun onFailed(errorCode: Int, msg: String, model: TUIBarrageModel) {
            // Only error code 10101 reacts: the message goes to ChatRoomType.parseRequiredDiamond,
            // and the value from consumeRequiredDiamond sizes the recharge dialog. Other failures
            // are silent.
            if (errorCode == 10101) {
                ChatRoomType.parseRequiredDiamond(msg)
                DialogHelper.getInstance().showRechargeDialog(
                    requireContext(), "VOICE", ChatRoomType.consumeRequiredDiamond()
                )
            }
        }
    }


    private val roomCheckRunnable: Runnable = Runnable {
        if (!::voiceBean.isInitialized) {
            if (currentPartyPlayType == 100 || needExit.not()) {
                return@Runnable
            } else {
                ToastUtil.toastShortMessage("房间已关闭")
                voiceRoomManager.voiceRoom.exitRoom(null)
                requireActivity().finish()
                return@Runnable
            }
        } else {
            viewModel.getPartyInfo(roomId, object : OwnerInfoCallback<VoiceRoomInfo>(this@BaseRoomLiveFragment) {
                override fun success(response: VoiceRoomInfo?) {
                    response?.let {
                        voiceBean = it

                        // 更新抱麦用户列表
                        voiceRoomManager.seatManager.getSeatListV2()
                        if (it.partyPlayType == 100) {
                            ToastUtil.toastShortMessage("房主已离房,请重新创建房间")
                            voiceRoomManager.voiceRoom.exitRoom(null)
                            requireActivity().finish()
                            return
                        }
                    } ?: also {
                        if (needExit.not()) {
                            return
                        }
                        ToastUtil.toastShortMessage("房间已关闭")
                        voiceRoomManager.voiceRoom.exitRoom(null)
                        requireActivity().finish()
                        return
                    }
                }

                override fun failed(code: Int?, msg: String?) {
                    super.failed(code, msg)
                    if (needExit) {
                        ToastUtil.toastShortMessage("房间已关闭")
                        voiceRoomManager.voiceRoom.exitRoom(null)
                        requireActivity().finish()
                    }

                }
            })
        }
    }


    /**
     * The delegates take the binding on first access, and read the fragment's state through
     * providers at each use.
     */
    private val mythicalRoomDelegate: MythicalRoomDelegate by lazy(LazyThreadSafetyMode.NONE) {
        MythicalRoomDelegate(binding, handler, MythicalRoomChildFragmentManagerGetter(this),
            MythicalRoomActivityGetter(this), MythicalRoomContextGetter(this), VoiceRoomManagerGetter(this))
    }

    /**
     * Receives the seatUsers list object, which getSeatUser and the user card's gift action
     * rewrite in place, together with getters that read partyId, anchorUserId, partyTitle and the
     * gift play view each time they are used.
     */
    internal val giftPanelDelegate: VoicePartyGiftController by lazy(LazyThreadSafetyMode.NONE) {
        VoicePartyGiftController(this, ChildFragmentManagerProvider(this), GiftPanelContextGetter(this), viewModel,
            GiftPanelPartyIdGetter(this), GiftPanelAnchorUserIdGetter(this), GiftPanelPartyTitleGetter(this),
            seatUsers, GiftPanelGiftPlayViewGetter(this))
    }

    /**
     * Wraps three fragment callbacks; dismissAll is called from onDestroyView.
     */
    val roomPopupDelegate: RoomPopupDelegate by lazy(LazyThreadSafetyMode.NONE) {
        RoomPopupDelegate(RoomPopupDelegateLambda1(this), RoomPopupDelegateLambda2(this), RoomPopupDelegateLambda3(this))
    }

    /**
     * The trailing lambda reads viewModel.isZegoMode on each call, so an engine change made by
     * engineSwitch is seen without rebuilding the delegate.
     */
    private val seatRequestDelegate: SeatRequestDelegate by lazy(LazyThreadSafetyMode.NONE) {
        SeatRequestDelegate(this, binding, handler, SeatRequestDelegateLambda1(this), SeatRequestDelegateLambda2(this),
            viewModel, SeatRequestDelegateLambda3(this)) { viewModel.isZegoMode }
    }
    private val userInteractionDelegate: UserInteractionDelegate by lazy(LazyThreadSafetyMode.NONE) {
        UserInteractionDelegate(RoomContextProvider(this), RoomActivityProvider(this), RoomFragmentManagerProvider(this))
    }

    /**
     * Owns the enter-room success and failure handling, the seat button updates and the microphone
     * observers used in addObserver.
     */
    private val roomSessionDelegate: RoomSessionDelegate by lazy(LazyThreadSafetyMode.NONE) {
        RoomSessionDelegate(this, binding, handler, viewModel, RoomSessionDelegateLambda1(this),
            RoomSessionDelegateLambda2(this), RoomSessionDelegateLambda3)
    }
    /**
     * Holds the wake and Wi-Fi locks: they are acquired in enterRoom's success path and released
     * at the end of onDestroyView.
     */
    val roomEnvironmentDelegate: RoomKeepAlive by lazy(LazyThreadSafetyMode.NONE) {
        RoomKeepAlive(RoomEnvironmentContextGetter(this), RoomEnvironmentActivityGetter(this),
            RoomEnvironmentAttachedGetter(this), RoomEnvironmentDelegateLambda4)
    }


    /**
     * Manages the banner float window and the public screen height; showFloatWindow passes the
     * room data to it on minimize.
     */
    private val roomLayoutDelegate: TalkLiveBannerController by lazy(LazyThreadSafetyMode.NONE) {
        TalkLiveBannerController(binding, RoomLayoutDelegateLambda1(this), RoomLayoutDelegateLambda2(this))
    }

    /**
     * Always fed ten entries: real users first, then placeholders with userId -1, which
     * onOnlineMemberClicked ignores.
     */
    private val onLineMembersAdapter = OnLineMemberAdapter()

    /**
     * This is registered as a property initializer because activity-result launchers must be
     * registered before the fragment is created. Only RESULT_OK with a data URI changes the
     * background locally. Every result is also passed to onCropResult for upload.
     */
    private val cropRegisterActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    glide().load(uri).into(binding.ivPartyBg)
                }
            }
            onCropResult(this@BaseRoomLiveFragment, result)
        }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
     * method runs from onViewCreated, and again from engineSwitch after a new VoiceRoomManager
     * replaces the old one, so the new manager's LiveData is observed too.
     */
    private fun addObserver() {
        voiceRoomManager.roomState.backgroundURL.observe(viewLifecycleOwner, mBackgroundURLObserver)
        voiceRoomManager.roomState.liveStatus.observe(viewLifecycleOwner, mLiveStateObserver)
        voiceRoomManager.userState.enterUserInfo.observe(viewLifecycleOwner, mEnterUserObserver)
        voiceRoomManager.seatState.receivedSeatInvitation.observe(viewLifecycleOwner, mSeatInvitationObserver)
        voiceRoomManager.seatState.linkStatus.observe(viewLifecycleOwner, mLinkStateObserver)
        voiceRoomManager.mediaState.isMicrophoneAudio.observe(viewLifecycleOwner, microPhoneChange)
        voiceRoomManager.mediaState.micLiveData.observe(viewLifecycleOwner, microPhoneUserList)
        // Both this lambda and the mSeatListObserver registered in initView end in
        // onSeatListChanged, which asks the session delegate to update the seat buttons.
        voiceRoomManager.seatState.seatList.observe(viewLifecycleOwner) { list -> onSeatListChanged(list) }
        voiceRoomManager.roomState.partyValueMeta.observe(viewLifecycleOwner) { meta -> onPartyValueChanged(meta) }
        // The online panel is made visible on the first emission, even a null one; the count and
        // row change only for non-null metadata. The row is padded or cut to ten places by
        // fillDefault.
        voiceRoomManager.roomState.onLineUsersMeta.observe(viewLifecycleOwner) { meta ->
            binding.onLinePanel.visibility = View.VISIBLE
            if (meta != null) {
                binding.audienceCountText.text = meta.total.toString()
                onLineMembersAdapter.setList(fillDefault(meta))
            }
        }
        voiceRoomManager.roomState.coverURL.observe(viewLifecycleOwner) { s -> onCoverUrlChanged(s) }
        voiceRoomManager.roomState.roomName.observe(viewLifecycleOwner) { s -> onRoomNameChanged(s) }
        // 只处理 voiceParty 通道或本房间的数据流
        voiceRoomManager.setMethodStreamChannel { roomId: String, data: String ->
            if (roomId == "voiceParty" || roomId == this.roomId) {
                // Data from other room ids is dropped; the "voiceParty" channel is always
                // accepted.
                handleDataStream(data)
            }
        }
        // Only the mythical play type 1 reacts to manager changes; in other play types the
        // close-monster button is left as it is.
        voiceRoomManager.roomState.roomManagerMeta.observe(viewLifecycleOwner) {
            if (currentPartyPlayType == 1) {
                Logger.i(
                    TAG,
                    "roomManagerMeta isHostOnZeroSeat:" + voiceRoomManager.roomManager.isHostOnZeroSeat() +
                        ",isHost:" + voiceRoomManager.roomManager.isHost()
                )
                // 仅房主或零号麦主持人可见"关闭小怪兽"按钮
                if (!voiceRoomManager.roomManager.isOwner() && !voiceRoomManager.roomManager.isHostOnZeroSeat()) {
                    ViewUtils.hide(binding.tvCloseMonster)
                } else {
                    ViewUtils.show(binding.tvCloseMonster)
                }
            }
        }
    }

    // 在弹幕输入框中 @ 指定用户并触发弹幕按钮
    private fun aiteTaMessage(userId: String, userName: String) {
        // Called from the user card's @ action, which strips "@" from a non-empty name before it
        // reaches here.
        tuiBarrageSendView?.aiteTa(userId, userName)
        tuiBarrageButton?.click()
    }

    /**
     * Single path that pushes the mythical UI state. The play type is always replaced, but a null
     * info keeps the cached round info; clearing it needs a direct assignment, as
     * switchRoomTypeToNormal does. The state is built from voiceBean, which must already be set.
     */
    private fun applyXianShouRoundInfo(
        info: XianShouRoundInfo?,
        playType: Int = currentPartyPlayType
    ) {
        currentPartyPlayType = playType
        if (info != null) currentXianShouRoundInfo = info
        mythicalRoomDelegate.applyUiState(buildMythicalRoomUiState())
    }


    /**
     * Example: niceNo blank and partyNo "8801" shows "ID:8801" in the plain view; a non-blank
     * niceNo is shown alone in the fancy view with its icon.
     */
    private fun bindRoomOwnerId(info: VoiceRoomInfo) {
        if (!info.niceNo.isNullOrBlank()) {
            roomOwnerDisplayId = info.niceNo
            applyFancyNumberMode(true)
        } else if (info.partyNo.isNotBlank()) {
            roomOwnerDisplayId = info.partyNo
            applyFancyNumberMode(false)
        } else {
            roomOwnerDisplayId = info.partyOwner.toString()
            applyFancyNumberMode(false)
        }
    }

    /**
     * Fancy mode shows the number and icon and hides the plain ID; plain mode does the reverse and
     * clears the fancy text, so stale text cannot reappear.
     */
    private fun applyFancyNumberMode(isFancy: Boolean) {
        binding.roomOwnerFancyNumber.visibility = if (isFancy) View.VISIBLE else View.GONE
        binding.roomOwnerFancyIcon.visibility = if (isFancy) View.VISIBLE else View.GONE
        if (isFancy) {
            binding.roomOwnerId.visibility = View.GONE
            binding.roomOwnerFancyNumber.text = roomOwnerDisplayId
        } else {
            binding.roomOwnerId.visibility = View.VISIBLE
            binding.roomOwnerId.text = "ID:$roomOwnerDisplayId"
            binding.roomOwnerFancyNumber.text = ""
        }
    }

    /**
     * 开播信息
     */
    private fun bindingPartyInfo(it: VoiceRoomInfo) {
        // The anchor or the host on seat zero always sees the announcement, with the edit icon
        // while no tip exists. Other users see it only when a tip exists.
        val isHost = isAnchor || voiceRoomManager.roomManager.isHostOnZeroSeat
        if (isHost) {
            if (partyTip.isNullOrEmpty()) {
                binding.announcementInfo.visibility = View.VISIBLE
                binding.announcementInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zentetec_view_icon_announcement_edit, 0, 0, 0)
            } else {
                binding.announcementInfo.visibility = View.VISIBLE
                binding.announcementInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zentetec_view_icon_announcement, 0, 0, 0)
            }
        } else {
            if (partyTip.isNullOrEmpty()) {
                binding.announcementInfo.visibility = View.GONE
            } else {
                binding.announcementInfo.visibility = View.VISIBLE
                binding.announcementInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zentetec_view_icon_announcement, 0, 0, 0)
            }
        }

        // For non-hosts with a tip in needExit rooms, the announcement view is hidden one second
        // later on the shared handler.
        if (!isHost && partyTip.isNullOrEmpty().not()) {
            if (needExit) {
                handler.postDelayed({
                    binding.announcementInfo.visibility = View.GONE
                }, 1000L)
            }
        }

        // voiceBean and the play-mode fields are set before applyXianShouRoundInfo at the end,
        // which reads them.
        voiceBean = it
        currentPartyPlayType = it.partyPlayType
        currentXianShouRoundInfo = it.xianShouRoundInfo
        isLike = it.isLike
        // Uses the partyTitle and partyAvatar fields set in enterRoomDirect, so the anchor sees a
        // title or avatar under review rather than it.partyTitle.
        binding.roomOwnerName.text = partyTitle
        bindRoomOwnerId(it)
        glide().load(it.partyBg)
            .placeholder(R.mipmap.zentetec_view_bg_talk_live_room).error(R.mipmap.zentetec_view_bg_talk_live_room).into(binding.ivPartyBg)
        binding.roomOwnerAvatar.glide().load(partyAvatar).placeholder(R.drawable.zentetec_default_head)
            .error(R.drawable.zentetec_default_head).into(binding.roomOwnerAvatar)
        // Set from isLike first, then overwritten below: the owner always gets a visible manage
        // button, while other users keep this visibility.
        binding.likeBtn.visibility = if (it.isLike) View.GONE else View.VISIBLE
        binding.familyInfo.visibility = if (it.familyName.isNullOrBlank()) View.GONE else View.VISIBLE

        ViewClickHelper.setClick(binding.roomOwnerAvatar) { _ -> getUserCardData(it.partyOwner.toString(), "") }

        // Runs before enterRoom; it hands the session delegate the actions for the apply list and
        // for an opened apply dialog.
        initAfterEnterRoom(it.partyOwner.toString() == UserInfo.getInstance().userId)

        // The owner's button opens the room info dialog in owner mode; everyone else gets a follow
        // button that calls likeOwner with type 1.
        if (it.partyOwner.toString() == UserInfo.getInstance().userId) {
            binding.likeBtn.text = "管理"
            ViewClickHelper.setClick(binding.likeBtn) {
                showRoomInfoDialog(true)
            }
            binding.likeBtn.visibility = View.VISIBLE
        } else {
            binding.likeBtn.text = "关注"
            ViewClickHelper.setClick(binding.likeBtn) { _ ->
                viewModel.likeOwner(it.partyOwner, it.id, 1, object : LiveRequestCallback<Empty>(this) {
                    override fun onSuccessful(response: GamResponse<Empty>) {
                        // Only resultCode 0 counts as success; it refreshes the manage button.
                        // Otherwise the server text, or a default, is shown.
                        if (response.resultCode == 0) {
                            ToastUtils.showShort("关注成功")
                            HostManageRefresh(this@BaseRoomLiveFragment).invoke()
                        } else ToastUtils.showShort(response.resultInfo ?: "关注失败")
                    }
                })
            }
        }

        // 家族信息
        if (!it.familyName.isNullOrBlank()) {
            // The family entry is wired only when a family name exists; its visibility was already
            // set from the same check above.
            binding.familyInfo.text = "家族：${it.familyName}"
            ViewClickHelper.setClick(binding.familyInfo, FamilyEntryClick(it, this))
        }
        ViewClickHelper.setClick(binding.btnMsg) {
            openMessageDialog()
            binding.tvUnread.hideGone()
        }
        // Pushes the mythical state using the values just taken from the room info.
        applyXianShouRoundInfo(currentXianShouRoundInfo, currentPartyPlayType)
    }

    /**
     * Bundles voiceBean, the play type and the round info. The last field is the constant 1, as in
     * the other RoomUiState constructions here.
     */
    private fun buildMythicalRoomUiState(): MythicalRoomDelegate.RoomUiState {
        return MythicalRoomDelegate.RoomUiState(
            voiceBean,
            currentPartyPlayType,
            currentXianShouRoundInfo,
            1
        )
    }

    private fun onSeatLayoutLongClick(it: BaseRoomLiveFragment, v: View): Boolean {
        if (it.binding.talkChatSeatPanel.seatLayoutMode == SeatLayoutMode.CIRCULAR) {
            it.switchToGridLayoutRoom()
        } else {
            it.switchToCircleLayoutRoom()
        }
        return true
    }

    private fun onRoomEngineLongClick(it: BaseRoomLiveFragment, v: View): Boolean {
        if (it.viewModel.isBusy) {
            ToastUtils.showShort("即构room engine")
        } else {
            ToastUtils.showShort("腾讯room engine")
        }
        return true
    }

    // 裁剪完成后压缩图片并上传
    private fun onCropResult(it: BaseRoomLiveFragment, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val output: Uri? = UCrop.getOutput(data)
                it.toCos(ImageCompressUtils.compressImageFile(it.requireContext(), UriUtils.uri2File(output)))
            }
        }
    }

    /**
     * Leaves the engine room before destroying the manager; engineSwitch uses it before creating a
     * manager for another channel.
     */
    private fun destryRoomManager() {
        voiceRoomManager.voiceRoom.exitRoom(null)
        voiceRoomManager.destroy()
    }

    /**
     * On success the summary page opens with the server's room info, marked with this user's
     * anchor flag, and the activity finishes. A non-zero result shows the server message. Loading
     * is hidden on success and failure.
     */
    private fun endPartyAction() {
        val viewModel = this.viewModel
        viewModel.endParty(partyId, voiceRoomManager.roomState.roomId, anchorUserId.toString(),
            object : LiveRequestCallback<VoiceRoomInfo>(this) {
                override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                    if (response.resultCode == 0) {
                        response.data?.also {
                            it.isAnchor = isAnchor
                            VoicePartyOverActivity.start(requireContext(), it)
                        }
                        Logger.info(Companion.getTag(), "end party")
                        requireActivity().finish()
                        C2CChatManagerKit.getInstance().setSelfPartyStatus(true,"关闭语音房2")
                    } else ToastUtil.toastShortMessage(response.resultInfo)
                    hideLoading()
                }

                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    hideLoading()
                }
            })
    }

    /**
     * Non-anchors only leave. An anchor on seat zero ends the party; an anchor off seat zero while
     * another user holds it only leaves, so the party continues. An anchor with seat zero empty
     * ends the party.
     */
    internal fun endParty() {
        showLoading()
        if (DoubleClickUtils.isFastDoubleClick()) return
        if (!isAnchor) {
            requireActivity().finish()
            C2CChatManagerKit.getInstance().setSelfPartyStatus(true,"关闭语音房1")
            return
        }
        if (voiceRoomManager.seatManager.isOnZeroSeat) {
            endPartyAction()
        } else if (voiceRoomManager.seatManager.isOnZeroSeatOccupied) {
            requireActivity().finish()
            C2CChatManagerKit.getInstance().setSelfPartyStatus(true,"关闭语音房1")

        } else {
            endPartyAction()
        }
    }


    /**
     * Tells the seat delegate whether an empty seat exists, so it can act on a full room.
     */
    internal fun doInviteUserTakeSeatByAdmin(userId: String) {
        val seatRequestDelegate = this.seatRequestDelegate
        val seat = binding.talkChatSeatPanel.findEmptySeat()
        seatRequestDelegate.agreeRequest(userId, seat != null)
    }

    /** 引擎切换 */
    private fun engineSwitch(bundle: Bundle?) {
        // Only a room info with a different partyChannel replaces the manager and re-registers
        // observers; the engine-mode flags are set from channel 1 in either case.
        var roomInfo = bundle?.getSerializable("KEY_ROOM_INFO") as? VoiceRoomInfo
        if (roomInfo != null) {
            if (roomInfo!!.partyChannel != voiceRoomManager.channel) {
                destryRoomManager()
                voiceRoomManager = VoiceRoomManager(roomInfo!!.partyChannel)
                addObserver()
            }
            viewModel.isZegoMode = roomInfo!!.partyChannel == 1
            ErrorLocalized.setZegoMode(roomInfo!!.partyChannel == 1)
        }
    }

    /** 聊天室加入 */
    private fun enterParty(bundle: Bundle?) {
        // A room info in the bundle is entered directly. Otherwise the server is asked: 0 enters
        // the room, -2 opens the summary page when data exists, shows the server text and
        // finishes, and any other code or a failure finishes.
        var voiceBean = bundle?.getSerializable("KEY_ROOM_INFO") as? VoiceRoomInfo
        if (voiceBean != null) {
            LogUtil.d(TAG, "enterParty:$voiceBean")
            enterRoomDirect(voiceBean!!)
        } else {
            viewModel.enterParty(partyId, object : LiveRequestCallback<VoiceRoomInfo>(this) {
                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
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

    /**
     * Binds the room info to the manager, then enters the engine room. Errors go to the session
     * delegate with three handlers: a missing room opens the summary page and finishes, one path
     * asks for SDK re-login, and the rest count as fatal. Success initialises the barrage, sends
     * the join message, adjusts the public screen and takes the wake and Wi-Fi locks.
     */
    fun enterRoom(roomInfo: VoiceRoomInfo) {
        Logger.d(
            TAG,
            "enterRoom: roomId:$roomId, partyId:$partyId, anchorUserId:$anchorUserId, isAnchor:$isAnchor,needExit:$needExit," +
                    "isZegoMode:${viewModel.isZegoMode},from:$from,shareUser:$shareUser"
        )
        voiceRoomManager.bindRoomInfo(roomInfo.toRoomInfo())
        voiceRoomManager.enterRoom(roomId, object : RoomDefine.GetRoomInfoCallback {
            override fun onError(error: CommonDefine.Error, message: String?) {
                roomSessionDelegate.onEnterRoomFailure(
                    error,
                    message,
                    ErrorAliveCheck(this@BaseRoomLiveFragment),
                    onRoomMissing = {
                        LogUtil.d(TAG, "enterRoom onError: $error, $message")
                        VoicePartyOverActivity.start(requireContext(), roomInfo)
                        requireActivity().finish()
                    },
                    onNeedSdkRelogin = EngineErrorHandler(this@BaseRoomLiveFragment, error, message, roomInfo),
                    onFatalError = { EnterRoomErrorHandler(error, this@BaseRoomLiveFragment).invoke(it ?: "") })
            }

            override fun onSuccess(roomInfo: RoomDefine.RoomInfo) {
                roomSessionDelegate.handleEnterRoomSuccess(roomInfo,
                    roomId = roomId,
                    anchorId = anchorUserId,
                    isAnchor = isAnchor,
                    isFragmentActive = SuccessAliveCheck(this@BaseRoomLiveFragment),
                    onInitBarrage = BarrageSetup(this@BaseRoomLiveFragment),
                    onAudienceEnterMessage = JoinRoomRequest(this@BaseRoomLiveFragment),
                    onAdjustPublicScreen = PublicScreenHeightAdjuster(this@BaseRoomLiveFragment),
                    onAdjustPublicScreenFix = PublicScreenHeightFixAdjuster(this@BaseRoomLiveFragment),
                    onAcquireEnvironment = {
                        roomEnvironmentDelegate.acquireWakeLock()
                        roomEnvironmentDelegate.acquireWifiLock()
                    })
            }
        })
    }
    /**
     * Fills the fragment fields before bindingPartyInfo, which reads partyTitle, partyAvatar,
     * partyTip and isAnchor. With needExit, the previous engine room is exited first, and
     * enterRoom runs whether that exit succeeds or fails.
     */
    private fun enterRoomDirect(voiceBean: VoiceRoomInfo) {
        updateRoomInfoToNotification(voiceBean)
        partyId = voiceBean.id
        roomId = voiceBean.roomId
        isAnchor = UserInfo.getInstance().userId == voiceBean.partyOwner.toString()
        if (isAnchor) {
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
        // Reports the room page view with the anchor and party ids.
        PointReporter.reportWithParams("rooming_page", ArrayMap<String, String>().also {
            it["anchorId"] = anchorUserId.toString()
            it["liveId"] = partyId.toString()
        })
    }

    /**
     * Always returns exactly ten entries. Example: three online users give those three plus seven
     * placeholders with userId -1; fifteen users give the first ten.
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

    /**
     * With isOne, the current list is returned as is. Otherwise it is rebuilt from occupied seats
     * other than the user's own, each user's previous selection is carried over, and the anchor is
     * preselected when nobody is. The shared seatUsers list is then replaced in place.
     */
    internal fun getSeatUser(isOne: Boolean): ArrayList<SeatUser> {
        if (isOne) {
            return seatUsers
        } else {
            val users = arrayListOf<SeatUser>()
            var hasSelected = false
            voiceRoomManager.seatState.seatList.value?.forEachIndexed { index, seatInfo ->
                if (!seatInfo.userId.value.isNullOrEmpty() && seatInfo.getUserId() != UserInfo.getInstance().userId) {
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
                // Matching relies on SeatUser equality; an unmatched user keeps the false
                // selection given above.
                if (seatUsers.contains(user)) {
                    user.isSelect = seatUsers[seatUsers.indexOf(user)].isSelect
                }
                if (user.isSelect) {
                    hasSelected = true
                }
            }
            if (!hasSelected && anchorUser != null) {
                anchorUser.isSelect = true
            }
            seatUsers.clear()
            seatUsers.addAll(users)
            return seatUsers
        }
    }


    /**
     * Opens the user card through the interaction delegate. The gift action narrows seatUsers to
     * that one user and opens the gift panel with free set to true, passing the name and avatar in
     * the two string parameters. The alive lambda lets the delegate drop results after detach.
     */
    private fun getUserCardData(userId: String, userName: String) {
        userInteractionDelegate.fetchAndShowUserCardData(
            this,
            viewModel,
            voiceRoomManager,
            userId,
            userName,
            partyId.toString(),
            anchorUserId.toString(),
            AppStore.userId,
            { !isDetached && isAdded },
            SeatOptionCallback(this),
            onAiteTaClick = { id, name ->
                aiteTaMessage(id, if (StringUtils.isEmpty(name)) name else name.replace("@", ""))
            },
            onInviteTakeSeat = InviteSeatHandler(this),
            onGiftClick = { seatUser, name, avatarUrl ->
                seatUsers.clear()
                seatUsers.add(seatUser)
                showGiftPanelDialog(null, true, name, avatarUrl)
            },
            onFollowClick = { targetId, type ->
                userInteractionDelegate.handleLikeClick(this, viewModel, targetId, anchorUserId, partyId, type, HostManageRefresh(this))
            }
        )
    }

    /**
     * Expects a JSON object with a string "type". A blank message returns early, a missing type is
     * ignored and unknown types fall through; parse or cast errors are only logged.
     */
    private fun handleDataStream(message: String) {
        val text = message.trim().toString()
        if (text.isEmpty()) return
        runCatching { JsonParser().parse(text) as JsonObject }.onSuccess { json ->
            if (json.get("type") == null) return@onSuccess
            when (json.get("type").asString) {
                "kXianshouRoundInfo" -> {
                    val xianShouRound = json.getAsJsonObject("xianShouRound")
                    // A round update merges with updateOn false and keeps the current play type; a
                    // play-type change merges with updateOn true and lets the delegate choose the
                    // new type.
                    val currentXianShouRoundInfo = mergeXianShouRoundInfo(xianShouRound, updateOn = false)
                    applyXianShouRoundInfo(currentXianShouRoundInfo, currentPartyPlayType)
                }

                "kVoiceChangePlayType" -> {
                    val xianShouRound = json.getAsJsonObject("xianShouRound")
                    val currentXianShouRoundInfo = mergeXianShouRoundInfo(xianShouRound, updateOn = true)
                    applyXianShouRoundInfo(
                        currentXianShouRoundInfo,
                        resolvePartyPlayTypeForChange(json, currentXianShouRoundInfo)
                    )
                }

                "kVoiceXianShouSimpleMsg" -> {
                    val systemSimpleMsg = json.getAsJsonObject("systemSimpleMsg")
                    val textMsg = systemSimpleMsg?.get("msg")?.asString
                    val htmlContent = systemSimpleMsg?.get("htmlContent")?.asString
                    val barrageModel = TUIBarrageModel()
                    val bgColor = systemSimpleMsg?.get("bgColor")?.asString
                    // A background colour marks the barrage with type "17" and that colour. HTML
                    // content takes priority, with the plain text falling back to a single space;
                    // without HTML, only non-empty text is shown.
                    if (!bgColor.isNullOrBlank()) {
                        barrageModel.extInfo["type"] = "17"
                        barrageModel.extInfo["bgColor"] = bgColor
                    }
                    if (!htmlContent.isNullOrBlank()) {
                        barrageModel.htmlContent = htmlContent
                        barrageModel.message = textMsg.takeUnless { it.isNullOrBlank() } ?: " "
                        binding.talkPartyFunView.showRecentHisotry(arrayListOf(barrageModel))
                    } else if (!textMsg.isNullOrEmpty()) {
                        barrageModel.message = textMsg
                        binding.talkPartyFunView.showRecentHisotry(arrayListOf(barrageModel))
                    }
                }

                "rewardPopup" -> {
                    // A missing payload object ends handling; otherwise it is parsed with Gson and
                    // shown as a popup.
                    val payloadJson = json.getAsJsonObject("rewardPopupPayload") ?: return@onSuccess
                    val payload = GsonUtils.fromJson(payloadJson.toString(), RewardPopupPayload::class.java)
                    showRewardPopup(payload)
                }
                "kToastMsg"->{
                    // 文本toast
                    val systemSimpleMsg = json.getAsJsonObject("systemSimpleMsg")
                    val htmlContent = systemSimpleMsg?.get("htmlContent")?.asString
                    if (!htmlContent.isNullOrBlank()) {
                        // The HTML is reduced to plain text for the toast; a blank value shows
                        // nothing.
                        ToastUtil.toastShortMessage(Html.fromHtml(htmlContent).toString())
                    }
                }
            }
        }.onFailure { throwable ->
            Logger.e(TAG, "handleMonsterRoundInfo parse error: ${throwable.message}")
        }
    }
    private fun initAfterEnterRoom(enterSuccess: Boolean) {
        roomSessionDelegate.initAfterEnterRoom(ShowApplyTakeSeatListAction(this), OnApplyDialogOpenedAction(seatRequestDelegate))
    }
    /**
     * Click order: fast double clicks and empty URLs are ignored, two keywords open the recharge
     * or VIP dialog, and network URLs open a web page with myUid, anchorUid, roomId and, when
     * voiceBean is set, familyId. A URL naming an activity class starts it, and anything else does
     * nothing.
     */
    private fun initBanner() {
        //设置banner点击响应监听

        liveTaskImageAdapter =  LiveTaskImageAdapter(bannerList)
        binding.bannerView.setIndicator(binding.indicatorView, false)
        binding.bannerView.addLifecycleObserver(this)
        binding.bannerView.setAdapter(liveTaskImageAdapter)
        binding.bannerView.setOnBannerListener { o: Any?, i: Int, view: View? ->
            if (DoubleClickUtils.isFastDoubleClick()) {
                return@setOnBannerListener
            }
            val bannerBean = o as BannerBean
            if (TextUtils.isEmpty(bannerBean.redirectUrl)) {
                return@setOnBannerListener
            }
            if (bannerBean.redirectUrl == "recharge_dialog") {
                DialogHelper.getInstance().showRechargeDialog(requireContext(), "LIVE",
                    ChatRoomType.consumeRequiredDiamond())
            } else if (bannerBean.redirectUrl == "buy_vip_dialog") {
                // 弹出开通VIP弹窗
                DialogHelper.getInstance().showBuyVipDialog(requireContext(), "")
            } else if (URLUtil.isNetworkUrl(bannerBean.redirectUrl)) {
                val queryMap: MutableMap<String, String> = HashMap()
                val myUid = UserInfo.getInstance().getUserId()
                queryMap["myUid"] = myUid
                queryMap["anchorUid"] = anchorUserId.toString()
                queryMap["roomId"] = roomId
                if (::voiceBean.isInitialized) {
                    queryMap["familyId"] = voiceBean.familyId.toString()
                }
                WebUrlUtils.openWebPage( requireContext(), bannerBean.redirectUrl, bannerBean.title, "banner",queryMap)
            } else if (AppUtils.isActivityClassName(bannerBean.redirectUrl)) {
                AppUtils.startActivityFromUrl(requireContext(), bannerBean.redirectUrl)
            }

        }
    }

    /**
     * Collects the barrage and gift views from the fun view and attaches the send view to the
     * shared view model. Each send carries the @ user id from extInfo, the party id and the anchor
     * flag.
     */
    fun initBarrage() {
        barrageListView = binding.talkPartyFunView.getTUIBarrageDisplayView()
        tuiBarrageButton = binding.talkPartyFunView.getTUIBarrageButton()
        binding.talkPartyFunView.getBlock()
        val sendView = tuiBarrageButton?.getSendView()
        tuiBarrageSendView = sendView
        if (sendView != null) {
            viewModel.attachBarrage(sendView, binding.talkPartyFunView.getTvSendView())
        }
        tuiBarrageSendView?.setSendClickCallBack { model, callback ->
            val atUserId = model.extInfo["atUserId"]
            viewModel.sendPartyMessage(model, atUserId, partyId.toString(), isAnchor, callback)
        }
        val giftPlayView = binding.talkPartyFunView.getTUIGiftPlayView()
        tuiPartyGiftPlayView = giftPlayView
        giftPlayView?.setOnComboClickListener(object : OnComboClickListener {
            override fun onComboCount(model: TUIGiftModel?, count: Int) {}

            override fun onComboFinish(model: TUIGiftModel?) {
                val fragment = this@BaseRoomLiveFragment
                // Combo end and combo send run inside the fragment's lifecycle scope; a send with
                // a null model does nothing.
                fragment.launchInLifecycle { OnComboFinishAction(fragment).invoke() }
            }

            override fun onComboSend(model: TUIGiftModel?, count: Int) {
                val fragment = this@BaseRoomLiveFragment
                fragment.launchInLifecycle { model?.let { OnComboSendAction(fragment, it, count).invoke() } }
            }

            // Each combo update resets the gift delegate's combo count.
            override fun onComboUpdate(model: TUIGiftModel?) {
                this@BaseRoomLiveFragment.giftPanelDelegate.resetComboCount()
            }
        })
        tuiPartyGiftPlayView?.setOnLiveGiftDownloadListener { model, s -> downloadBarrageGift(model, s) }
    }

    /**
     * Also called from the Bundle EventBus event after engineSwitch, so it must cope with being
     * run again. A null bundle leaves the fields unchanged; shareUser and roomId become the text
     * "null" when their keys are missing, because toString is applied to a null String.
     */
    private fun initData(bundle: Bundle?) {

        // Only API 33 and above read the typed room params.
        if (Build.VERSION.SDK_INT>=33){
            roomParams=bundle?.getSerializable("KEY_ROOM_PARAMS", RoomParams::class.java)
        }
        if (bundle!=null){
            from=bundle.getInt("KEY_FROM",0)
            roomId=bundle.getString("KEY_ROOM_ID").toString()
            partyId=bundle.getLong("KEY_PARTY_ID",0L)
            isAnchor=bundle.getBoolean("KEY_ROOM_ANCHOR",false)
            needExit=bundle.getBoolean("KEY_ROOM_EXIT",true)
        }
        shareUser=bundle?.getString("KEY_SHARE_USER").toString()

        // A missing or non-positive party id closes the screen before the room manager is touched.
        if (partyId <= 0) {
            LogUtil.e(TAG, "roomId:$partyId")
            ToastUtil.toastShortMessage("房间不存在")
            requireActivity().finish()
            return
        }
        //语音房方法设置
        voiceRoomManager.setRoomId(roomId)
        voiceRoomManager.setPartyId(partyId)

        initView()
        enterParty(bundle)

    }

    /**
     * Wires the seat panel, buttons, broadcasts, online row and unread badge to the current
     * voiceRoomManager; it runs again when initData is re-run.
     */
    @SuppressLint("Range")
    private fun initView() {
        binding.talkChatSeatPanel.attach(this,voiceRoomManager)
        binding.talkPartyFunView.setBlock { onReady ->
            voiceRoomManager.userManager.getSelfInfo({ onReady() }, { _, _ -> })
        }
        // Debounce: clicks within 2000 ms of the last accepted one are ignored. Example: an
        // accepted click at 10000 makes 11500 ignored and 12100 accepted.
        binding.openMric.setOnClick {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickMicTime <= 2000L) {
                return@setOnClick
            }
            lastClickMicTime = now
            val isMicrophoneAudio = voiceRoomManager.mediaState.isMicrophoneAudio.value
            // Muting closes the local microphone and mutes the user's own stream. Unmuting
            // requires a seat, is refused when the seat's audio is locked unless the user is the
            // owner, and sets the flag only after the microphone has opened.
            if (isMicrophoneAudio == true) {
                voiceRoomManager.voiceRoom.muteRemoteAudioStream(AppStore.userId,true)
                voiceRoomManager.voiceRoom.muteLocalAudio()
                voiceRoomManager.voiceRoom.closeLocalMicrophone()
                voiceRoomManager.mediaState.isMicrophoneAudio.value = false
            } else {
                val selfSeatInfo = voiceRoomManager.seatManager.mySeatInfo
                if (selfSeatInfo == null) {
                    ToastUtil.toastShortMessage("请先上麦")
                    return@setOnClick
                }
                if (selfSeatInfo.isAudioLocked.value == true && !voiceRoomManager.roomManager.isOwner) {
                    ToastUtil.toastShortMessage("你已被禁用麦克风")
                    return@setOnClick
                }
                BaseApplication.application.chatApi.requestMicPermission(requireActivity() as AppCompatActivity,object : MicPermissionCallback(this@BaseRoomLiveFragment) {
                    override fun onPermissionGranted() {
                        voiceRoomManager.voiceRoom.openLocalMicrophone(AudioQualityEnum.DEFAULT,{
                            voiceRoomManager.mediaState.isMicrophoneAudio.value = true
                            voiceRoomManager.voiceRoom.muteRemoteAudioStream(AppStore.userId,false)
                        }){it,mag->
                            ToastUtil.toastShortMessage("上麦失败:${it}-${mag}")
                        }
                    }

                    override fun onPermissionDenied() {

                    }

                })

            }
        }
        voiceRoomManager.seatState.seatList.observe(viewLifecycleOwner, mSeatListObserver)
        voiceRoomManager.seatState.seatMode.observe(viewLifecycleOwner, mSeatModeObserver)
        // The take-seat button ignores clicks within 2500 ms of each other.
        binding.takeSeat.setOnSingleClickListener(2500) {
            seatRequestDelegate.onTakeSeatClicked()
        }

        // Unregistering first keeps a repeated initView from adding the receiver a second time.
        LocalBroadcastManager.getInstance(BaseApplication.application).unregisterReceiver(roomReceiver)
        registerBoardcast()

        binding.btnGift.setOnClick { showGiftPanelDialog(null,false) }
        binding.ivShare.setOnClick {

            LogUtils.d("showShareDialog: roomId:${roomId}, partyTitle:${partyTitle}, partyAvatar:$partyAvatar, isAnchor:$isAnchor")
            viewModel.showShareLiveDialog(requireActivity(),"",partyTitle,partyAvatar,"${anchorUserId}")
        }
        binding.ivClose.setOnClick {
            requireActivity().onBackPressed()
        }
        // Ten placeholders hold the row's layout until real online metadata arrives.
        val bossList = mutableListOf<OnlineUser>()
        // 添加10个占位符
        for (i in 0 until 10) {
            val user = OnlineUser("", "", -1)
            bossList.add(user)
        }
        onLineMembersAdapter.setNewInstance(bossList)
        binding.onlineMemberRecyclerList.adapter = onLineMembersAdapter
        // 取消动画
        binding.onlineMemberRecyclerList.itemAnimator = null
        binding.onlineMemberRecyclerList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        onLineMembersAdapter.setOnItemClickListener { adapter, view, position ->
            onOnlineMemberClicked(adapter, view, position)
        }
        binding.audienceCountText.setOnClick {
            showOnlineList()
        }

        binding.onLinePanel.outlineProvider = RoundedOutlineProvider()
        binding.monsterView.setOnClick { showGiftPanelDialog(null,false) }
        // While the monster container is visible, the seat panel passes touches in its area to the
        // monster view; an overlay click opens the gift panel with 2 as the last argument.
        binding.talkChatSeatPanel.overlayTouchTargetProvider = {
            if (binding.monsterContainer.visibility == View.VISIBLE) binding.monsterView else null
        }
        binding.talkChatSeatPanel.onOverlayAreaClick = {
            showGiftPanelDialog(null, false, 2)
        }
        binding.tvCloseMonster.setOnClick { showDisableMythicalRoomDialog() }
        binding.ivMenuMore.setOnClick { showMoreDialog() }
        binding.ivMythicalRecord.setOnClick { showMythicalRecordDialog() }
        binding.ivMythicalDamageRank.setOnClick { showMythicalRankDialog(MythicalRankTab.PERSONAL_RANK) }
        binding.ivMythicalHall.setOnClick { openMythicalHallPage() }
        binding.btnXianShouStrategy.setOnClick { openMythicalStrategyPage() }
        // Hosts with no tip go straight to the edit dialog; hosts whose bubble is already showing
        // get the editor and the bubble again; everyone else gets the bubble.
        binding.announcementInfo.setOnClick {
            val isOwner = isAnchor || voiceRoomManager.roomManager.isHostOnZeroSeat
            if (isOwner) binding.announcementInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zentetec_view_icon_announcement_edit, 0, 0, 0)
            if (isOwner && partyTip.isNullOrEmpty()) {
                showBulletinEditDialog()
            } else if (isOwner && roomPopupDelegate.isAnnouncementPopupShowing()) {
                showBulletinEditDialog()
                showBulletDialog()
            } else {
                showBulletDialog()
            }
        }

        // Removing before adding keeps a repeated initView from registering the watcher twice.
        ConversationManagerKit.getInstance().removeUnreadWatcher(messageUnreadWatcher)
        ConversationManagerKit.getInstance().addUnreadWatcher(messageUnreadWatcher)
        // 刷新会话列表
        ConversationManagerKit.getInstance().getRoomConversationList(53) { conversationInfoList ->
            for (conversationInfo in conversationInfoList) {
                // Any conversation with unread messages makes the badge visible without a count;
                // this pass never hides it.
                if (0<conversationInfo.unRead) binding.tvUnread.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Elapsed-realtime start of the current watch span. It is set once in onViewCreated while
     * zero, reset after each successful upload and moved forward in onResume by the paused time.
     */
    private var startWatchTime = 0L
    private fun jumpToLiveDashboard() {
        // Opens the summary page by party id, closes the room and marks the IM party status as
        // off.
        VoicePartyOverActivity.start(requireContext(), partyId)
        requireActivity().finish()
        C2CChatManagerKit.getInstance().setSelfPartyStatus(true, "关闭语音房3");
    }

    /**
     * Sends the owner id, or an empty string when unknown, with the room id for a server seat
     * sync.
     */
    private fun notifySeatUpdate() {
        viewModel.syncSeat(
            voiceRoomManager.roomState.ownerInfo.userId ?: "",
            roomId,
            OwnerInfoCallback(this@BaseRoomLiveFragment))
    }

    private fun onLinkStateChanged(status: SeatState.LinkStatus) {
        LogUtil.log(TAG, " onLinkStateChanged: " + status + ",status === SeatState.LinkStatus.LINKING: " + (status == SeatState.LinkStatus.LINKING))
        if (status === SeatState.LinkStatus.LINKING) {
            unMuteMicrophone()
            startMicrophone()
        }
    }

    private fun onLiveStateChanged(status: RoomState.LiveStatus) {

        if (status == RoomState.LiveStatus.DASHBOARD) {
            if (!voiceRoomManager.roomManager.isOwner()) {
                jumpToLiveDashboard()
            }
        }
    }

    /**
     * Uploads the whole seconds watched since startWatchTime and restarts the span on success.
     * Example: 125400 ms elapsed uploads 125. Under five seconds nothing is sent and only the next
     * check is scheduled.
     */
    private fun onPartyTimeReport() {
        // 单位为秒
        val duration = ((SystemClock.elapsedRealtime() - startWatchTime) / 1000).toInt()
        if (duration < 5) {
            loopReport()
            return;
        }
        viewModel.uploadPartyOnlineTime(roomId, duration, object : LiveRequestCallback<Empty>(this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                startWatchTime = SystemClock.elapsedRealtime();
                loopReport()
            }

            // The failure path also schedules the next loopReport.
            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                loopReport()
            }
        })
    }

    /**
     * The new fragment is given this fragment's current room manager before it is shown.
     */
    fun openHostAuthorizationDialog() {
        HostAuthorizationFragment.newInstance().apply { voiceRoomManager = this@BaseRoomLiveFragment.voiceRoomManager }
            .show(childFragmentManager, "HostAuthorizationFragment")
    }

    /**
     * One filter per action; each action here needs a matching branch in roomReceiver or the
     * broadcast is received and ignored.
     */
    private fun registerBoardcast() {
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OUT_ROOM"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_UPDATE_SEAT"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_LEAVE"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_ENTER"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_RECEVICE_GIFT"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OFF_SEAT"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_CLOSAE_MIC"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_LEAVE_SEAT"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_TAKE_SEAT"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_UPDATE"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_INFO_UPDATE"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_VIDEO_CALLING"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_UNLIKE_USER"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_LOAD_AUDIENCE_COMPLETE"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ON_REQUEST_RECEIVED"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_SELF_SEAT_UPDATE"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_USER_SIG_EXPIRED"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_SET_ROOM_META"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MOVE_SEAT"))
        LocalBroadcastManager.getInstance(BaseApplication.application).registerReceiver(roomReceiver, IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_XIANSHOU_ROUND_INFO"))
    }

    /**
     * Shows the explanation dialog, then requests storage permissions. Success opens the picker;
     * when settings are needed, only WRITE_EXTERNAL_STORAGE adds a label to the settings dialog
     * text; other outcomes do nothing.
     */
    fun requestPermission() {
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        DialogHelper.getInstance()
            .showPermissionDesDialog(requireContext(), "存储权限说明", "需要开启存储权限，以保证您能正常选择照片和视频。", permissions)
        PermissionUtils.requestPermissions(this, object : PermissionUtils.PermissionCallback {
            override fun onRequestSuccess() {
                selectPictureOrVideo()
            }

            override fun onExplainResult(deniedList: List<String>) {
            }

            override fun onForwardToSettings(deniedList: List<String>) {
                var permissionsDes = " "
                deniedList.forEach {
                    if (it == "android.permission.WRITE_EXTERNAL_STORAGE") {
                        permissionsDes += "存储"
                    }
                }
                DialogHelper.getInstance().showPermissionDialog(requireContext(), permissionsDes)
            }

            override fun onRequestFail() {

            }
        }, *permissions)
    }

    /**
     * Starts the cropper through cropRegisterActivity with 1 and 1 and a 200 dp pixel size twice;
     * the result comes back to the launcher defined above.
     */
    private fun selectPictureOrVideo() {
        ImagePickerHelper.getInstance()
            .cropImageForResult(activity, cropRegisterActivity, 1, 1, AutoSizeUtils.dp2px(requireContext(), 200f), AutoSizeUtils.dp2px(requireContext(), 200f))
    }

    /**
     * Sends the admin's nickname and id for this party; success is only logged.
     */
    private fun setAdminInfoToRoomMeta(userId: String, userNickName: String) {
        viewModel.setRoomMetadataByAdmin(partyId, userNickName, userId, object : LiveRequestCallback<Empty>(this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                LogUtil.log(TAG, "setRoomMetadataByAdmin takeUserOnSeatByAdminInfo-${AppStore.userId} , success")
            }

            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
            }
        })
    }

    /**
     * Runs only while app notifications are disabled. A close today keeps the prompt hidden; the
     * layout is inflated once and reused. Closing stores the current time, which hides the prompt
     * for the rest of that day.
     */
    private fun setUpNotifyLayout() {
        if (!NotificationUtils.areNotificationsEnabled()) {
            val lastClose = SPUtils.getInstance().getLong("sp_close_notify_time1", 0)
            if (TimeUtils.isToday(lastClose)) {
                layoutNotifyOpenBinding?.root?.hideGone()
                return
            }
            if (layoutNotifyOpenBinding == null) {
                layoutNotifyOpenBinding =
                    LayoutNotifyOpenBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        binding.notifyOpenContainer,
                        true
                    )
                layoutNotifyOpenBinding!!.openBtn.setOnClickAction {
                    com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings()
                }
                layoutNotifyOpenBinding!!.closeBtn.setOnClickAction {
                    SPUtils.getInstance().put("sp_close_notify_time1", System.currentTimeMillis())
                    layoutNotifyOpenBinding!!.root.hideGone()
                }
                layoutNotifyOpenBinding!!.title.setText("打开通知")
                layoutNotifyOpenBinding!!.content.setText("更稳连麦，减少异常掉线")
            }
            if (!TimeUtils.isToday(lastClose)) {
                layoutNotifyOpenBinding!!.root.visible()
            } else {
                layoutNotifyOpenBinding!!.root.hideGone()
            }
        }
    }

    /**
     * Overload for callers without user details: both strings are empty, and default becomes the
     * userId argument.
     */
    private fun showGiftPanelDialog(data: GiftListBean?, isPackPanel: Boolean, default: Int = 0) {
        showGiftPanelDialog(data, isPackPanel, "", "", default)
    }

    internal fun showEnableMythicalRoomDialog() {
        // The room switches to the mythical play type only after the user confirms.
        mythicalRoomDelegate.confirmOpenMythicalRoom(currentPartyPlayType == 1, ShowEnableMythicalRoomDialogAction(this))
    }

    /**
     * A new menu is built on each call unless one is already showing. Its three items end the
     * party, minimize to the float window or share the party; it opens beside the close button.
     */
    private fun showExitMenuDialog() {
        if (baseSortDialog?.isShow == true) return
        baseSortDialog = BaseSortDialog(requireContext())
        baseSortDialog?.setBackgroundRes(R.mipmap.zentetec_ic_sort_bg_0)
        baseSortDialog?.setItemTextColor(Color.WHITE)
        baseSortDialog?.run {
            addItem("结束派对", R.mipmap.zentetec_ic_party_eixt_menu1, false)?.apply {
                addItem("最小化", R.mipmap.zentetec_ic_party_eixt_menu2, false)?.apply {
                    addItem("分享派对", R.mipmap.zentetec_ic_party_eixt_menu3, false)
                }
            }
        }
        baseSortDialog?.setOnItemClickListener { _, title ->
            when (title) {
                "最小化" -> {
                    requireActivity().finish()
                    showFloatWindow()
                }

                "结束派对" -> {
                    endParty()
                }

                "分享派对" -> {
                    viewModel.showShareLiveDialog(
                        requireActivity(),
                        "",
                        partyTitle,
                        partyAvatar,
                        anchorUserId.toString()
                    )
                }
            }
        }
        XPopup.Builder(context)
            .atView(binding.ivClose)
            .offsetX(AutoSizeUtils.dp2px(activity, 5f))
            .offsetY(AutoSizeUtils.dp2px(activity, 5f))
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .navigationBarColor(Color.BLACK)
            .asCustom(baseSortDialog)
            .show()
    }


    /**
     * 显示悬浮窗
     */
    private fun showFloatWindow() {
        // Passes startWatchTime so the float window carries on the same watch span; the channel is
        // null when voiceBean has not been set.
        isShowFloat = true
        roomLayoutDelegate.entryTalkLiveRoom(
            roomId,
            partyId,
            partyTitle,
            partyAvatar,
            anchorUserId,
            startWatchTime,
            if (::voiceBean.isInitialized) voiceBean.partyChannel else null
        )
    }


    /**
     * Only a single tip is used as the message; zero or several tips show the default text.
     */
    private fun showLoading(vararg tips: String) {
        hideLoading()

        loading = LoadingDialog(requireActivity())
        if (tips.size == 1) {
            loading?.setMessage(tips[0])
        }
        loading?.showLoading()
    }

    private fun showMoreDialog() {
        // voiceBean must already be initialized here.
        mythicalRoomDelegate.showMoreMenu(voiceBean.dressUpUrl, voiceRoomManager, currentPartyPlayType == 1, ShowMoreDialogAction(this))
    }

    private fun showMythicalRankDialog(tab: MythicalRankTab) {
        mythicalRoomDelegate.showRankDialog(partyId, roomId, tab)
    }

    private fun showMythicalRecordDialog() {
        mythicalRoomDelegate.showRecordDialog(partyId, roomId)
    }

    /**
     * Picking an audience member opens that user's card.
     */
    private fun showOnlineList() {
        roomPopupDelegate.showPartyOnlineDialog(
            voiceRoomManager,
            roomId,
            partyId
        ) { audienceInfo ->
            getUserCardData(audienceInfo.userId.toString(), audienceInfo.nickName.orEmpty())
        }
    }

    private fun showRecentPartyRoomDialog() {
        // The room owner is not offered to follow (it is their own room).
        roomPopupDelegate.showRecentPartyDialog(
            isLike = isLike,
            isFollow = !voiceRoomManager.roomManager.isOwner(),
            onMinimize = {
                requireActivity().finish()
                showFloatWindow()
            },
            onExit = ShowRecentPartyRoomDialogAction(this),
            onLikeOwner = { isLike ->
                this.isLike = isLike
                updateHostManageButton()
            },
            onSwitchRoom = { partyRoomNo, _, partyId ->
                // Navigates only when the chosen room differs from the current one.
                if (roomId != partyRoomNo) Router.routeToTalkLiveRoom(partyId)
            }
        )
    }

    /**
     * Needs an attached activity; the popup is destroyed on dismiss, and its hatch action opens
     * the mythical hall page.
     */
    private fun showRewardPopup(payload: RewardPopupPayload) {
        val ctx = activity ?: return
        XPopup.Builder(ctx)
            .isDestroyOnDismiss(true)
            .asCustom(RewardPopupDialog(ctx).setPayload(payload).also { popup ->
                popup.onHatchClick = { openMythicalHallPage() }
            })
            .show()
    }

    /**
     * 显示房间信息弹窗
     */
    private fun showRoomInfoDialog(isOwner: Boolean) {
        // Reads voiceBean directly; a partyNo that is not a number is sent as 0. Name and tip
        // edits update the fragment fields locally, and visibility changes are sent to the server.
        roomPopupDelegate.showRoomInfoDialog(
            state = RoomPopupDelegate.RoomInfoDialogState(
                partyVisible = partyVisible,
                partyTitle = partyTitle,
                partyAvatar = partyAvatar,
                partyTip = partyTip,
                isAnchor = isAnchor,
                partyNo = voiceBean.partyNo.toLongOrNull() ?: 0L,
                roomId = roomId
            ),
            onShowRoomManagerDialog = ShowRoomInfoManagerDialogAction(this),
            onShowHostAuthorizationDialog = ShowRoomInfoHostAuthorizationAction(this),
            onSelectPhoto = ShowRoomInfoPermissionAction(this),
            onUpdateRoomType = { visible ->
                viewModel.updatePartyType(partyId, visible, PartyVisibleCallback(this, visible))
            },
            onUpdateRoomName = { title ->
                binding.roomOwnerName.text = title
                partyTitle = title
            },
            onUpdateBulletin = { tip ->
                partyTip = tip
                roomPopupDelegate.updateAnnouncementContent(tip)
            }
        )
    }

    // 在房间页且标记开启时上报派对时长，否则继续轮询
    private val timeRunnable = Runnable {
        if (ActivityUtils.getTopActivity() is TalkLiveRoomActivity && AppState.isForeground) {
            onPartyTimeReport()
        } else {
            loopReport()
        }
    }

    /**
     * Ignored once detached. The delegate gets every seat index the user holds, not just the
     * first.
     */
    fun showSeatOpt(
        userId: String,
        isAdmin: Boolean
    ) {
        if (isDetached || !isAdded) return
        userInteractionDelegate.showSeatOptions(
            voiceRoomManager,
            userId,
            isAdmin,
            binding.talkChatSeatPanel.findAllSeatIndexByUserId(userId)
        )
    }

    fun switchRoomTypeToNormal() {
        // On success, currentXianShouRoundInfo is cleared directly because applyXianShouRoundInfo
        // keeps the cached info when given null.
        viewModel.switchPartyRoomType(roomId, 0,     object : LiveRequestCallback<VoiceRoomInfo>(this) {
            override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                super.onSuccessful(response)
                if (response.resultCode == 0) {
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
        // Already in play type 1, so no request is made.
        if(currentPartyPlayType == willSwitchToMode)return
        viewModel.switchPartyRoomType(roomId, willSwitchToMode,object : LiveRequestCallback<VoiceRoomInfo>(this) {
            override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                super.onSuccessful(response)
                if (response.resultCode == 0) {
                    //修改成功
                    currentPartyPlayType = willSwitchToMode
                    // The round info and voiceBean come from the response; a missing body leaves
                    // voiceBean unchanged but clears the round info.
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

    private fun switchToCircleLayoutRoom(info: XianShouRoundInfo? = currentXianShouRoundInfo ?: voiceBean.xianShouRoundInfo){
        mythicalRoomDelegate.applyUiState(
            MythicalRoomDelegate.RoomUiState(voiceBean, 1, info, 1)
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

    /**
     * A null file is skipped. On success the URL is handled in a coroutine; a failed upload does
     * nothing.
     */
    private fun toCos(file: File?) {
        if (file != null) {
            CosUploadManager.getInstance().upload(
                file,
                object : CosUploadManager.CosUploadCallback {
                    override fun cosUploadSuccess(accessUrl: String) {
                        launchCoroutine {
                            CosUploadSuccessAction(this@BaseRoomLiveFragment, accessUrl).invoke()
                        }
                    }

                    override fun cosUploadFail() {

                    }
                }
            )
        }
    }

    /**
     * showBulletinEditDialog calls this with "tip", the anchor id and the new tip text in the
     * title, coverUrl and bg slots. A null cover becomes an empty string, and a non-numeric
     * partyNo becomes 0.
     */
    internal fun updateInfo(title: String, coverUrl: String?, bg: String) {
        viewModel.updateRoomInfo(
            title,
            coverUrl ?: "",
            bg,
            roomId,
            PartyInfoCallback(title, this, bg),
            voiceBean.partyNo.toLongOrNull() ?: 0L
        )
    }

    /**
     * With no cached round info and none in voiceBean, nothing happens. Otherwise a copy gets the
     * two values as roundId and status text, and the play type is forced to 1.
     */
    private fun updateMythicalRoundInfo(idxOfPlayer: Int, status: Int) {
        var readyInfo: XianShouRoundInfo =
            currentXianShouRoundInfo ?: run { voiceBean.xianShouRoundInfo } ?: return

        applyXianShouRoundInfo(
            readyInfo.copy(
                roundId = idxOfPlayer,
                status = status.toString()
            ), 1
        )
    }

    /**
     * If the foreground service is running, the title is posted at once; otherwise the service is
     * started and the title is posted one second later.
     */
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


    /**
     * On a seat, the user's audio stream is checked after 300 ms: a stream sets LINKING, no stream
     * mutes and closes the microphone but still records LINKING silently, and an unknown value
     * does nothing. Off seat, the link becomes NONE silently and the microphone flag false.
     */
    private fun updateSelfSeatState() {
        LogUtil.d(TAG, "updateSelfSeatState")
        if (voiceRoomManager.seatManager.isSelfInSeat()) {
            handler.postDelayed({
                Logger.e(
                    TAG,
                    "updateSelfSeatState:${voiceRoomManager.userManager.selfUserInfo?.toJson()}"
                )
                if (voiceRoomManager.userManager.selfUserInfo?.hasAudioStream == true) {
                    voiceRoomManager.seatManager.updateLinkState(SeatState.LinkStatus.LINKING)
                } else if (voiceRoomManager.userManager.selfUserInfo?.hasAudioStream == false) {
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
            voiceRoomManager.seatManager.updateLinkStateSilently(SeatState.LinkStatus.NONE)
            voiceRoomManager.mediaState.isMicrophoneAudio.value = false
        }
    }

    /**
     * Safe to call before onViewCreated; it reports false until the manager exists.
     */
    fun isOnSeat(): Boolean {
        return if (!::voiceRoomManager.isInitialized) {
            false
        } else {
            voiceRoomManager.seatManager.isOnSeat(
                AppStore.userId
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // binding is only valid from here until the view is destroyed; the lazy delegates capture
        // it on first use.
        binding = FragmentRoomTalkLiveBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    /**
     * Leaves the room and signals the service with ServiceEvent(1) unless the float window has
     * taken over; the manager is destroyed either way. Touching delegates here builds any that
     * were never used before they are dismissed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::voiceRoomManager.isInitialized) {
            if (!isShowFloat) {
                voiceRoomManager.voiceRoom.exitRoom(ErrorOnlyActionCallback())
                EventBus.getDefault().post(ServiceEvent(1, ""))
            }
            voiceRoomManager.destroy()

        }

        giftPanelDelegate.dismissGiftDialog()
        LocalBroadcastManager.getInstance(BaseApplication.context).unregisterReceiver(roomReceiver)
        handler.removeCallbacks(timeRunnable)
        handler.removeCallbacksAndMessages(null)
        mythicalRoomDelegate.reset()
        roomPopupDelegate.dismissAll()
        seatRequestDelegate.dismissDialogs()
        userInteractionDelegate.dismissUserCard()

        EventBus.getDefault().unregister(this)

        //删除弹幕
        tuiBarrageSendView?.let {
            viewModel.detachBarrage(it)
        }

        //删除未读处理
        ConversationManagerKit.getInstance().removeUnreadWatcher(messageUnreadWatcher)

        TUIBarragePresenter.getInstance().removeBarrageListener()

        //关闭功能特效
        binding.talkPartyFunView.destroy()

        roomLayoutDelegate.dismissBanner()
        hideLoading()
        loading = null

        roomEnvironmentDelegate.releaseLocks()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Type 106 shares the room: missing numbers default to 0, and user ids that are not
        // numbers are dropped. Type 133 opens the gift panel preset to the gift id, with a
        // non-numeric id becoming 0.
        if (event.type == 106) {
            val arrayMap: ArrayMap<String, Any?> = event.objValue as ArrayMap<String, Any?>
            val shareType =
                if (arrayMap["shareType"] == null) 0 else arrayMap["shareType"] as Int
            val familyId = if (arrayMap["familyId"] == null) 0 else arrayMap["familyId"] as Int
            val fansShare = if (arrayMap["fansShare"] == null) 0 else arrayMap["fansShare"] as Int
            val toUserIdList = arrayMap["toUserIdList"] as List<String?>?
            viewModel.shareRoomToUsers(
                partyId,
                shareType,
                toUserIdList?.mapNotNull { it?.toLongOrNull() },
                familyId,
                object : LiveRequestCallback<Empty>(this) {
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
            giftListBean.id = CommonUtils.parseIntOrZero(giftId)
            showGiftPanelDialog(giftListBean, false)
        }
    }

    /**
     * The first pause stores only -1, so onResume's reload check waits for a later pause with a
     * real time. Watch time so far is saved and the upload loop is stopped.
     */
    override fun onPause() {
        super.onPause()
        lastPauseTime = if (lastPauseTime == null) -1 else SystemClock.elapsedRealtime()
        pauseTime = SystemClock.elapsedRealtime() - startWatchTime;
        handler.removeCallbacks(timeRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Once notifications are enabled, the prompt is hidden and the foreground service gets the
        // title, started first if needed with a two-second delay.
        if (layoutNotifyOpenBinding != null && NotificationUtils.areNotificationsEnabled()) {
            if (ServiceUtils.isServiceRunning(CallForegroundService::class.java)) {
                EventBus.getDefault()
                    .post(ServiceEvent(2, partyTitle))
            } else {
                CallForegroundService.start(requireActivity())
                handler.postDelayed({
                    EventBus.getDefault()
                        .post(ServiceEvent(2, partyTitle))
                }, 2000)
            }
            layoutNotifyOpenBinding!!.root.hideGone()
        }

        val currentTime = SystemClock.elapsedRealtime()
        // Example: paused at 100000 and resumed at 131000, more than 30000 ms later, refreshes the
        // seat list and room info.
        if (lastPauseTime != null && lastPauseTime != -1L && currentTime - lastPauseTime!! > 30000) {
            voiceRoomManager.seatManager.getSeatListV2()
            reloadRoomInfo()
        }
        if (pauseTime > 0) {
            startWatchTime = SystemClock.elapsedRealtime() - pauseTime
            pauseTime = 0
        }
        // Restarts the watch-time loop, which onPause stopped.
        onPartyTimeReport()
    }

    /**
     * Order matters: the engine mode is chosen and the manager built before addObserver, and the
     * banner is set up before initData enters the room.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        ImmersionBar.with(this)
            .fullScreen(true)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(false)
            .autoNavigationBarDarkModeEnable(true)
            .navigationBarColor(R.color.black)
            .init()

        //房间外悬浮
        if (LiveConstants.isPartyFloating) {
            PartyFloatWindow.close(ActivityUtils.getTopActivity())
        }

        val arguments = arguments
        // Set only on the first view creation, so a recreated view keeps the earlier start.
        if (startWatchTime == 0L) startWatchTime = SystemClock.elapsedRealtime()

        val activity = requireActivity()
        binding.navigationBar.postDelayed({
            binding.navigationBar.layoutParams.height = ImmersionBar.getNavigationBarHeight(activity)
            binding.navigationBar.requestLayout()
        }, 40)


        val serializable = arguments?.getSerializable("KEY_ROOM_INFO")
        val roomInfo = serializable as? VoiceRoomInfo

        // VoiceRoomManager初始化
        val channel = roomInfo?.partyChannel ?: 0
        // Channel 1 selects the alternative engine; if ZegoSoLoader reports its native libraries
        // as not loaded, the activity closes before the manager is built.
        if (channel == 1) {
            viewModel.isZegoMode = true
            ErrorLocalized.setZegoMode(true)
            if (!ZegoSoLoader.isLoaded()) {
                activity.finish()
                return
            }
        } else {
            ErrorLocalized.setZegoMode(false)
        }
        voiceRoomManager = VoiceRoomManager(channel)

        if (!mIsAddObserver) {
            addObserver()
            mIsAddObserver = true
        }

        initBannerFloatWindow()

        initBanner()
        getBannerData()
        initData(arguments)
    }

    /**
     * 显示离开房间的不同类型选择弹框
     */
    fun showExitDialog() {
        // Non-anchors always get the recent party dialog.
        if (!isAnchor) {
            showRecentPartyRoomDialog()
            return
        }

        // True only when the user at seat index 0 is this user. An anchor off seat zero while it
        // is taken only gets the leave dialog; otherwise the end or minimize menu opens.
        val isHostOnSeat: Boolean =
            voiceRoomManager.seatState.seatList.value?.firstOrNull { it.index == 0 }?.getUserId() == AppStore.userId
        val isZeroSeatTaken = voiceRoomManager.seatManager.isOnZeroSeatOccupied()
        if (!isHostOnSeat && isZeroSeatTaken) {
            showRecentPartyRoomDialog()//离开房间
        } else {//结束派对
            showExitMenuDialog()
        }
    }

    override fun showUserProfileCard(
        userId: String,
        name: String,
        block: () -> Unit
    ) {
        // Stores the block, then opens the card.
        menuClickBlock = block
        getUserCardData(userId, name)
    }

    //房间是否显示管理按钮，当本人是主人位
    internal fun updateHostManageButton() {
        // Anchors keep the buttons set in bindingPartyInfo. For others, the host on seat zero gets
        // the announcement and a manage button; everyone else gets a follow button hidden when
        // isLike is true.
        if (isAnchor) return

        val canManage = voiceRoomManager.roomManager.isHostOnZeroSeat()

        if (canManage) {
            binding.announcementInfo.visibility = View.VISIBLE
            if (partyTip == null || partyTip?.isEmpty() == true) {
                binding.announcementInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.zentetec_view_icon_announcement_edit, 0, 0, 0
                )
            }
        } else {
            if (partyTip == null || partyTip?.isEmpty() == true) {
                binding.announcementInfo.visibility = View.GONE
            }
        }

        if (canManage) {
            binding.likeBtn.text = "管理"
            binding.likeBtn.onClick { //管理
                showRoomInfoDialog(true)
            }
            binding.likeBtn.visibility = View.VISIBLE
        } else {
            binding.likeBtn.text = "关注"
            binding.likeBtn.visibility = if (isLike) View.GONE else View.VISIBLE

            //关注
            binding.likeBtn.onClick {
                viewModel.likeOwner(
                    voiceBean.partyOwner,
                    voiceBean.id,
                    1,
                    FollowCallback(this)
                )//1: 关注
            }
        }
    }

    // 显示礼物
    private fun showGiftPanelDialog(
        info: GiftListBean?,
        free: Boolean,
        buyGiftListener: String,
        loadMoreGiftListener: String,
        userId: Int = 0
    ) {
        // Passes the strings and userId through unchanged and adds the fragment's gift action.
        giftPanelDelegate.showGiftDialog(
            info,
            free,
            buyGiftListener,
            loadMoreGiftListener,
            ShowGiftPanelDialogAction(this),
            userId
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(liveMessageDataModel: LiveMessageDataModel) {
        // Type 16 and type 15 end handling after their seat action. Otherwise a click on an @
        // mention opens the mentioned user's card, else a non-empty sender opens the sender's
        // card.
        if (liveMessageDataModel.type == 16) {//用户同意了主播的连麦邀请，请求上麦
            agreeRequestByUser(liveMessageDataModel.userId ?: "")
            return
        }
        if (liveMessageDataModel.type == 15) {//主播像普通用户跟麦邀请上麦,主播or管理员->普通用户
            doInviteUserTakeSeatByAdmin(liveMessageDataModel.userId ?: "")
            return
        }
        val atUserId: String? = liveMessageDataModel.atUserId
        val atUserValue: String? = liveMessageDataModel.atUserValue
        val userId: String? = liveMessageDataModel.userId
        val name: String? = liveMessageDataModel.name

        if (liveMessageDataModel.clickAt) {
            getUserCardData(atUserId.toString(), atUserValue.toString())
            return
        }
        if (!TextUtils.isEmpty(userId)) {
            getUserCardData(userId.toString(), name.toString())
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(type: Bundle?) {
        engineSwitch(type)
        initData(type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Only the "scrollToBottom" string is handled.
        if ("scrollToBottom" == event) {
            barrageListView?.scrollBottom()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(barrageModel: TUIBarrageModel?) {
        // Only the first dress of type 6 plays the ride animation, and only when effects are
        // enabled. hideMyself becomes true only for the text "true".
        if (barrageModel == null || barrageModel.dress == null) return
        val extInfo = barrageModel.extInfo
        val vipNobleLevel = extInfo["cardNobleLevel"]
        val hideMyself = extInfo["hideMyself"]
        val photoUrl = extInfo["userAvatar"]
        val nickName = extInfo["userName"]

        //判断是否需要播放载具礼物的动画
        for (dresInfo in barrageModel.dress) {
            if (dresInfo.getType() == 6) {
                if (userAppSettings.effectDisabled) return
                tuiPartyGiftPlayView?.showUserRidesVap(
                    nickName, dresInfo.getName(),
                    dresInfo.getUrl(), dresInfo.getUserId(), dresInfo.md5,
                    CommonUtils.parseIntOrZero(vipNobleLevel),
                    photoUrl, hideMyself.toBoolean()
                )
                return
            }
        }
    }

    /**
     * Null before any pause, -1 after the first pause, then the elapsed time of the most recent
     * pause.
     */
    private var lastPauseTime: Long? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(model: HtmlModel?) {
        // Span types "1" and "2" open the user card; "0" opens uid as a web page with the same
        // query parameters as the banner.
        model?.let {
            it.urlSpan?.let { it1 ->
                UrlSpanHandler.parseUrl(it1) { type: String, uid: String ->
                    when (type) {
                        "1", "2" -> {
                            getUserCardData(uid, it.userName.toString())
                        }

                        "0" -> {
                            val map = hashMapOf<String, String>()
                            map["myUid"] = UserInfo.getInstance().userId
                            map["anchorUid"] = anchorUserId.toString()
                            map["roomId"] = roomId
                            if (::voiceBean.isInitialized) {
                                map["familyId"] = voiceBean.familyId.toString()
                            }
                            WebUrlUtils.openWebPage(requireContext(), uid, "", "", map)
                        }

                    }
                }
            }
        }

    }


    private fun addObserverOnlineUsers(it: List<*>) {
        refreshOnlineUserList()
    }


    /**
     * Opens the room manager dialog with the current manager.
     */
    fun openManagerDialog() {
        roomPopupDelegate.showRoomManager(voiceRoomManager)
    }


    private fun openMessageDialog() {
        roomPopupDelegate.openMessageDialog()
    }


    private fun performAnnouncementClick() {
        binding.announcementInfo.performClick()
    }


    /** An online user's place in the online row: their card (empty places do nothing). */
    private fun onOnlineMemberClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val user = onLineMembersAdapter.getItem(position)
        if (user.userId != -1) getUserCardData(user.userId.toString(), user.nickName)
    }

    /** The room's published name; the anchor keeps seeing a title under review instead. */
    private fun onRoomNameChanged(name: String?) {
        if (isAnchor || name.isNullOrEmpty()) return
        partyTitle = name
        binding.roomOwnerName.text = name
    }

    private fun onCoverUrlChanged(url: String?) {
        // An empty cover URL keeps the current avatar.
        if (!url.isNullOrEmpty()) glide().load(url).into(binding.roomOwnerAvatar)
    }

    private fun onPartyValueChanged(result: PartyValueMeta) {
        // Shows the room value reported in the metadata.
        binding.likeNum.text = result.partyValue.toString()

    }


    /**
     * Requests banner position 42; an empty or failed response keeps the existing banners.
     */
    private fun getBannerData() {
        viewModel.getBannerData(
            42,

            object : LiveRequestCallback<BannerResponse>(this) {
                override fun onSuccessful(result: GamResponse<BannerResponse>) {

                    if (result.resultCode == 0) {
                        result.data?.let {
                            it.appBannerList?.let { it1 ->
                                if (it1.isNotEmpty()) {
                                    bannerList.clear()
                                    bannerList.addAll(it1)
                                    liveTaskImageAdapter?.setDatas(bannerList)
                                    liveTaskImageAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

            }
        )
    }


    private fun hideLoading() {
        loading?.dismissLoading()
    }


    fun adjustPublicScreenHeight() {
        // Both methods are passed to enterRoom's success handling as public screen adjusters.
        roomLayoutDelegate.adjustPublicScreen()
    }

    fun adjustPublicScreenHeightFix() {
        roomLayoutDelegate.checkBottomBarMoved()
    }

    private fun agreeRequestByUser(userId: String) {
        // Accepts the seat requests coming from this user.
        seatRequestDelegate.agreeRequestsFromUser(userId)
    }

    private fun initBannerFloatWindow() {
        roomLayoutDelegate.showBanner()
    }

    //礼物下载
    private fun downloadBarrageGift(tuiGiftModel: TUIGiftModel, type: String) {
        // The downloaded animation reaches onDownloadListener, which queues it on the gift play
        // view.
        GiftResourceHelper.getInstance().downloadTuiGiftAnimation(tuiGiftModel, type, onDownloadListener) //弹幕礼物下载
    }

    override fun takeSeat(index: Int) {
        // Seat panel request to take the seat at this index.
        seatRequestDelegate.takeSeatAt(index)
    }

    private fun onSeatListChanged(seats: List<*>) {
        // Ignores the list and asks the session delegate to refresh the seat buttons.
        roomSessionDelegate.updateSeatButtons();}






    private fun onSeatModeChanged(mode: RoomDefine.SeatMode) {
        roomSessionDelegate.onSeatModeChanged(mode)
    }



    private fun loopReport() {
        // Schedules timeRunnable once, a minute later; onPause and onDestroyView remove it.
        handler.postDelayed(timeRunnable, 60 * 1000)
    }

    private fun onBackgroundUrlChanged(url: String) {
        updateRoomBackground(url);
    }

    private fun onEnterUserChanged(enterUser: UserState.UserInfo) {
        onEnterUserChange(enterUser)
    }

    private fun observeLinkState(status: SeatState.LinkStatus) {
    onLinkStateChanged(status);}

    private fun observeLiveState(status: RoomState.LiveStatus) {
        onLiveStateChanged(status)
    }


    private fun mergeXianShouRoundInfo(
        event: JsonObject,
        updateOn: Boolean
    ): XianShouRoundInfo? {
        // Merges the event into the current base round info; updateOn is passed through to
        // the delegate unchanged.
        return mythicalRoomDelegate.mergeRoundInfo(
            getBaseXianShouRoundInfo(),
            event,
            updateOn
        )
    }


    private fun observeSeatInvitation(seatInvitation: SeatState.SeatInvitation) {
        onSeatInvitationChanged(seatInvitation);
    }


    private fun observeText34(data: String) {


    }


    private fun resolvePartyPlayTypeForChange(
        event: JsonObject,
        roundInfo: XianShouRoundInfo?
    ): Int {
        // The delegate chooses the new play type from the event and round info, with 1 and 0 as
        // the two candidates.
        return mythicalRoomDelegate.resolvePartyPlayType(
            event,
            roundInfo,
            1,
            0
        )
    }

    private fun onEnterUserChange(enterUser: UserState.UserInfo) {

    }


    private fun observeText35(data: String) {

    }



    private fun onSeatInvitationChanged(seatInvitation: SeatState.SeatInvitation) {

    }


    /**
     * 跳转玩法
     */
    private fun openMythicalHallPage() {
        mythicalRoomDelegate.openDragonEggPage()
    }

    /**
     * 跳转玩法
     */
    private fun openMythicalStrategyPage() {
        mythicalRoomDelegate.openStrategyPage()
    }

    private fun refreshOnlineUserList() {
        // Asks for the room metadata; nothing is returned here, and the online row changes only
        // through the onLineUsersMeta observer.
        voiceRoomManager.roomManager.getRoomMeta()
    }


    fun showApplyTakeSeatListBottomSheetDialog() {
        seatRequestDelegate.showApplyTakeSeatList()
    }

    private fun onRequestReceived(userId: String) {
        seatRequestDelegate.onRequestReceived(userId)
    }


    private fun postRoomInfoNotification(room: VoiceRoomInfo) {
        EventBusHelper.getInstance().post(ServiceEvent(2, room.partyTitle))
    }


    private fun onTakeSeatSuccessful() {
        // Waits one second before checking whether to show the notification prompt.
        handler.postDelayed({
            setUpNotifyLayout();
        }, 1000)
    }


    fun showBulletDialog() {
        // Shows the current tip in a bubble anchored to the announcement view.
        roomPopupDelegate.showAnnouncementBubble(partyTip, binding.announcementInfo)
    }

    private fun showBulletinEditDialog() {
        roomPopupDelegate.showRoomAnnouncementInput(partyTip) {
            // An empty tip or one equal to the current tip is not sent.
            if (StringUtils.isEmpty(it) || it == partyTip) {
                return@showRoomAnnouncementInput
            }
            updateInfo("tip", anchorUserId.toString(), it);
        }

    }


    private fun onResumeTitle() {
        EventBusHelper.getInstance().post(ServiceEvent(2, partyTitle ?: ""))
    }


    private fun showDisableMythicalRoomDialog() {
        // Confirming only switches the local UI to play type 0; the cached round info stays,
        // because null keeps it.
        mythicalRoomDelegate.showCloseMythicalConfirm(
            onConfirm = {
                applyXianShouRoundInfo(null, 0)
            }
        )
    }

    private fun updateRoomBackground(url: String) {

    }

    private fun reloadRoomInfo() {
        // A missing body changes nothing. Otherwise the presence of round info alone sets play
        // type 1, and its absence sets 0.
        viewModel.getPartyInfo(roomId, object : LiveRequestCallback<VoiceRoomInfo>(this@BaseRoomLiveFragment){
            override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                val data = response.data ?: return
                voiceBean = data
                val roundInfo = data.xianShouRoundInfo
                if (roundInfo != null) {
                    applyXianShouRoundInfo(roundInfo, 1)
                } else {
                    applyXianShouRoundInfo(null, 0)
                }
            }

        })
    }


    private fun sendNetGift(giftListBean: GiftListBean, giftNum: Int,isGiftQuicklyPlay:Boolean = false,isReGift:Boolean = false) {

        giftPanelDelegate.sendGiftAndPlay(giftListBean, giftNum,isGiftQuicklyPlay,isReGift)
    }


    private fun unMuteMicrophone() {
        voiceRoomManager.voiceRoom.unmuteLocalAudio(UnmuteMicrophoneCallback())
    }

    fun isSameRoom(roomId: String): Boolean {
        // Plain comparison with the engine room id.
        return this.roomId == roomId
    }


    private fun startMicrophone() {
        voiceRoomManager.voiceRoom.openLocalMicrophone(StartMicrophoneCallback())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only calls through to the base class.
        super.onActivityResult(requestCode, resultCode, data)

    }
}
