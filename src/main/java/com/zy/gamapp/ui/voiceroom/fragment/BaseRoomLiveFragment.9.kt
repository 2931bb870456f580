package com.zy.gamapp.ui.voiceroom.fragment

import android.graphics.Color
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zy.gamapp.R
import com.zy.gamapp.base.setOnClickAction
import com.zy.gamapp.base.visible
import com.zy.gamapp.databinding.LayoutNotifyOpenBinding
import com.zy.gamapp.dialogs.BaseSortDialog
import com.zy.gamapp.family.Router
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.ui.voiceroom.bean.RewardPopupPayload
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.dialog.RewardPopupDialog
import com.zy.gamapp.ui.voiceroom.mythical.MythicalRankTab
import com.zy.gamlib.base.ktx.hideGone
import me.jessyan.autosize.utils.AutoSizeUtils
import dialog.LoadingDialog

/**
 * 语音聊天室UI展示
 */
class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {
    private var loading: LoadingDialog? = null
    internal var isLike: Boolean = false
    companion object {
        val TAG: String = BaseRoomLiveFragment::class.java.simpleName

    }

    internal var anchorUserId: Long = 0L
    internal lateinit var binding: FragmentRoomTalkLiveBaseBinding
    internal var from: Int = 0
    private var isShowFloat: Boolean = false
    internal var partyId: Long = 0L
    internal var partyTip: String? = null
    private var startWatchTime: Long = 0L
    private lateinit var voiceBean: VoiceRoomInfo
    internal lateinit var voiceRoomManager: VoiceRoomManager
    internal var partyAvatar: String = ""
    internal var partyTitle: String = ""
    internal var roomId: String = ""

    private var isAnchor: Boolean = false
    private var currentPartyPlayType: Int = 0
    internal var partyVisible: Int = 1

    private var baseSortDialog: BaseSortDialog? = null
    private var layoutNotifyOpenBinding: LayoutNotifyOpenBinding? = null
    private fun setUpNotifyLayout() {
        // The banner is only handled while notifications are disabled. When they are enabled, this
        // method changes nothing.
        if (!NotificationUtils.areNotificationsEnabled()) {
            // The stored value is when the banner was last dismissed. The default 0 means it was
            // never dismissed, so it is not treated as today.
            val lastClose = SPUtils.getInstance().getLong("sp_close_notify_time1", 0)
            // If the banner was dismissed earlier today, it stays hidden until the next calendar
            // day.
            if (TimeUtils.isToday(lastClose)) {
                layoutNotifyOpenBinding?.root?.hideGone()
                return
            }
            // The banner is inflated and attached to the container only once. Later calls reuse it
            // and do not stack copies.
            if (layoutNotifyOpenBinding == null) {
                layoutNotifyOpenBinding =
                    LayoutNotifyOpenBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        binding.notifyOpenContainer,
                        true
                    )
                layoutNotifyOpenBinding!!.openBtn.setOnClickAction {
                    PermissionUtils.launchAppDetailsSettings()
                }
                layoutNotifyOpenBinding!!.closeBtn.setOnClickAction {
                    // Stores the current time so the check above keeps the banner hidden for the
                    // rest of today.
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

    private fun showGiftPanelDialog(data: GiftListBean, isPackPanel: Boolean, default: Int = 0) {
        // Passes empty strings for the two extra arguments and forwards the default tab index
        // unchanged.
        showGiftPanelDialog(data, isPackPanel, "", "", default)
    }

    internal fun showEnableMythicalRoomDialog() {
        getMythicalRoomDelegate().confirmOpenMythicalRoom(
            currentPartyPlayType == 1,
            MythicalRoomDelegate.ConfirmOpenCallback { confirmed ->
                if (!confirmed) return@ConfirmOpenCallback
                // Flips the rule only after the user confirms. A play type of 1 becomes 0, and any
                // other type becomes 1.
                voiceRoomManager.setRule(if (currentPartyPlayType == 1) 0 else 1)
            }
        )
    }

    private fun showExitMenuDialog() {
        // While a menu is showing, a second one is not stacked on top. Otherwise a fresh dialog is
        // built each time.
        if (baseSortDialog?.isShow == true) return
        baseSortDialog = BaseSortDialog(requireContext())
        baseSortDialog?.setBackgroundRes(R.mipmap.zentetec_ic_sort_bg_0)
        baseSortDialog?.setItemTextColor(Color.WHITE)
        baseSortDialog?.run {
            // The items are added in the order end, minimize, share. The click handler matches
            // these exact label strings.
            addItem("结束派对", R.mipmap.zentetec_ic_party_eixt_menu1, false)?.apply {
                addItem("最小化", R.mipmap.zentetec_ic_party_eixt_menu2, false)?.apply {
                    addItem("分享派对", R.mipmap.zentetec_ic_party_eixt_menu3, false)
                }
            }
        }
        baseSortDialog?.setOnItemClickListener { _, title ->
            when (title) {
                "最小化" -> {
                    // finish() does not destroy the activity at once, so showFloatWindow can still
                    // read this fragment's room fields.
                    requireActivity().finish()
                    showFloatWindow()
                }

                "结束派对" -> {
                    endParty()
                }

                "分享派对" -> {
                    viewModel.shareParty(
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
        isShowFloat = true
        // voiceBean may not be loaded yet. In that case the float window gets a null channel
        // instead of throwing.
        roomLayoutDelegate.showFloatWindow(
            roomId,
            partyId,
            partyTitle,
            partyAvatar,
            anchorUserId,
            startWatchTime,
            if (::voiceBean.isInitialized) voiceBean.partyChannel else null
        )
    }


    private fun showLoading(vararg tips: String) {
        // Dismisses any previous loading dialog so only one is held at a time.
        hideLoading()

        loading = LoadingDialog(requireActivity())
        // A message is set only when exactly one tip is given. With zero or several tips, the
        // dialog's own default text is kept.
        if (tips.size == 1) {
            loading?.setMessage(tips[0])
        }
        loading?.showDialog()
    }

    private fun showMoreDialog() {
        // voiceBean must already be initialized here. Seat operations are allowed only when the
        // play type is not 1 and the user is the owner or the host on seat zero.
        getMythicalRoomDelegate().showMoreMenu(
            frontCoverUrl = voiceBean.dressUpUrl,
            manager = voiceRoomManager,
            canOperateSeat = currentPartyPlayType != 1 &&
                (voiceRoomManager.roomManager.isOwner() ||
                    voiceRoomManager.roomManager.isHostOnZeroSeat()),
            callback = object : MythicalRoomDelegate.MoreDialogCallback {
                override fun onUserClick(seat: TalkChatSeatBean) {
                    getUserCardData(seat.microUserId, seat.microNickname)
                }
            }
        )
    }

    private fun showMythicalRankDialog(tab: MythicalRankTab) {
        getMythicalRoomDelegate().showRankDialog(partyId, roomId, tab)
    }

    private fun showMythicalRecordDialog() {
        getMythicalRoomDelegate().showRecordDialog(partyId, roomId)
    }

    private fun showOnlineList() {
        getRoomPopupDelegate().showPartyOnlineDialog(
            voiceRoomManager,
            roomId,
            partyId
        ) { audienceInfo ->
            getUserCardData(audienceInfo.userId.toString(), audienceInfo.nickName)
        }
    }

    private fun showRecentPartyRoomDialog() {
        // The room owner cannot swipe to another room from this list.
        getRoomPopupDelegate().showRecentPartyDialog(
            isLike = isLike,
            canSwipeToOther = !voiceRoomManager.roomManager.isOwner(),
            minimizedCallback = {
                requireActivity().finish()
                showFloatWindow()
            },
            recentPartyRoomCallback = object : RoomPopupDelegate.RecentPartyRoomCallback {
                override fun onClick(recentPartyInfo: RecentPartyInfo) {
                    showLoading()
                    viewModel.queryEnterPartyInfo(
                        roomId = recentPartyInfo.partyRoomNo,
                        partyId = "",
                        from = 0,
                        showError = true
                    )
                }
            },
            likeChangeCallback = { isLike ->
                this.isLike = isLike
                updateHostManageButton()
            },
            swipeChangedCallback = { partyRoomNo, needResetRoom, partyChannel ->
                if (roomId != partyRoomNo && !needResetRoom) {
                    // Navigates only when the chosen room differs from the current one and no
                    // reset is requested.
                    Router.routerToFragmentLiveRoomInternal(partyRoomNo, needResetRoom, partyChannel, 0, "")
                }
            }
        )
    }

    private fun showRewardPopup(payload: RewardPopupPayload) {
        // If the fragment is no longer attached to an activity, no popup is shown.
        val ctx = activity ?: return
        XPopup.Builder(ctx)
            .isDestroyOnDismiss(true)
            .asCustom(RewardPopupDialog(ctx).setPayload(payload).also { popup ->
                popup.setOnHatchClick { openMythicalHallPage() }
            })
            .show()
    }

    /**
     * 显示房间信息弹窗
     */
    private fun showRoomInfoDialog(isOwner: Boolean) {
        // voiceBean must already be initialized here. A party number that is not numeric is sent
        // as 0. partyVisible changes only when the server update reports success.
        getRoomPopupDelegate().showRoomInfoDialog(
            state = RoomPopupDelegate.RoomInfoDialogState(
                partyVisible = partyVisible,
                partyTitle = partyTitle,
                partyAvatar = partyAvatar,
                partyTip = partyTip,
                isAnchor = isAnchor,
                partySpecialNo = voiceBean.partyNo.toLongOrNull() ?: 0L,
                roomId = roomId
            ),
            isFollowCallback = RoomPopupDelegate.IsFollowCallback { isLike },
            followOptCallback = RoomPopupDelegate.FollowOptCallback { },
            profileClickListener = RoomPopupDelegate.ProfileClickListener { },
            onPartyVisibleChange = { visible ->
                viewModel.updatePartyVisible(
                    partyId,
                    visible,
                    RoomPopupDelegate.PartyVisibleCallback { newVisible, success ->
                        if (success) partyVisible = newVisible
                    }
                )
            },
            onPartyTitleChange = { title ->
                binding.roomOwnerName.text = title
                partyTitle = title
            },
            onPartyTipChange = { tip ->
                partyTip = tip
                getRoomPopupDelegate().updateAnnouncementContent(partyTitle)
            },
            canEditParty = isOwner
        )
    }


}
