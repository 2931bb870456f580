package com.zy.gamapp.ui.voiceroom.fragment

import androidx.fragment.app.Fragment
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView
import com.tencent.qcloud.tuikit.tuigift.view.TUIPartyGiftPlayView
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.ui.entities.RoomParams
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zy.gamapp.databinding.LayoutNotifyOpenBinding
import com.zy.gamapp.dialogs.BaseSortDialog
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.ui.live.adapter.LiveTaskImageAdapter
import com.zy.gamapp.ui.voiceroom.bean.SeatUser
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.bean.XianShouRoundInfo
import java.util.ArrayList
import loading.LoadingDialog

class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {



    /**
     * These lateinit fields throw UninitializedPropertyAccessException if they are read before
     * they are assigned.
     */
    lateinit var partyTitle: String
    lateinit var partyAvatar: String
    lateinit var shareUser: String
    var partyTip: String? = null
    var partyVisible: Int = -1
    private var layoutNotifyOpenBinding: LayoutNotifyOpenBinding? = null
    var tuiPartyGiftPlayView: TUIPartyGiftPlayView? = null
    lateinit var binding: FragmentRoomTalkLiveBaseBinding

    var from = 0

    private var isAnchor = false

    var isLike = false

    private var needExit = false

    private var startWatchTime: Long = 0L

    var anchorUserId = 0L

    //当前房间的用户列表
    private val seatUsers = ArrayList<SeatUser>()

    private var baseSortDialog: BaseSortDialog? = null

    private var exitDialog: BaseXpopup? = null

    /**
     * Reading roomId or voiceRoomManager before assignment throws. The seat request callback
     * depends on voiceRoomManager.
     */
    lateinit var roomId: String

    lateinit var voiceRoomManager: VoiceRoomManager

    private lateinit var onLineMembersAdapter: OnLineMemberAdapter

    private val bannerList = ArrayList<BannerBean>()

    var isFirstLoginRoomEngine: Boolean = false

    private var roomParams: RoomParams? = null

    private var isShowFloat: Boolean = false

    private lateinit var roomOwnerDisplayId: String

    var partyId = 0L

    private var voiceBean: VoiceRoomInfo?= null

    private var liveTaskImageAdapter: LiveTaskImageAdapter? = null

    private var currentXianShouRoundInfo: XianShouRoundInfo? = null

    private var mIsAddObserver = false

    private var pauseTime: Long = 0

    private var lastPauseTime: Long?= null

    private var navigationBarHeight = 0

    private var lastClickMicTime: Long = 0

    private var loading: LoadingDialog? = null

    private var menuClickBlock: (() -> Unit)? = null

    private var tuiBarrageSendView:TUIBarrageSendView?= null

    private var barrageListView : TUIBarrageDisplayView?= null

    private var tuiBarrageButton: TUIBarrageButton? = null

    // 当前派对游戏类型
    private var currentPartyPlayType: Int = 0
    companion object {
        val TAG = "BaseRoomLiveFragment"
        // 房间类型定义
        private const val ROOM_TYPE_NORMAL = 0    // 普通房间
        const val ROOM_TYPE_MYTHICAL = 1       // 神话时代房间

    }
    /**
     * The delegates below all read this value through safe calls, so each of them is null whenever
     * it is null.
     */
    private val mythicalRoomDelegate: MythicalRoom? by lazy {
       null
    }

    /**
     * Created on first access and reused after that. Later reads never call
     * createLiveGiftViewFragment again.
     */
    private val giftPanelDelegate by lazy {
        mythicalRoomDelegate?.createLiveGiftViewFragment(true)
    }

    /**
     * Only POPCORN is handled and opens askQuestion. Every other popup item is ignored.
     */
    private val roomPopupDelegate by lazy {
        mythicalRoomDelegate?.createRoomPopupListViewFragment(
            isGuestMode = true,
            isFollowingOpen = true
        ) {
            when (it) {
                PopupItem.POPCORN -> {
                    askQuestion()
                }
                else -> {}
            }

        }
    }

    /**
     * Built once on first access. The callback reads voiceRoomManager, so it must not run before
     * that field is assigned. A null microImpl passes null to requestJoinHp.
     */
    private val seatRequestDelegate by lazy {
        mythicalRoomDelegate?.createSeatRequestFragment {
            voiceRoomManager.requestJoinHp(it.microImpl?.toJsonString())
        }
    }

    /**
     * Each service is fetched once, on first use, and then cached for the life of the fragment.
     */
    private val userInteractionDelegate by lazy {
        mythicalRoomDelegate?.getUserInteractionService()
    }

    private val roomSessionDelegate by lazy {
        mythicalRoomDelegate?.getRoomSessionService()
    }

    private val roomEnvironmentDelegate by lazy {
        mythicalRoomDelegate?.getRoomEnvironmentService()
    }

    private val roomLayoutDelegate by lazy {
        mythicalRoomDelegate?.getRoomLayoutService()
    }


}
