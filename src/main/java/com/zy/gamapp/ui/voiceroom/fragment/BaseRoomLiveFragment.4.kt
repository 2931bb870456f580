package com.zy.gamapp.ui.voiceroom.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.SeatLayoutMode
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.yalantis.ucrop.UCrop
import com.zy.gamapp.R
import com.zy.gamapp.base.ApiCallback
import com.zy.gamapp.base.ViewClickHelper
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyOverActivity
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.bean.XianShouRoundInfo
import com.zy.gamapp.utils.ImageCompressUtils
import com.zy.gamlib.base.ktx.hideGone
import com.zy.gamlib.base.ktx.telveRo_2

class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {

    companion object {
        fun getTag(): String = TAG
    }

    internal lateinit var binding: FragmentRoomTalkLiveBaseBinding
    internal lateinit var voiceRoomManager: VoiceRoomManager
    internal var partyId = 0L
    internal var anchorUserId = 0L
    internal var roomId: String = ""
    internal lateinit var partyAvatar: String
    internal lateinit var partyTitle: String
    internal var partyTip: String? = null
    private var isAnchor = false
    private lateinit var voiceBean: VoiceRoomInfo
    private var needExit = false
    private val handler: Handler = Handler(Looper.getMainLooper())
    internal var isLike = false
    private var currentPartyPlayType: Int = 0
    private var currentXianShouRoundInfo: XianShouRoundInfo? = null

    /**
     * 开播信息
     */
    private fun bindingPartyInfo(it: VoiceRoomInfo) {
        // Anyone on seat zero counts as host, not only the anchor. Hosts always see the
        // announcement entry, with the edit icon when there is no tip yet, so they can add one.
        // Other users only see it when a tip exists.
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

        // For a non-host with a tip, the announcement is hidden again one second later, but only
        // when needExit is set. The handler runs on the main looper, so the view is touched on the
        // UI thread.
        if (!isHost && partyTip.isNullOrEmpty().not()) {
            if (needExit) {
                handler.postDelayed({
                    binding.announcementInfo.visibility = View.GONE
                }, 1000L)
            }
        }

        // voiceBean is lateinit and first set here, so buildMythicalRoomUiState throws if it runs
        // before this method has bound room info once.
        voiceBean = it
        currentPartyPlayType = it.partyPlayType
        currentXianShouRoundInfo = it.xianShouRoundInfo
        isLike = it.isLike
        binding.roomOwnerName.text = partyTitle
        bindRoomOwnerId(it)
        telveRo_2.o0oN0o0on(this).load(it.partyBg)
            .placeholder(R.mipmap.zentetec_view_bg_talk_live_room).error(R.mipmap.zentetec_view_bg_talk_live_room).into(binding.ivPartyBg)
        noo0nn.NnnNN0_2.NnNonN00(binding.roomOwnerAvatar).load(partyAvatar).placeholder(R.drawable.zentetec_default_head)
            .error(R.drawable.zentetec_default_head).into(binding.roomOwnerAvatar)
        // This hides the follow button once the owner is followed. The owner branch below forces
        // it visible again as the manage button.
        binding.likeBtn.visibility = if (it.isLike) View.GONE else View.VISIBLE
        binding.familyInfo.visibility = if (it.familyName.isNullOrBlank()) View.GONE else View.VISIBLE

        ViewClickHelper.setClick(binding.roomOwnerAvatar) { _ -> getUserCardData(it.partyOwner.toString(), "") }

        initAfterEnterRoom(it.partyOwner.toString() == UserInfo.getInstance().userId)

        // Ownership is decided by comparing partyOwner as a string with the logged-in user id. The
        // same button then means manage for the owner and follow for everyone else.
        if (it.partyOwner.toString() == UserInfo.getInstance().userId) {
            binding.likeBtn.text = "管理"
            ViewClickHelper.setClick(binding.likeBtn) {
                showRoomInfoDialog()
            }
            binding.likeBtn.visibility = View.VISIBLE
        } else {
            binding.likeBtn.text = "关注"
            ViewClickHelper.setClick(binding.likeBtn) { _ ->
                getViewModel().likeOwner(it.partyOwner, it.id, 1, object : ApiCallback<Boolean>(this) {
                    override fun onSuccessful(response: GamResponse<Boolean>) {
                        // A result code of 0 means success. Any other code shows the server
                        // message, or a fixed fallback when that message is null.
                        if (response.resultCode == 0) {
                            ToastUtils.showShort("关注成功")
                            (requireActivity() as? BasePartyRoomActivity<*>)?.refreshToggleList()
                        } else ToastUtils.showShort(response.resultInfo ?: "关注失败")
                    }
                })
            }
        }

        // 家族信息
        if (!it.familyName.isNullOrBlank()) {
            binding.familyInfo.text = "家族：${it.familyName}"
            ViewClickHelper.setClick(binding.familyInfo) { _ ->
                FamilyInfoActivity.start(requireContext(), it.familyId, it.familyName, it.partyOwner.toString())
            }
        }
        ViewClickHelper.setClick(binding.btnMsg) {
            openMessageDialog()
            binding.tvUnread.hideGone()
        }
        // This runs last so it sees the play type and round info stored above.
        applyXianShouRoundInfo(currentXianShouRoundInfo, currentPartyPlayType)
    }

    private fun buildMythicalRoomUiState(): MythicalRoomDelegate.RoomUiState {
        return MythicalRoomDelegate.RoomUiState(
            voiceBean,
            currentPartyPlayType,
            currentXianShouRoundInfo,
            1
        )
    }

    private fun onSeatLayoutLongClick(it: BaseRoomLiveFragment, v: View): Boolean {
        // A long press toggles between circular and grid seat layouts. Returning true consumes the
        // event, so no click fires after it.
        if (it.binding.talkChatSeatPanel.seatLayoutMode == SeatLayoutMode.CIRCULAR) {
            it.switchToGridLayoutRoom()
        } else {
            it.switchToCircleLayoutRoom()
        }
        return true
    }

    private fun onRoomEngineLongClick(it: BaseRoomLiveFragment, v: View): Boolean {
        if (it.getViewModel().isBusy) {
            ToastUtils.showShort("即构room engine")
        } else {
            ToastUtils.showShort("腾讯room engine")
        }
        return true
    }

    // 裁剪完成后压缩图片并上传
    private fun onCropResult(it: BaseRoomLiveFragment, result: ActivityResult) {
        // A cancelled crop, or one with no result intent, uploads nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val output: Uri? = UCrop.getOutput(data)
                it.toCos(ImageCompressUtils.compress(it.requireContext(), UriUtils.uri2File(output)))
            }
        }
    }

    private fun destryRoomManager() {
        // The room is exited before the manager is destroyed.
        voiceRoomManager.voiceRoom.exitRoom(null)
        voiceRoomManager.destroy()
    }

    private fun endPartyAction() {
        val viewModel = getViewModel()
        viewModel.endParty(partyId, voiceRoomManager.roomState.roomId, anchorUserId.toString(),
            object : ApiCallback<VoiceRoomInfo>(this) {
                override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                    if (response.resultCode == 0) {
                        response.data?.also {
                            // This copies this screen's anchor flag into the result shown by the
                            // over screen.
                            it.isAnchor = isAnchor
                            VoicePartyOverActivity.start(requireContext(), it)
                        }
                        Logger.info(Companion.getTag(), "end party")
                        // The activity finishes on success even when data is null. hideLoading
                        // runs on both success and failure.
                        requireActivity().finish()
                        C2CChatManagerKit.getInstance().setSelfPartyStatus(true,"关闭语音房2")
                    } else ToastUtil.toastShortMessage(response.resultInfo)
                    hideLoading()
                }
            })
    }

    internal fun endParty() {
        showLoading()
        if (DoubleClickUtils.isFastDoubleClick()) return
        // Non-anchors just leave; the party keeps running.
        if (!isAnchor) {
            requireActivity().finish()
            C2CChatManagerKit.getInstance().setSelfPartyStatus(true,"关闭语音房1")
            return
        }
        // An anchor on seat zero ends the party. If seat zero is held by someone else, the anchor
        // only leaves. In every other case the party ends.
        if (voiceRoomManager.seatManager.isOnZeroSeat) {
            endPartyAction()
        } else if (voiceRoomManager.seatManager.isOnZeroSeatOccupied) {
            requireActivity().finish()
            C2CChatManagerKit.getInstance().setSelfPartyStatus(true,"关闭语音房1")

        } else {
            endPartyAction()
        }
    }


    internal fun doInviteUserTakeSeatByAdmin(userId: String) {
        val seatRequestDelegate = getSeatRequestDelegate()
        val seat = binding.talkChatSeatPanel.findEmptySeat()
        // Only whether a free seat exists is passed on, not which seat.
        seatRequestDelegate.agreeRequest(userId, seat != null)
    }

}
