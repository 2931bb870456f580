package com.zy.gamapp.ui.voiceroom.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.state.RoomState
import com.zentetec.trtc.talk.room.state.SeatState
import com.zentetec.trtc.talk.room.state.UserState
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.bean.XianShouRoundInfo

// This file holds part 3 of 12 of BaseRoomLiveFragment. It covers registering the room's
// live-data observers, the barrage @ mention, the fancy room-owner number display, and
// applying round info.
// Members used here but declared in other parts:
//   private fun buildMythicalRoomUiState(): MythicalRoomDelegate.RoomUiState
//   private fun fillDefault(it: OnlineUsersMeta): ArrayList<OnlineUser>
//   private fun handleDataStream(s: String)
//   private fun onSeatListChanged(fragment: BaseRoomLiveFragment, list: List<*>)
//   private fun onPartyValueMetaChanged(fragment: BaseRoomLiveFragment, meta: PartyValueMeta)
//   private fun onCoverUrlChanged(s: String)
//   private fun onRoomNameChanged(s: String)
//   private val microPhoneChange: Observer<Boolean>
//   private val microPhoneUserList: Observer<Pair<String, Boolean>>
//   private val mythicalRoomDelegate: MythicalRoomDelegate
class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {

    protected lateinit var binding: FragmentRoomTalkLiveBaseBinding
    protected lateinit var voiceRoomManager: VoiceRoomManager
    protected var roomId: String

    // 当前党派玩法类型，控制"关闭小怪兽"按钮显隐
    private var currentPartyPlayType: Int = 0



    private var tuiBarrageSendView: TUIBarrageSendView? = null

    private var tuiBarrageButton: TUIBarrageButton? = null

    private val onLineMembersAdapter: OnLineMemberAdapter

    // 房主展示号：优先靓号，其次 partyNo，否则 partyOwner
    private var roomOwnerDisplayId: String


    // 当前轮信息
    private var currentXianShouRoundInfo: XianShouRoundInfo? = null


    private val mBackgroundURLObserver: Observer<String>
    private val mLiveStateObserver: Observer<RoomState.LiveStatus>

    private val mEnterUserObserver: Observer<UserState.UserInfo>

    private val mSeatInvitationObserver: Observer<SeatState.SeatInvitation>
    private val mLinkStateObserver: Observer<SeatState.LinkStatus>

    /**
     * Bound to viewLifecycleOwner, so observers detach when the view is destroyed. binding and
     * voiceRoomManager must already be initialized.
     */
    private fun addObserver() {
        voiceRoomManager.roomState.backgroundURL.observe(viewLifecycleOwner, mBackgroundURLObserver)
        voiceRoomManager.roomState.liveStatus.observe(viewLifecycleOwner, mLiveStateObserver)
        voiceRoomManager.userState.enterUserInfo.observe(viewLifecycleOwner, mEnterUserObserver)
        voiceRoomManager.seatState.receivedSeatInvitation.observe(viewLifecycleOwner, mSeatInvitationObserver)
        voiceRoomManager.seatState.linkStatus.observe(viewLifecycleOwner, mLinkStateObserver)
        voiceRoomManager.mediaState.isMicrophoneAudio.observe(viewLifecycleOwner, microPhoneChange)
        voiceRoomManager.mediaState.micLiveData.observe(viewLifecycleOwner, microPhoneUserList)
        voiceRoomManager.seatState.seatList.observe(viewLifecycleOwner) { list -> onSeatListChanged(this, list) }
        voiceRoomManager.roomState.partyValueMeta.observe(viewLifecycleOwner) { meta -> onPartyValueMetaChanged(this, meta) }
        voiceRoomManager.roomState.onLineUsersMeta.observe(viewLifecycleOwner) { meta ->
            binding.onLinePanel.visibility = View.VISIBLE
            // The panel is shown even on null meta, but the count and list keep their previous
            // values.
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
                handleDataStream(data)
            }
        }
        voiceRoomManager.roomState.roomManagerMeta.observe(viewLifecycleOwner) {
            // The close-monster button is only re-evaluated when the play type is 1. Under other
            // play types a change in manager meta leaves its visibility as it was.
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
        // Both views may be null. The click still runs without a send view, but then no mention is
        // inserted.
        tuiBarrageSendView?.aiteTa(userId, userName)
        tuiBarrageButton?.click()
    }

    private fun applyXianShouRoundInfo(
        info: XianShouRoundInfo?,
        playType: Int = currentPartyPlayType
    ) {
        // Omitting playType keeps the current play type. A null info keeps the previous round
        // rather than clearing it, yet the UI state is still rebuilt and reapplied.
        currentPartyPlayType = playType
        if (info != null) currentXianShouRoundInfo = info
        mythicalRoomDelegate.applyUiState(buildMythicalRoomUiState())
    }


    /**
     * Priority is niceNo, then partyNo, then partyOwner. With no niceNo and partyNo "8888", the
     * label reads "ID:8888".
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
     * This reads roomOwnerDisplayId, so assign it before calling. Fancy mode hides the plain ID,
     * and plain mode clears the fancy text so stale digits never linger.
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

    companion object {
        private val TAG: String = BaseRoomLiveFragment::class.java.simpleName
    }
}
