package com.zy.gamapp.ui.voiceroom.fragment

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.bean.OnlineUser
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.system.AppStore
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zentetec.trtc.talk.room.ktx.setOnSingleClickListener
import com.zy.gamapp.R
import com.zy.gamapp.base.setOnClick
import com.zy.gamapp.ui.voiceroom.mythical.MythicalRankTab
import com.zy.gamlib.base.BaseApplication

// Fragment for a voice room live screen.
class BaseRoomLiveFragment : Fragment(), RoomOptApi, TalkChatSeatPanel.OnSeatOptApi {
    
    companion object {
        private val TAG = BaseRoomLiveFragment::class.java.simpleName
        fun getTag() = TAG
    }

    lateinit var binding: FragmentRoomTalkLiveBaseBinding

    lateinit var voiceRoomManager:VoiceRoomManager

    var partyTip:String? = null
    private var isAnchor:Boolean = false
    var anchorUserId: Long = 0L
    private var lastClickMicTime: Long = 0L
    lateinit var partyTitle: String
    lateinit var partyAvatar: String
    lateinit var roomId: String
    private val onLineMembersAdapter = OnLineMemberAdapter()
    private val messageUnreadWatcher = MessageUnreadWatcher()

    @SuppressLint("Range")
    private fun initView() {
        binding.talkChatSeatPanel.attach(this,voiceRoomManager)
        binding.talkPartyFunView.setBlock { onReady ->
            voiceRoomManager.userManager.getSelfInfo({ onReady() }, { _, _ -> })
        }
        binding.openMric.setOnClick {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickMicTime <= 2000L) {
                return@setOnClick
            }
            lastClickMicTime = now
            val isMicrophoneAudio = voiceRoomManager.mediaState.isMicrophoneAudio.value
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
                BaseApplication.getInstance().getChatApi().applyMicrophone(requireActivity() as AppCompatActivity,object : MicPermissionCallback(this@BaseRoomLiveFragment) {
                    override fun onPermissionGranted() {
                        voiceRoomManager.voiceRoom.openLocalMicrophone(AudioQualityEnum.DEFAULT,{
                            if (voiceRoomManager.roomManager.isOwner){
                                voiceRoomManager.voiceRoom.muteRemoteAudioStream(CommConst.getBossUserId1(),false)
                                voiceRoomManager.voiceRoom.muteRemoteAudioStream(CommConst.getBossUserId2(),false)
                            }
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
        voiceRoomManager.seatState.seatList.observe(viewLifecycleOwner) { seatInfoList ->
            onSeatListChanged(seatInfoList)
        }
        voiceRoomManager.seatState.seatMode.observe(viewLifecycleOwner) { seatMode ->
            onSeatModeChanged(seatMode)
        }
        binding.takeSeat.setOnSingleClickListener(2500) {
            seatRequestDelegate.onTakeSeatClicked()
        }

        registerBoardcast()

        binding.btnGift.setOnClick { showGiftPanelDialog(null,false) }
        binding.ivShare.setOnClick {

            LogUtils.d("showShareDialog: roomId:${roomId}, partyTitle:${partyTitle}, partyAvatar:$partyAvatar, isAnchor:$isAnchor")
            viewModel.shareParty(requireActivity(),"",partyTitle,partyAvatar,"${anchorUserId}")
        }
        binding.ivClose.setOnClick {
            requireActivity().onBackPressed()
        }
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

        binding.onLinePanel.outlineProvider = OnLinePanelOutlineProvider()
        binding.monsterView.setOnClick { showGiftPanelDialog(null,false) }
        binding.talkChatSeatPanel.overlayTouchTargetProvider = {
            if (binding.monsterContainer.visibility == View.VISIBLE) binding.monsterView else null
        }
        binding.talkChatSeatPanel.setOnOverlayAreaClick {
            showGiftPanelDialog(null, false, 2)
        }
        binding.tvCloseMonster.setOnClick { showDisableMythicalRoomDialog() }
        binding.ivMenuMore.setOnClick { showMoreDialog() }
        binding.ivMythicalRecord.setOnClick { showMythicalRecordDialog() }
        binding.ivMythicalDamageRank.setOnClick { showMythicalRankDialog(MythicalRankTab.PERSONAL_RANK) }
        binding.ivMythicalHall.setOnClick { openMythicalHallPage() }
        binding.btnXianShouStrategy.setOnClick { openMythicalStrategyPage() }
        binding.announcementInfo.setOnClick {
            val isOwner = isAnchor || voiceRoomManager.roomManager.isHostOnZeroSeat
            if (isOwner) binding.announcementInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zentetec_view_icon_announcement_edit, 0, 0, 0)
            if (isOwner && partyTip.isNullOrEmpty()) {
                showBulletinEditDialog()
            } else if (isOwner && roomPopupDelegate.shouldShowBulletin()) {
                showBulletinEditDialog()
                showBulletDialog()
            } else {
                showBulletDialog()
            }
        }

        ConversationManagerKit.getInstance().addUnreadWatcher(messageUnreadWatcher)
        // 刷新会话列表
        ConversationManagerKit.getInstance().getRoomConversationList(53) { conversationInfoList ->
            for (conversationInfo in conversationInfoList) {
                if (0<conversationInfo.unRead) binding.tvUnread.visibility = View.VISIBLE
            }
        }
    }


}
