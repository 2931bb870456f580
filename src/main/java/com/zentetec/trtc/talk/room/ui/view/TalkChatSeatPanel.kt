/*
 * Shows a voice room's seats: the owner panel displays seat 0, a RecyclerView holds eight numbered
 * seats, and a grid above them plays one relation animation per slot. attach() has to run before
 * any click or refresh, because it sets the lateinit view model, fragment and VoiceRoomManager. It
 * also subscribes to the manager's LiveData: the seat list fills `list` and `zeroSeat`, the
 * speaking set starts wave animations and drives ghost-mic muting, party metadata sets scores and
 * decorations, and the relation map feeds the relation adapter. Seat clicks are routed by the
 * local user's role to profile cards, a lock menu, take-seat or move-seat requests. The layout can
 * switch between a four-column grid and an oval arrangement, with an animated move from the old
 * item positions.
 */
package com.zentetec.trtc.talk.room.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.download.library.Extra
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qgame.animplayer.AnimView
import com.zentetec.trtc.talk.room.R
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.bean.PartyMeta
import com.zentetec.trtc.talk.room.bean.Relation
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.databinding.ViewTalkChatSeatPanelBinding
import com.zentetec.trtc.talk.room.ktx.setOnSingleClickListener
import com.zentetec.trtc.talk.room.ktx.toJson
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.state.SeatState
import com.zentetec.trtc.talk.room.system.AppStore
import com.zentetec.trtc.talk.room.ui.adapter.TalkLiveAdapter
import com.zentetec.trtc.talk.room.ui.entities.SeatEntity
import com.zentetec.trtc.talk.room.vm.RoomViewModel
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.ktx.hideGone
import com.zy.gamlib.base.ktx.show
import downloader.FileDownloadCallback
import downloader.FileDownloader
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import com.zy.gamapp.family.BottomSheetListDialog
import com.zy.gamlib.base.utils.LogUtil

class TalkChatSeatPanel @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : FrameLayout(context, attr) {

    /**
     * The adapter is given `list` itself in init, so changes made to list entries show once the
     * adapter is notified.
     */
    val adapter = TalkLiveAdapter()
    /**
     * Holds the eight non-zero seats; the seat-list observer places a seat with index n at list[n
     * - 1], so seat 3 lives at list[2].
     */
    val list = arrayListOf<SeatEntity>()
    private val TAG = "TalkChatSeatPanel"
    lateinit var viewModel: RoomViewModel
    private var isFirstGetUserInfo = true
    /**
     * Cleared by bindSeatObserver, so lock observers are attached only for the first non-empty
     * seat list.
     */
    private var firstBindSeat: Boolean = true
    private lateinit var baseRoomLiveFragment: Fragment
    /**
     * Start of the 1000 ms debounce window in doClickSeatAction.
     */
    private var lastClickTime: Long = 0
    /**
     * Start of the 5000 ms window in moveSeatAction; it is updated only when a move request is
     * actually sent.
     */
    private var seatLastClickTime: Long = 0
    private lateinit var voiceRoomManager: VoiceRoomManager
    /**
     * Invoked from dispatchTouchEvent when a finger lifts inside the view given by
     * overlayTouchTargetProvider.
     */
    var onOverlayAreaClick: (() -> Unit)? = null
    /**
     * Supplies the view whose on-screen area swallows ACTION_UP events; a null result or a view
     * that is not VISIBLE turns the check off.
     */
    var overlayTouchTargetProvider: (() -> View?)? = null

    // 布局模式管理
    private val gridLayoutManager: GridLayoutManager by lazy {
        // Four columns; this is the layout manager set in init, so the default GRID mode is
        // already in place before the setter is ever used.
        GridLayoutManager(context, 4)
    }
    private val ovalLayoutManager: OvalSeatLayoutManager by lazy {
        OvalSeatLayoutManager()
    }
    /**
     * Assigning the current value does nothing; any other value stores the new mode first and then
     * rebuilds the layout through switchLayoutMode.
     */
    var seatLayoutMode: SeatLayoutMode = SeatLayoutMode.GRID
        set(value) {
            if (field == value) return
            field = value
            switchLayoutMode(value)
        }

    /**
     * An entry is created the first time a user is heard while on no seat. It is removed when the
     * count reaches GHOST_MIC_THRESHOLD or when the user is heard while seated.
     */
    private val ghostMic = ConcurrentHashMap<String, Pair<Long, Int>>() // 用户ID -> (上次检测时间戳, 连续检测次数)
    /**
     * Remote users whose audio this panel muted. They are unmuted and removed when they show up on
     * a seat, in either the seat-list or the speaking observer.
     */
    private val muteUsers = mutableSetOf<String>()

    /**
     * Inflated into this FrameLayout on first access, which happens in init.
     */
    val binding: ViewTalkChatSeatPanelBinding by lazy {
        ViewTalkChatSeatPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // 卡片模型
    private val relationShipAdapter by lazy {
        TalkRelationShipAdapter()
    }
    private val relationShipList = arrayListOf<Relation>()

    /**
     * setNewInstance runs before buildSeatEntityDefault fills the list. Because the adapter holds
     * the same list object, the eight default entries become its data.
     */
    init {
        adapter.setNewInstance(list)
        binding.recyclerView.let {
            // Up to nine recycled views are kept for each of view types 0 and 1.
            it.recycledViewPool.setMaxRecycledViews(0, 9)
            it.recycledViewPool.setMaxRecycledViews(1, 9)
            it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            it.adapter = adapter
            // With no item animator, notifyDataSetChanged and notifyItemChanged redraw seats in
            // place without change animations.
            it.itemAnimator = null
            it.layoutManager = gridLayoutManager
        }
        buildSeatEntityDefault()
        // The click position is used directly as an index into `list`, since the adapter's data is
        // that list.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.civ_avatar -> {
                    doClickSeatAction(position)
                }
            }
        }
        // Anyone may open the profile of a user on seat 0. Only the owner or a host can act on an
        // empty seat 0, which goes through doClickSeatAction(-1), where -1 stands for the zero
        // seat.
        binding.ownerAvatarPanel.avatarView.setOnSingleClickListener {
            if (!voiceRoomManager.roomManager.isOwner() && !voiceRoomManager.roomManager.isHost(
                    AppStore.userId
                )
            ) {
                if (zeroSeat.hasOccupied()) {
                    showSeatUserInfo(zeroSeat)
                } else {
                    ToastUtil.toastShortMessage("只有房主或主持人可以操作")
                }
            } else if (zeroSeat.hasOccupied()) {
                showSeatUserInfo(zeroSeat)
            } else {
                doClickSeatAction(-1)
            }
        }

        // Three columns, so the six slots from newRelationDefault form two rows.
        binding.relationShipPanel.layoutManager = GridLayoutManager(context, 3)
        // With the diff callback, setDiffNewData rebinds only the slots whose Relation changed.
        relationShipAdapter.setDiffCallback(RelationShipDiffCallback())
        binding.relationShipPanel.adapter = relationShipAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun attach(baseRoomLiveFragment: Fragment, voiceRoomManager: VoiceRoomManager) {
        // The view model is scoped to the fragment, so it is shared with anything else in that
        // fragment that asks for RoomViewModel.
        viewModel = ViewModelProvider(baseRoomLiveFragment).get(RoomViewModel::class.java)
        this.baseRoomLiveFragment = baseRoomLiveFragment
        this.voiceRoomManager = voiceRoomManager
        adapter.setVoiceRoomManager(voiceRoomManager)
        // The fragment must implement OnSeatOptApi; this cast throws ClassCastException otherwise.
        onSeatOptApi = baseRoomLiveFragment as OnSeatOptApi
        val mySeatList: MutableList<SeatState.SeatInfo?> =
            ArrayList(voiceRoomManager.seatState.seatList.value)
        // Each emission starts from six blank slots, so a user missing from the new map loses
        // their animation.
        voiceRoomManager.roomState.userRelationMap.observe(
            baseRoomLiveFragment.viewLifecycleOwner
        ) {
            val relationList = newRelationDefault()
            for (entry in it.entries) {
                val userId = entry.key
                val relation = entry.value
                try {
                    // Only the eight list seats are searched; a user on seat 0 or on no seat
                    // yields -1.
                    val seatIndex = findSeatIndexByUserId(userId)
                    // Maps the list index to one of the six relation slots: indexes up to 4
                    // subtract 2 and higher ones subtract 3. For example, 2→0, 3→1, 4→2, 6→3, 7→4
                    // and 8→5. Index 1 gives -1, index 5 is set to -1 and a not-found -1 gives -3,
                    // so all of them fail the range check below and are dropped.
                    val index2 = if (seatIndex == 5) {
                        -1
                    } else if (seatIndex <= 4) {
                        seatIndex - 2
                    } else {
                        seatIndex - 3
                    }
                    // Only slot numbers 0 to 5 are accepted, matching the six entries of
                    // relationList.
                    if (index2 >= 0 && index2 < relationList.size) {
                        // For a seat index above 1, the adapter item two positions below is
                        // checked, and if it is empty the relation is dropped. For example,
                        // seatIndex 3 checks item 1.
                        if (seatIndex > 1 && !(adapter.getItem(seatIndex - 2) as SeatEntity).hasOccupied()) {
                            continue
                        }
                        Logger.d(TAG, "voiceRoomManager findSeatIndexByUserId:$index2")
                        relationList[index2] = relation
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Logger.d(TAG, "voiceRoomManager relationShipList:${relationList.toJson()}")
            relationShipAdapter.setDiffNewData(relationList)
        }
        voiceRoomManager.seatState.seatList.observe(
            baseRoomLiveFragment.viewLifecycleOwner
        ) { serverSeatList ->
            Logger.d(TAG, "seatList:$serverSeatList")
            val mapServerSeat = serverSeatList.associateBy { it.userId }
            // An empty list clears the owner panel and the seat and user info of every list
            // entity, then redraws all items.
            if (serverSeatList.isEmpty()) {
                emptyZeroSeat()
                list.forEachIndexed { _, entity ->
                    entity.setSeatInfo(null)
                    entity.setUserInfo(null)
                }
                adapter.notifyDataSetChanged()
            } else {
                // Only the SeatInfo objects of the first non-empty list get lock observers.
                if (firstBindSeat) {
                    bindSeatObserver(serverSeatList)
                }
                // Element 0 is always treated as seat 0, whatever its index. Every other element
                // is placed by its own index, and an index of 0 or above 8 there falls outside
                // `list` and throws.
                serverSeatList.forEachIndexed { index, info ->
                    if (index == 0) {
                        // User info is set before bindOwnerSeat because that method reads
                        // zeroSeat.getUserInfo() for its log and its mute decision.
                        zeroSeat.setUserInfo(voiceRoomManager.userState.userMap[info.getUserId()])
                        bindOwnerSeat(info, voiceRoomManager)
                    } else {
                        list[info.index - 1].setSeatInfo(info)
                        list[info.index - 1].setUserInfo(voiceRoomManager.userState.userMap[info.getUserId()])
                    }
                }
                adapter.notifyDataSetChanged()
            }
            if (serverSeatList.isEmpty()) {
                return@observe
            }
            isFirstGetUserInfo = false
            // Entities without seat info all map to the null key. Only user ids that are not blank
            // are looked up below, so those entries are never hit.
            val mapAllSeat = list.associateBy { it.getSeatInfo()?.getUserId() }
            // For each seated user, any earlier local mute is lifted, and user info is filled in
            // only when the entity lacks it.
            serverSeatList.forEachIndexed { _, info ->
                if (!info.userId.value.isNullOrBlank()) {
                    val userId = info.userId.value!!
                    if (muteUsers.contains(userId)) {
                        muteUsers.remove(userId)
                        voiceRoomManager.voiceRoom.muteRemoteAudioStream(info.userId.value!!, false)
                        Logger.e(TAG, "恢复远端音频")
                    } else {
                        Logger.d(TAG, "muteUsers false, userId:$userId")
                    }
                } else {
                    // A blank user id means an empty seat, so there is nothing to unmute or fill.
                    return@forEachIndexed
                }
                val seatEntity = mapAllSeat[info.getUserId()]
                // Existing user info is kept; only a missing one is filled from userMap.
                if (seatEntity?.getUserInfo() != null) {
                    return@forEachIndexed
                }
                seatEntity?.setUserInfo(voiceRoomManager.userState.userMap[info.getUserId()])
            }
        }

        Logger.d(TAG, "attach baseRoomLiveFragment:$baseRoomLiveFragment")

        // Gets the set of user ids currently reported as speaking.
        voiceRoomManager.userManager.speakingUserList.observe(
            baseRoomLiveFragment.viewLifecycleOwner
        ) { speakerSet: Set<String> ->
            list.forEach { seat ->
                val userId = seat.getSeatInfo()?.getUserId() ?: ""
                if (userId.isNotBlank() && speakerSet.contains(userId)) {
                    // Item views are found by a tag equal to the user id. A seat whose view is not
                    // attached is skipped.
                    val itemView = binding.recyclerView.findViewWithTag<View>(userId)
                    itemView?.let {
                        val avatarView = it.findViewById<AvatarLiveCenterView>(R.id.talkLiveAvatarPanel)
                        // The wave starts only if none is running, so repeated speaking reports do
                        // not restart it.
                        if (!avatarView.isWaveAnimRuning()) {
                            avatarView.startWave(true)
                        }
                    }
                }
            }

            // 幽灵麦检测
            speakerSet.forEach { userId ->
                val onSeatUserList =
                    voiceRoomManager.seatState.seatList.value?.mapNotNull { it.userId.value }
                        ?.filter { it.isNotBlank() }?.toSet() ?: emptySet()
                val now = SystemClock.elapsedRealtime()

                if (!onSeatUserList.contains(userId)) {
                    // 用户不在麦上，但说话了，检测是否为幽灵麦
                    val lastCheck = ghostMic[userId]
                    // The count goes up at most once per CHECK_INTERVAL_MS, and reports within the
                    // interval leave it unchanged. For example, heard at 0 ms it is 1, at 500 ms
                    // still 1, at 1200 ms it is 2. Reaching 6 therefore takes more than 5000 ms of
                    // reports. Silence does not reset the count.
                    val newCount = if (lastCheck == null) {
                        ghostMic[userId] = Pair(now, 1)
                        1
                    } else {
                        val (lastTime, count) = lastCheck
                        if (now - lastTime > CHECK_INTERVAL_MS) {
                            ghostMic[userId] = Pair(now, count + 1)
                            count + 1
                        } else count
                    }
                    // At the threshold, the local user leaves the seat and closes the microphone.
                    // A remote user is muted locally and remembered in muteUsers, so they can be
                    // unmuted when they reappear on a seat.
                    if (newCount >= GHOST_MIC_THRESHOLD) {
                        if (userId == AppStore.userId) {
                            //禁言自己
                            voiceRoomManager.voiceRoom.leaveSeat(null)
                            voiceRoomManager.voiceRoom.unmuteLocalAudio(null)
                            voiceRoomManager.voiceRoom.closeLocalMicrophone()
                            voiceRoomManager.mediaState.isMicrophoneAudio.value = false
                        } else {
                            voiceRoomManager.voiceRoom.muteRemoteAudioStream(userId, true)
                            muteUsers.add(userId)
                        }
                        // The entry is dropped, so detection of the same user starts again from 1.
                        ghostMic.remove(userId)
                        // When nobody is on a seat, every client reports. Otherwise only clients
                        // whose own user is on a seat report.
                        if (onSeatUserList.isEmpty()) {
                            Logger.e(TAG, "所用用户都上报")
                            reportGhostMic(userId)
                        } else {
                            if (onSeatUserList.contains(AppStore.userId)) {
                                reportGhostMic(userId)
                            }
                        }
                    }
                    // Only repeated detections are logged; the first sighting of a user is not.
                    if (newCount > 1) {
                        Logger.e(TAG, "出现幽灵麦:$userId,检测次数:$newCount")
                    }
                } else {
                    // 用户上麦，重置幽灵麦状态并取消禁言
                    ghostMic.remove(userId)
                    // remove returns true only if this panel had muted the user, so only then is
                    // the stream unmuted.
                    if (muteUsers.remove(userId)) {
                        voiceRoomManager.voiceRoom.muteRemoteAudioStream(userId, false)
                        Logger.e(TAG, "恢复远端音频")
                    }
                }
            }
            // Seat 0 has no RecyclerView item, so its wave is started on the owner panel
            // separately.
            if (zeroSeat.getSeatInfo() == null) {
                return@observe
            }
            if (speakerSet.contains(zeroSeat.getSeatInfo()!!.getUserId())) {
                binding.ownerAvatarPanel.startWave(true)
            }
        }

        // Each emission caches every user's party data in the user manager, then updates score,
        // gender and decorations on whichever views show that user.
        voiceRoomManager.roomState.partyValueMeta.observe(
            baseRoomLiveFragment.viewLifecycleOwner
        ) {
            Logger.d(
                TAG,
                "getRoomMeta roomMetaMutableLiveData:" + it.toJson()
            )
            // A null or empty score list leaves all current scores as they are.
            if (it.onMicScoreMap.isNullOrEmpty()) {
                return@observe
            }
            it.onMicScoreMap!!.forEach { s ->
                voiceRoomManager.userManager.putUserParty(s.userId, s)
                // The user on seat 0 updates the owner panel and also any item view tagged with
                // the same id.
                if (voiceRoomManager.seatManager.isOnZeroSeat(s.userId)) {
                    binding.ownerAvatarPanel.setPartyValue(s.score)
                    binding.ownerAvatarPanel.setSeatGender(s.gender)
                    binding.ownerAvatarPanel.loadAvatarFrameV2(s.avatarDecorate?.url ?: "")
                    binding.ownerAvatarPanel.loadWaveDecorateV2(s.waveDecorate?.url ?: "")
                    val itemView = binding.recyclerView.findViewWithTag<View>(s.userId)
                    itemView?.findViewById<AvatarLiveCenterView>(R.id.talkLiveAvatarPanel)?.let { it1 ->
                        settingViewMicScoreValue(it1, s, s)
                    }
                } else {
                    val itemView = binding.recyclerView.findViewWithTag<View>(s.userId)
                    itemView?.findViewById<AvatarLiveCenterView>(R.id.talkLiveAvatarPanel)?.let { it1 ->
                        settingViewMicScoreValue(it1, s, s)
                    }
                }
            }
        }
    }

    /**
     * Score and decorations come from meta and gender from s; every call here passes the same
     * object for both. A missing decoration URL is passed on as an empty string.
     */
    private fun settingViewMicScoreValue(
        view: AvatarLiveCenterView,
        meta: PartyMeta,
        s: PartyMeta
    ) {
        view.setPartyValue(meta.score)
        view.setSeatGender(s.gender)
        view.loadAvatarFrameV2(meta.avatarDecorate?.url ?: "")
        view.loadWaveDecorateV2(meta.waveDecorate?.url ?: "")
    }

    /**
     * The two callbacks are empty, so the outcome of the report does not change this panel.
     */
    private fun reportGhostMic(userId: String) {
        Logger.e(TAG, "reportGhostMic:$userId")
        viewModel.reportGhostMic(
            userId,
            voiceRoomManager.roomState.partyId,
            {
            }, {
            }
        )
    }

    /**
     * Refreshes seat 0 from userMap. It then fills user info for entities reached through the
     * adapter's view map that have seat info but no user yet.
     */
    fun bindAllUserInfoToSeatInfo() {
        Logger.e(TAG, "bindAllUserInfoToSeatInfo")
        if (zeroSeat.getSeatInfo() != null) {
            zeroSeat.setUserInfo(voiceRoomManager.userState.userMap[zeroSeat.getSeatInfo()!!.getUserId()])
            bindOwnerSeat(zeroSeat.getSeatInfo()!!, voiceRoomManager)
        }
        var updated = false
        adapter.getMap().forEach { (_, view) ->
            val entity = view.getTag(R.id.room_seat_info) as? SeatEntity
            if (entity?.getSeatInfo() != null && entity.getUserInfo() == null) {
                val userInfo = voiceRoomManager.userState.userMap[entity.getSeatInfo()!!.getUserId()]
                entity.setUserInfo(userInfo)
                updated = true
            }
        }
        if (updated) {
            // Rebinds positions 0 to 7, all eight list seats, whenever at least one entity gained
            // user info.
            adapter.notifyItemRangeChanged(0, 8)
        }
    }

    private fun bindSeatObserver(mySeatList: List<SeatState.SeatInfo>) {
        // The flag is cleared before observing, so this runs once per panel.
        firstBindSeat = false
        mySeatList.forEachIndexed { _, info ->
            info.isLocked.observe(baseRoomLiveFragment.viewLifecycleOwner) {
                // A seat's lock change redraws the item at its index minus one, following the same
                // index-to-position rule as the seat-list observer.
                adapter.notifyItemChanged(info.index - 1)
            }
        }
    }

    /**
     * Stores info on zeroSeat and resets the panel for a blank user. Otherwise it shows the owner
     * or host tag, the name, the avatar, any cached party data and a mute state.
     */
    private fun bindOwnerSeat(info: SeatState.SeatInfo, manager: VoiceRoomManager) {
        Logger.d(TAG, "bindOwnerSeat:" + zeroSeat.getUserInfo()?.toJson())
        zeroSeat.setSeatInfo(info)
        if (info.userId.value.isNullOrBlank()) {
            emptyZeroSeat()
            return
        }
        binding.ownerAvatarPanel.setPartyValueVisible(true)
        val userId = info.userId.value ?: ""
        if (manager.roomManager.isOwner(userId)) {
            binding.ownerAvatarPanel.showSeatTagOwner()
        } else {
            binding.ownerAvatarPanel.showSeatTagHost()
        }
        binding.ownerAvatarPanel.setBindInfo(true)
        binding.ownerAvatarPanel.setTitle(info.name.value ?: "")
        binding.ownerAvatarPanel.loadAvatar(info.avatarUrl.value ?: "")
        // Party data is taken from the last emitted meta, so seat 0 shows its score even before
        // the next partyValueMeta emission.
        val partyMeta = manager.roomState.partyValueMeta.value?.onMicScoreMap?.find {
            it.userId == userId
        }
        if (partyMeta != null) {
            settingViewMicScoreValue(binding.ownerAvatarPanel, partyMeta, partyMeta)
        }
        // A pending newOnSeatInfoMap entry for the owner id forces the unmuted state and is
        // removed, so it applies once. Otherwise the panel shows unmuted unless audio is locked or
        // user info reports no audio stream; a null isAudioLocked and a null user info both give
        // 0.
        if (manager.seatState.newOnSeatInfoMap[manager.roomManager.getOwnerId()] != null) {
            binding.ownerAvatarPanel.setMuteStatus(0)
            manager.seatState.newOnSeatInfoMap.remove(manager.roomManager.getOwnerId())
        } else if (info.isAudioLocked.value != true && zeroSeat.getUserInfo()?.hasAudioStream != false) {
            binding.ownerAvatarPanel.setMuteStatus(0)
        } else {
            binding.ownerAvatarPanel.setMuteStatus(1)
        }
    }

    /** A member's microphone started ([hasAudio]) or stopped sending: their seat shows it. */
    fun onUserMicPhoneStateChange(userId: String, hasAudio: Boolean) {
        // Uses the same codes as bindOwnerSeat, 0 for sound and 1 for muted. Both the owner panel
        // and any tagged item view may change.
        val status = if (hasAudio) 0 else 1
        if (zeroSeat.getUserId() == userId) binding.ownerAvatarPanel.setMuteStatus(status)
        binding.recyclerView.findViewWithTag<View>(userId)
            ?.findViewById<AvatarLiveCenterView>(R.id.talkLiveAvatarPanel)?.setMuteStatus(status)
    }

    fun bindOwnerInfo(userInfo: RoomDefine.UserInfo) {
        val ownerSeatInfo = zeroSeat.getSeatInfo()
    }

    /**
     * The menu has one entry whose label reflects the current lock state; picking it asks the
     * admin API for the opposite state on this seat.
     */
    private fun showEmptySeatMenuByOwner(entity: SeatEntity, position: Int) {
        // Read once when the menu opens, so the request sends the opposite of the state shown
        // then.
        val isLock = entity.getSeatInfo()?.isLocked?.value == true
        val dialog = BottomSheetListDialog(baseRoomLiveFragment.requireActivity() as AppCompatActivity)
        val data = listOf(if (isLock) "麦位解锁" else "麦位上锁")
        dialog.datas = data
        val clickSeat = entity
        dialog.setOnItemClickListener { index, _ ->
            if (index == 0) {
                voiceRoomManager.voiceRoom.lockSeatByAdmin(
                    clickSeat.index,
                    RoomDefine.SeatLockParams().apply { this.lockSeat = !isLock },
                    LockSeatCallback(isLock,clickSeat,this@TalkChatSeatPanel)
                )
            }
        }
        dialog.show()
    }

    /**
     * Opens the profile card for the seat's user through the fragment. A seat without seat info is
     * ignored.
     */
    private fun showSeatOptbyGeneral(clickSeat: SeatEntity) {
        if (clickSeat.getSeatInfo() == null) {
            return
        }
        onSeatOptApi?.showUserProfileCard(
            clickSeat.getSeatInfo()!!.getUserId(),
            clickSeat.getSeatInfo()!!.name.value ?: ""
        ) {

        }
    }

    private fun showSeatOptbyAdmin(clickSeat: SeatEntity) {
        if (clickSeat.getSeatInfo() == null) {
            return
        }
        onSeatOptApi?.showUserProfileCard(
            clickSeat.getSeatInfo()!!.getUserId(),
            clickSeat.getSeatInfo()!!.name.value ?: ""
        ) {

        }
    }

    /**
     * Unlike the other profile openers, this one also does nothing when the seat's user id is null
     * or blank.
     */
    private fun showSeatOptbyOwner(clickSeat: SeatEntity) {
        if (clickSeat.getSeatInfo() == null || clickSeat.getSeatInfo()!!.userId.value.isNullOrBlank()) {
            return
        }
        onSeatOptApi?.showUserProfileCard(
            clickSeat.getSeatInfo()!!.getUserId(),
            clickSeat.getSeatInfo()!!.name.value ?: ""
        ) {

        }
    }

    /**
     * Used by the owner-panel click for seat 0; same card as the other openers.
     */
    private fun showSeatUserInfo(clickSeat: SeatEntity) {
        Logger.e(TAG, "showSeatUserInfo")
        if (clickSeat.getSeatInfo() == null) {
            return
        }
        onSeatOptApi?.showUserProfileCard(
            clickSeat.getSeatInfo()!!.getUserId(),
            clickSeat.getSeatInfo()!!.name.value ?: ""
        ) {

        }
    }

    /**
     * An index of -1 means seat 0; any other value is a position in `list`. Clicks within 1000 ms
     * of the last counted click are ignored.
     */
    private fun doClickSeatAction(index: Int) {
        // 防抖
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000) {
            return
        }
        val clickSeat = if (index == -1) {
            zeroSeat
        } else {
            list[index]
        }
        // Tapping one's own seat opens the profile card and returns before lastClickTime is
        // updated, so it does not start the debounce window.
        if (clickSeat.hasOccupied() && clickSeat.getSeatInfo()?.getUserId() == AppStore.userId) {
            // 自己在麦上，点麦显示上麦选项。
            showSeatOptbyGeneral(clickSeat)
            return
        }
        lastClickTime = now

        // The owner takes or moves to an empty seat 0 and manages seats 1 to 8 through profile
        // cards and the lock menu.
        if (voiceRoomManager.roomManager.isOwner()) {
            if (index == -1) {
                // isOnSeat looks only at seats 1 to 8. An owner already seated there is moved to
                // seat 0; otherwise a new take-seat request is made.
                if (isOnSeat(list as ArrayList<SeatEntity>)) {
                    moveSeatAction(zeroSeat)
                } else {
                    takeSeatAction(zeroSeat)
                }
            } else {
                val clickSeat = list[index]
                // 创建菜单选项
                if (clickSeat.hasOccupied()) {
                    showSeatOptbyOwner(clickSeat)
                } else {
                    showEmptySeatMenuByOwner(clickSeat, index)
                }
            }
        } else {
            if (index == -1) {
                // A host gets the same seat-0 handling as the owner; everyone else only sees a
                // toast.
                if (voiceRoomManager.roomManager.isHost(AppStore.userId)) {
                    if (isOnSeat(list as ArrayList<SeatEntity>)) {
                        moveSeatAction(zeroSeat)
                    } else {
                        takeSeatAction(zeroSeat)
                    }
                } else {
                    ToastUtil.toastShortMessage("该麦序仅有房主或主持人才能上")
                }
            } else {
                // A copy of the seats shadows the field for the rest of this branch; it has the
                // same contents.
                val list = ArrayList((list))
                val clickSeat = list[index]
                // A host sitting on seat 0 gets the owner's handling of seats 1 to 8.
                if (voiceRoomManager.roomManager.isHostOnZeroSeat()) {
                    // 主持人在0麦
                    if (clickSeat.hasOccupied()) {
                        showSeatOptbyOwner(clickSeat)
                    } else {
                        showEmptySeatMenuByOwner(clickSeat, index)
                    }
                } else if (voiceRoomManager.userManager.isAdmin() == RoomDefine.Role.MANAGER) {
                    if (clickSeat.hasOccupied()) {
                        showSeatOptbyAdmin(clickSeat)
                    } else {
                        // 空座位，执行上麦/换麦逻辑
                        if (isOnSeat(list as ArrayList<SeatEntity>)) {
                            moveSeatAction(clickSeat)
                        } else {
                            takeSeatAction(clickSeat)
                        }
                    }
                } else {
                    // 普通用户
                    if (clickSeat.hasOccupied()) {
                        showSeatOptbyGeneral(clickSeat)
                    } else {
                        // 空座位，执行上麦/换麦逻辑
                        if (isOnSeat(list as ArrayList<SeatEntity>)) {
                            moveSeatAction(clickSeat)
                        } else {
                            takeSeatAction(clickSeat)
                        }
                    }
                }
            }
        }
    }

    private fun doLongClickSeatAction(index: Int) {
        val seatInfo = list[index]
        if (seatInfo.hasOccupied()) {
            val userId = seatInfo.getUserId() ?: ""
            Logger.e(
                TAG,
                "doLongClickSeatAction userId:$userId, mutesUserTest:$muteUsers,container:${muteUsers.contains(userId)}"
            )
            if (muteUsers.contains(userId)) {
                muteUsers.remove(userId)
                voiceRoomManager.voiceRoom.muteRemoteAudioStream(userId, false)
                ToastUtil.toastShortMessage("111恢复远端音频:$userId")
            } else {
                voiceRoomManager.voiceRoom.muteRemoteAudioStream(userId, true)
                muteUsers.add(userId)
                ToastUtil.toastShortMessage("111禁掉远端音频:$userId")
            }
        }
    }

    /**
     * 移动到指定麦位，5秒内不能重复更换
     */
    private fun moveSeatAction(entity: SeatEntity) {
        // A move request is refused with a toast within 5000 ms of the last one sent.
        val now = SystemClock.elapsedRealtime()
        if (now - seatLastClickTime < 5000) {
            ToastUtil.toastShortMessage("更换麦位失败，请稍后再试")
            return
        }
        seatLastClickTime = now
        // Moves the local user to this entity's seat index.
        voiceRoomManager.voiceRoom.moveSeat(entity.index, MoveSeatCallback())
    }

    /**
     * The seat is requested only after the microphone permission callback runs. The Boolean result
     * is always true and no caller uses it.
     */
    private fun takeSeatAction(clickSeat: SeatEntity): Boolean {
        BaseApplication.application.chatApi.requestMicPermission(baseRoomLiveFragment.requireActivity() as AppCompatActivity) {
            takeSeatAction0(clickSeat)
        }
        return true
    }

    private fun takeSeatAction0(clickSeat: SeatEntity) {
        // A user with the hide-myself privilege on cannot take a seat.
        if (BaseApplication.application.chatApi.isHideMyself()) {
            ToastUtil.toastShortMessage("贵族神秘人特权开启中，请关闭后上麦")
            return
        }
        // A locked seat is not requested. The toast points to another seat if findEmptySeat finds
        // a free unlocked one, otherwise it says all seats are full.
        if ((clickSeat.getSeatInfo()?.isLocked?.value == true)) {
            val emptyMic = findEmptySeat()
            if (emptyMic != null) {
                ToastUtil.toastShortMessage("房主或主持已锁麦，请选择其他麦位")
            } else {
                ToastUtil.toastShortMessage("麦位已满，请等待他人下麦或联系房主或主持解锁麦位")
            }
        } else {
            (baseRoomLiveFragment as? RoomOptApi)?.takeSeat(clickSeat.index)
        }
    }

    /**
     * True when the local user holds any of the given seats; seat 0 is not part of this list.
     */
    private fun isOnSeat(list: ArrayList<SeatEntity>): Boolean {
        return list.any { it.getSeatInfo() != null && it.getSeatInfo()!!.getUserId() == AppStore.userId }
    }

    /**
     * Searches the server seat list, seat 0 included. It returns that seat's index, or -1 when the
     * user is absent or the list is null.
     */
    fun findAllSeatIndexByUserId(userId: String): Int {
        val seats = voiceRoomManager.seatState.seatList.value
        val index = seats?.find { it.userId?.value == userId }?.index
        return index
            ?: -1
    }

    /**
     * Unlike findAllSeatIndexByUserId, only the eight list seats are searched.
     */
    fun findSeatIndexByUserId(userId: String): Int {
        return list.find {
            it.getSeatInfo() != null && it.getSeatInfo()!!.userId.value == userId
        }?.index ?: -1
    }

    /**
     * 查找第一个空麦位
     * 遍历列表中所有麦位，返回第一个同时满足以下条件的麦位：
     * - 有座位信息（seatInfo不为null）
     * - 座位的用户ID为空或空白字符串
     * - 座位未被锁定（isLocked不为true）
     *
     * @return SeatEntity? 返回第一个符合条件的空麦位实体，如果没找到返回null
     */
    fun findEmptySeat(): SeatEntity? {
        // Seat 0 is not considered, since zeroSeat is not in `list`.
        list.forEachIndexed { _, entity ->
            if (entity.getSeatInfo() != null
                && entity.getSeatInfo()!!.userId.value.isNullOrBlank()
                && entity.getSeatInfo()!!.isLocked.value != true
            ) {
                return entity
            }
        }
        return null
    }

    /**
     * Creates eight entities numbered 1 to 8 with no seat info, so all seats show empty until the
     * first seat list arrives.
     */
    private fun buildSeatEntityDefault() {
        repeat(8) {
            list.add(SeatEntity(it + 1, null))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Set from the fragment in attach.
     */
    private var onSeatOptApi: OnSeatOptApi? = null

    /**
     * Seat 0 lives outside `list` and is drawn by the owner panel, not by the RecyclerView.
     */
    private var zeroSeat = SeatEntity(0, null)

    /**
     * Six blank relations, one per slot. A blank beforeRelation hides that slot's view in convert.
     */
    private fun newRelationDefault(): ArrayList<Relation> {
        val res = arrayListOf<Relation>()
        for (i in 0 until 6) {
            res.add(Relation("", ""))
        }
        return res
    }

    /**
     * Each slot plays the animation file named by beforeRelation, downloading and caching it when
     * needed.
     */
    class TalkRelationShipAdapter :
        BaseQuickAdapter<Relation, BaseViewHolder>(R.layout.view_talk_chat_seat_relation_ship_item) {
        /**
         * Maps a URL that is already downloading to callbacks waiting for its file. The entry is
         * removed and run by that download's onResult on success.
         */
        private val fileDownloadListeners = ConcurrentHashMap<String, MutableList<(File) -> Unit>>()
        override fun convert(helper: BaseViewHolder, item: Relation) {
            val view = helper.getView<AnimView>(R.id.relationShipItem)
            // The animation loops effectively forever.
            view.setLoop(Int.MAX_VALUE)
            // A blank relation stops playback and hides the slot.
            if (item.beforeRelation.isNullOrBlank() == true) {
                view.stopPlay()
                view.hideGone()
            } else {
                view.show()
                load(view, item.beforeRelation, item.beforeRelationMd5)
            }
        }

        private fun load(
            relationShipItem: AnimView,
            item: String,
            md5: String?
        ) {
            val downloadManager = FileDownloader.getInstance(BaseApplication.appContext)
            // Checked before the cache test, so a URL already downloading is waited on rather than
            // fetched again.
            val isDownloading = downloadManager.isDownloading(item)
            // Tags the view with the URL it should show now. showFile and the listeners compare
            // against this tag, so a recycled view bound to a newer URL ignores late results.
            relationShipItem.setTag(R.id.common_id_tag0, item)
            // The cache file is named after the md5. A null or blank md5 uses a name derived from
            // the URL instead, and the cache check below is then skipped.
            val fileKey = if (md5.isNullOrBlank()) EncryptUtils.encryptMD5ToString(item) else md5
            // Files go to cacheDir/room/<key>, so two slots with the same md5 share one file.
            val localFileName = "${BaseApplication.appContext.cacheDir.absolutePath}${File.separator}room${File.separator}${fileKey}"
            val localFile = File(localFileName)
            // A cached file is used only if its md5 matches the expected one. On a mismatch it is
            // deleted and downloaded again below.
            if (localFile.exists() && !md5.isNullOrBlank()) {
                val fileMD5ToString = FileUtils.getFileMD5ToString(localFile)
                if (md5.equals(fileMD5ToString, true)) {
                    Logger.info(
                        "TalkRelationShipAdapter",
                        "load local file:${localFile.absolutePath}, md5:${fileMD5ToString}, expect md5:${md5}"
                    )
                    showFile(relationShipItem, item, localFile)
                    return
                } else {
                    localFile.delete()
                    Logger.info("TalkRelationShipAdapter","local file md5 not match, delete it, md5:${fileMD5ToString}, expect md5:${md5}")
                }
            }
            if (isDownloading) {
                Logger.info("TalkRelationShipAdapter","load cache file")
                // 下载中不开始下载
                // 添加listener，如果正在下载，等下载完成后加载
                if (fileDownloadListeners.containsKey(item)) {
                    fileDownloadListeners[item]
                        ?.add(RelationLoadListener(relationShipItem, item))
                } else {
                    fileDownloadListeners.putIfAbsent(
                        item,
                        mutableListOf(RelationDownloadListener(relationShipItem, item))
                    )
                }
            } else {
                Logger.info("TalkRelationShipAdapter","start download")
                // 开始下载
                downloadManager.url(item)
                    .setUserAgent("-")
                    .setTargetPath(localFileName)
                    .quickProgress()
                    .setEnableIndicator(false)
                    .setTargetCompareMd5(md5)
                    .enqueue(object : FileDownloadCallback {
                        override fun onResult(
                            throwable: Throwable?,
                            path: Uri?,
                            url: String?,
                            extra: Extra?
                        ): Boolean {
                            LogUtil.e("TalkRelationShipAdapter onResult:$throwable")
                            // Waiters are removed and run only on success, each with the same
                            // downloaded file.
                            if (throwable == null) {
                                showFile(relationShipItem, item, UriUtils.uri2File(path))
                                val waitList = fileDownloadListeners.remove(item)
                                waitList?.forEach {
                                    it.invoke(UriUtils.uri2File(path))
                                }
                            }
                            throwable?.printStackTrace()
                            return true
                        }

                        override fun onStart(
                            url: String?,
                            userAgent: String?,
                            contentDisposition: String?,
                            mimetype: String?,
                            contentLength: Long,
                            extra: Extra?
                        ) {
                        }
                    })
            }
        }

        /**
         * Plays the file only if the view's tag still equals this URL, so a view rebound to
         * another relation keeps its newer animation.
         */
        private fun showFile(
            view: AnimView,
            relationIcon: String,
            localFile: File
        ) {
            LogUtil.e("TalkRelationShipAdapter show file:${localFile.absolutePath}")
            val tag = view.getTag(R.id.common_id_tag0)
            if (tag != relationIcon) {
                return
            }
            view.startPlay(localFile)
        }

        inner class RelationLoadListener(
            val relationShipItem: AnimView,
            val relationIcon: String
        ) :
            (File) -> Unit {
            override fun invoke(file: File) {
                // Runs showFile when a queued download finishes, if this view still shows the URL
                // it was queued for.
                if (relationShipItem.getTag(R.id.common_id_tag0) == relationIcon) {
                    showFile(relationShipItem, relationIcon, file)
                }
            }
        }

        inner class RelationDownloadListener(
            val relationShipItem: AnimView,
            val relationIcon: String
        ) :
            (File) -> Unit {
            override fun invoke(file: File) {
                // Does the same tag check as RelationLoadListener; it is the type used for the
                // first waiter on a URL.
                if (relationShipItem.getTag(R.id.common_id_tag0) as String? == relationIcon) {
                    showFile(relationShipItem, relationIcon, file)
                }
            }

        }
    }

    /**
     * The fragment passed to attach implements this to show a user's profile card.
     */
    interface OnSeatOptApi {
        fun showUserProfileCard(userId: String, name: String, callback: () -> Unit)
    }

    /**
     * Shows seat 0 as empty: it clears the header, shows index 0 and the unmuted state, removes
     * the bound info, hides the tag and hides the party value.
     */
    private fun emptyZeroSeat() {
        binding.ownerAvatarPanel.setEmptyHeader()
        binding.ownerAvatarPanel.setIndex(0)
        binding.ownerAvatarPanel.setMuteStatus(0)
        binding.ownerAvatarPanel.setBindInfo(false)
        binding.ownerAvatarPanel.seatTag.hideGone()
        binding.ownerAvatarPanel.setPartyValueVisible(false)
    }

    private fun findSeatLocationByUserId(userId: String): IntArray? {
        // 0麦位
        if (zeroSeat.getUserId() == userId) {
            return null
        }

        if (list[1].getUserId() == userId || list[5].getUserId() == userId) {
            return null
        }
        val itemView = adapter.getMap()[userId] ?: return null
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        return location
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun switchLayoutMode(mode: SeatLayoutMode) {
        // Without a ConstraintLayout root nothing changes, although seatLayoutMode already holds
        // the new mode.
        val rootConstraint = (binding.root as? ConstraintLayout) ?: return
        val recyclerView = binding.recyclerView
        val relationShipLayout = binding.relationShipPanel
        val ownerPanel = binding.ownerAvatarPanel

        // 记录模式切换前 item 的屏幕位置
        val oldPositions = mutableMapOf<Int, IntArray>()
        // Locations are keyed by adapter position, so the same seat can be matched after the
        // layout manager is swapped.
        for (i in 0..<recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position >= 0) {
                val location = IntArray(2)
                child.getLocationOnScreen(location)
                oldPositions[position] = location
            }
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(rootConstraint)

        when (mode) {
            SeatLayoutMode.GRID -> {
                // 显示 CP 面板和 ownerAvatar
                relationShipLayout.show()
                ownerPanel.show()

                // 恢复宫格属性
                recyclerView.clipChildren = true
                recyclerView.clipToPadding = true

                // 恢复 ConstraintSet 约束
                constraintSet.clear(recyclerView.id)
                constraintSet.constrainWidth(recyclerView.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(recyclerView.id, ConstraintSet.WRAP_CONTENT)
                constraintSet.connect(recyclerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(recyclerView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(recyclerView.id, ConstraintSet.TOP, ownerPanel.id, ConstraintSet.BOTTOM)
                // The negative top margin pulls the grid 10 dp up over the bottom of the owner
                // panel.
                constraintSet.setMargin(recyclerView.id, ConstraintSet.TOP, -dpToPx(10f))

                constraintSet.applyTo(rootConstraint)

                // 切换 LayoutManager
                recyclerView.layoutManager = gridLayoutManager

                // ownerPanel 恢复
                ownerPanel.animate()
                    .translationY(0f)
                    .setDuration(switchAnimDuration)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }

            SeatLayoutMode.CIRCULAR -> {
                // 隐藏 CP 面板，显示 ownerAvatar
                relationShipLayout.hideGone()
                ownerPanel.show()

                // 允许越界绘制
                recyclerView.clipChildren = false
                recyclerView.clipToPadding = false
                // The root must also stop clipping, or items placed past the RecyclerView's bounds
                // by the oval layout would be cut off.
                rootConstraint.clipChildren = false
                rootConstraint.clipToPadding = false

                // RecyclerView 占满根布局
                constraintSet.clear(recyclerView.id)
                constraintSet.constrainWidth(recyclerView.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(recyclerView.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.connect(recyclerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(recyclerView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(recyclerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                constraintSet.connect(recyclerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                constraintSet.applyTo(rootConstraint)

                // The RecyclerView now fills the root, so the owner panel is brought to the front
                // to stay visible and clickable above it.
                ownerPanel.bringToFront()

                // 切换 LayoutManager
                recyclerView.layoutManager = ovalLayoutManager

                // ownerPanel 沉浸飘上去
                ownerPanel.animate()
                    .translationY(-dpToPx(ownerTranslateYDp).toFloat())
                    .setDuration(switchAnimDuration)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }

        // 等待布局完成后执行跑动画
        if (oldPositions.isEmpty()) return

        // Posted so the new locations are read after the layout triggered by the constraint and
        // layout-manager changes.
        recyclerView.post {
            for (i in 0..<recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val position = recyclerView.getChildAdapterPosition(child)
                val oldLocation = oldPositions[position] ?: continue

                val newLocation = IntArray(2)
                child.getLocationOnScreen(newLocation)

                // Each item starts offset by its old position minus its new one, then animates to
                // zero. For example, old (100, 400) and new (60, 300) start it at translation (40,
                // 100) with alpha 0.7, easing to (0, 0) and alpha 1.
                val deltaX = (oldLocation[0] - newLocation[0]).toFloat()
                val deltaY = (oldLocation[1] - newLocation[1]).toFloat()

                // 没有移动的 item 不去跑动画
                if (deltaX == 0f && deltaY == 0f) continue

                // 从旧位置跑到新位置
                child.translationX = deltaX
                child.translationY = deltaY
                child.alpha = 0.7f

                child.animate()
                    .translationX(0f)
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(switchAnimDuration)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
    }

    private fun dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    companion object {
        private const val GHOST_MIC_THRESHOLD = 6   // 幽灵麦阈值：连续检测达到此次数
        private const val CHECK_INTERVAL_MS = 1000L // 检测间隔，单位毫秒
    }

    /**
     * Used for both the owner panel's move and the item transitions.
     */
    private val switchAnimDuration = 350L
    private val ownerTranslateYDp = 12f

    /**
     * An ACTION_UP inside the overlay target's visible area fires onOverlayAreaClick and is
     * consumed, so children under that spot never get the UP and their clicks do not fire. All
     * other events are dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            val target = overlayTouchTargetProvider?.invoke()
            if (target != null && target.visibility == View.VISIBLE) {
                val rect = Rect()
                // The raw touch point is tested against the target's global visible rectangle. A
                // target with no visible area fails this check.
                if (target.getGlobalVisibleRect(rect) && rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    onOverlayAreaClick?.invoke()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun onDestroy() {
    }

}
