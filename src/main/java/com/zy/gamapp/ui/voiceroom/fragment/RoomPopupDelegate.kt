/*
 * Opens and tracks the voice room's popups, dialogs and bottom sheets, getting the fragment
 * manager, context and activity from the providers at each call instead of holding them. The
 * recent-party, room-info, announcement, input and chat windows are kept in fields. Later calls
 * use these fields to skip a second show, push a new cover, type or bulletin into the open window,
 * report whether it is visible, and close all of them in dismissAll. The room-manager and
 * online-list sheets go through the child fragment manager and are not kept. Each show method
 * turns the window's listener or callback into the plain lambdas the caller passes.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.simple.SimpleChatBottomSheetFragment
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zy.gamapp.R
import com.zy.gamapp.dialogs.InputDialog
import com.zy.gamapp.ui.voiceroom.bean.AudienceInfo
import com.zy.gamapp.ui.voiceroom.dialog.AnnouncementBubbleAttachPopup
import com.zy.gamapp.ui.voiceroom.dialog.RecentVoicePartyDialog
import com.zy.gamapp.ui.voiceroom.dialog.VoicePartyInfoDialog

import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 房间内各类 XPopup / Dialog / BottomSheet 的封装。
 */
class RoomPopupDelegate(
    private val childFragmentManagerProvider: () -> FragmentManager,
    private val contextProvider: () -> Context,
    private val activityProvider: () -> AppCompatActivity
) {

    /**
     * Each field holds the last instance created for its window. Fields are cleared only by
     * dismissAll, or for chatFragment by its dismiss listener, so they may still point at a window
     * that has closed.
     */
    private var recentPartyDialog: RecentVoicePartyDialog? = null
    private var roomInfoDialog: VoicePartyInfoDialog? = null
    private var announcementPopup: AnnouncementBubbleAttachPopup? = null
    private var inputDialog: InputDialog? = null
    private var chatFragment: SimpleChatBottomSheetFragment? = null

    fun showRecentPartyDialog(
        isLike: Boolean,
        isFollow: Boolean,
        onMinimize: () -> Unit,
        onExit: () -> Unit,
        onLikeOwner: (Boolean) -> Unit,
        onSwitchRoom: (roomId: String, isFollow: Boolean, partyId: Long) -> Unit
    ) {
        // Returns while the previous drawer is still showing, so repeated taps do not stack a
        // second one; once it is closed, a new instance replaces it.
        if (recentPartyDialog?.isShow == true) return
        recentPartyDialog = RecentVoicePartyDialog(contextProvider()).apply {
            this.isLike = isLike
            this.isShowFollow = isFollow
            setListener(object : RecentVoicePartyDialog.Listener {
                override fun onExit() = onExit.invoke()
                override fun onEnterRoom(roomId: String, isOwner: Boolean, partyId: Long) =
                    onSwitchRoom.invoke(roomId, isOwner, partyId)
                override fun onMinimize() = onMinimize.invoke()
                // A follow change in the dialog is reported through onLikeOwner with the new
                // state.
                override fun onFollowChanged(isFollow: Boolean) = onLikeOwner.invoke(isFollow)
            })
        }
        // Uses a fresh context from the provider and plays the TranslateAlphaFromRight animation.
        XPopup.Builder(contextProvider())
            .navigationBarColor(-16777216)
            .popupAnimation(PopupAnimation.TranslateAlphaFromRight)
            .asCustom(recentPartyDialog)
            .show()
    }

    /** 房间信息弹窗的参数 */
    data class RoomInfoDialogState(
        val partyVisible: Int,
        val partyTitle: String,
        val partyAvatar: String,
        val partyTip: String?,
        val isAnchor: Boolean,
        val partyNo: Long = 0,
        val roomId: String = ""
    )

    /**
     * onShowHostAuthorizationDialog defaults to a no-op, and isGameRoom defaults to false, so
     * callers without host editing can leave both out.
     */
    fun showRoomInfoDialog(
        state: RoomInfoDialogState,
        onShowRoomManagerDialog: () -> Unit,
        onShowHostAuthorizationDialog: () -> Unit = {},
        onSelectPhoto: () -> Unit,
        onUpdateRoomType: (Int) -> Unit,
        onUpdateRoomName: (String) -> Unit,
        onUpdateBulletin: (String) -> Unit,
        isGameRoom: Boolean = false
    ) {
        // Same guard as the recent-party drawer: a second call while the dialog is visible does
        // nothing.
        if (roomInfoDialog?.isShow == true) return
        roomInfoDialog = VoicePartyInfoDialog(contextProvider()).apply {
            type = state.partyVisible
            roomName = state.partyTitle
            coverUrl = state.partyAvatar
            bulletin = state.partyTip
            isInRoom = true
            hideHostAuthorization = isGameRoom
            // The anchor id comes from the UserInfo singleton's current userId, not from state.
            anchorUserId = UserInfo.getInstance().userId
            partyNo = state.partyNo
            roomId = state.roomId
            setCallback(object : VoicePartyInfoDialog.EditCallback {
                override fun onCoverEdit() = onSelectPhoto()
                override fun onHostEdit() = onShowHostAuthorizationDialog()
                override fun onRoomNameSaved(name: String) = onUpdateRoomName(name)
                override fun onManagerEdit() = onShowRoomManagerDialog()
                override fun onBulletinSaved(bulletin: String) = onUpdateBulletin(bulletin)
                override fun onTypeChanged(type: Int) = onUpdateRoomType(type)
            })
        }
        // Shown with dragging turned off.
        XPopup.Builder(contextProvider())
            .navigationBarColor(-16777216)
            .enableDrag(false)
            .asCustom(roomInfoDialog)
            .show()
    }

    /**
     * Builds a new fragment on every call under the tag "LiveRoomManager". There is no showing
     * check here, unlike the XPopup dialogs.
     */
    fun showRoomManager(voiceRoomManager: VoiceRoomManager) {
        RoomManagerBottomSheetFragment().apply {
            setVoiceRoomManager(voiceRoomManager)
            show(childFragmentManagerProvider(), "LiveRoomManager")
        }
    }

    fun showAnnouncementBubble(bulletin: String?, anchorView: TextView) {
        // A null or empty bulletin shows nothing and leaves any earlier announcementPopup in
        // place.
        if (bulletin.isNullOrEmpty()) return
        val popup = AnnouncementBubbleAttachPopup(activityProvider()).apply {
            content = bulletin
        }
        // Stored before show so that updateAnnouncementContent and isAnnouncementPopupShowing act
        // on this newest popup.
        announcementPopup = popup
        XPopup.Builder(activityProvider())
            .isDestroyOnDismiss(true)
            .atView(anchorView)
            .autoOpenSoftInput(false)
            .NNnoN0N(false)
            .NNN0N0(true)
            .n0nonnno0(true)
            .nononNNN(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeDismiss(popupView: BasePopupView?) {
                    super.beforeDismiss(popupView)
                    // On dismissal, sets the anchor's start drawable back to the announcement
                    // icon, with the other three sides set to 0.
                    anchorView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.zentetec_view_icon_announcement, 0, 0, 0
                    )
                }
            })
            .asCustom(announcementPopup)
            .show()
    }

    /**
     * Every call replaces the field with a new fragment. The dismiss listener sets it back to
     * null, so isMessageDialogShowing then returns false.
     */
    fun openMessageDialog() {
        chatFragment = SimpleChatBottomSheetFragment.newInstance(activityProvider()).apply {
            show()
            setDismissListener { chatFragment = null }
        }
    }

    fun dismissAll() {
        recentPartyDialog?.dismiss()
        recentPartyDialog = null
        roomInfoDialog?.dismiss()
        roomInfoDialog = null
        announcementPopup?.dismiss()
        announcementPopup = null
        inputDialog?.dismiss()
        inputDialog = null
        // dismissAllowingStateLoss lets this run even after the host's state has been saved, where
        // a plain dismiss could throw.
        chatFragment?.dismissAllowingStateLoss()
        chatFragment = null
    }

    fun showRoomAnnouncementInput(currentBulletin: String?, onSubmit: (String) -> Unit) {
        // Checks isShowing, the Dialog flag, where the XPopup windows above use isShow.
        if (inputDialog?.isShowing == true) return
        inputDialog = InputDialog(contextProvider()).apply {
            // Input is capped at 100 characters and starts with the current bulletin; confirmed
            // text goes to onSubmit as it is.
            setMaxLength(100)
            setTitleText("房间公告")
            setHint("输入您的房间公告")
            setMultiLine(true)
            setContent(currentBulletin)
            setOnConfirmListener { text -> onSubmit(text) }
            show()
        }
    }

    /**
     * Returns false if the fragment or its dialog is null, and true only while that dialog is
     * showing.
     */
    fun isMessageDialogShowing(): Boolean = chatFragment?.dialog?.isShowing == true

    fun isAnnouncementPopupShowing(): Boolean = announcementPopup?.isShow == true

    /**
     * Does nothing if the room-info dialog was never opened or dismissAll has run.
     */
    fun updateRoomCover(coverUrl: String) {
        roomInfoDialog?.loadCover(coverUrl)
    }

    fun updateRoomType(type: Int) {
        roomInfoDialog?.updateTypeDescription(type)
    }

    /**
     * Changes the tracked popup's content even if that popup has already been dismissed.
     */
    fun updateAnnouncementContent(bulletin: String?) {
        announcementPopup?.content = bulletin
    }

    fun showPartyOnlineDialog(
        voiceRoomManager: VoiceRoomManager,
        roomId: String,
        partyId: Long,
        onUserClick: (AudienceInfo) -> Unit
    ) {
        // A new fragment is set up with the manager, room, party and click callback before it is
        // shown.
        PartyOnlineDialogFragment().apply {
            setVoiceRoomManager(voiceRoomManager)
            setRoomId(roomId)
            setPartyId(partyId)
            setOnMemberClick(onUserClick)
        }.show(childFragmentManagerProvider())
    }
}
