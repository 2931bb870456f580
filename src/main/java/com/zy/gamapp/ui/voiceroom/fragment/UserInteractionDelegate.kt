/*
 * Runs the user-card flow of a voice party room. It asks the view model for a user's card data,
 * then either opens a LiveUserCardDialog popup or falls back to the seat-options callback. Menu
 * actions on the card go back to the host through callbacks wrapped in MenuClickListener. The
 * tracked card sits in liveUserCardDialog until dismissUserCard clears it. Likes go to the owner
 * endpoint with FollowCallback, or to one of two per-user endpoints chosen by type.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.dialog.SeatOptListBottomSheetFragement
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.state.UserState
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.live.dialog.LiveUserCardDialog
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.SeatUser
import org.json.JSONObject

/**
 * The context, activity and fragment manager are passed as functions and called at each use, not
 * captured once at construction.
 */
class UserInteractionDelegate(
    private val contextProvider: () -> Context,
    private val activityProvider: () -> AppCompatActivity,
    private val childFragmentManagerProvider: () -> FragmentManager
) {
    /**
     * Holds the last card built here. showUserCard checks it so a second card does not open over a
     * visible one.
     */
    private var liveUserCardDialog: LiveUserCardDialog? = null

    fun fetchAndShowUserCardData(
        lifecycleOwner: LifecycleOwner,
        viewModel: VoicePartyViewModel,
        voiceRoomManager: VoiceRoomManager,
        toUserId: String,
        targetUserName: String,
        partyId: String,
        anchorUserId: String,
        currentUserId: String,
        isFragmentActive: () -> Boolean,
        onShowSeatOpt: (String, Boolean) -> Unit,
        onAiteTaClick: (String, String) -> Unit,
        onInviteTakeSeat: (String) -> Unit,
        onGiftClick: (SeatUser, String, String) -> Unit,
        onFollowClick: (String, Int) -> Unit
    ) {
        LogUtils.e("getUserCardData: toUserId:$toUserId, targetUserName:$targetUserName, partyId:$partyId, anchorUserId:$anchorUserId")
        // The request is asynchronous, and the card is built only inside the success callback.
        viewModel.getUserCardData(lifecycleOwner, toUserId, partyId, object : ResponseCallback<BaseResponse<*>>() {
            override fun onFailure(code: Int, msg: String?) {
                // A hidden ("mysterious") user has no card; fall back to the seat options
                if (msg?.contains("神秘人") == true) {
                    onShowSeatOpt(toUserId, true)
                }
                // The toast is shown for any non-blank message. For a hidden user, the host
                // therefore gets both the seat-options callback and a toast.
                if (!msg.isNullOrBlank()) {
                    ToastUtils.showShort(msg)
                }
            }

            override fun onSuccess(response: BaseResponse<*>?) {
                // Only the success path checks whether the host fragment is still active. A late
                // response to a torn-down host then builds no dialog.
                if (!isFragmentActive()) return
                // A null response or null data shows nothing. The follow flag maps to a code: true
                // becomes 1 and false becomes 2.
                response?.data?.let { data ->
                    showUserCard(voiceRoomManager, toUserId, targetUserName, partyId, anchorUserId, data, currentUserId, onShowSeatOpt, onAiteTaClick, { isFollow -> onFollowClick(toUserId, if (isFollow) 1 else 2) }, onInviteTakeSeat, onGiftClick)
                }
            }
        })
    }

    /**
     * The owner is matched by comparing the string form of ownerId, so ownerId 1001 matches
     * targetUserId "1001". For other users, type 1 calls likeUserType18 and every other type calls
     * likeUserType19. toLong throws if targetUserId is not numeric.
     */
    fun handleLikeClick(lifecycleOwner: LifecycleOwner, viewModel: VoicePartyViewModel, targetUserId: String, ownerId: Long, liveId: Long, type: Int, onOwnerLikeSuccess: () -> Unit) {
        if (targetUserId == ownerId.toString()) {
            viewModel.likeOwner(ownerId, liveId, type, FollowCallback(lifecycleOwner, onOwnerLikeSuccess))
        } else {
            if (type == 1) {
                viewModel.likeUserType18(lifecycleOwner, targetUserId.toLong())
            } else {
                viewModel.likeUserType19(lifecycleOwner, targetUserId.toLong())
            }
        }
    }

    fun showUserCard(
        voiceRoomManager: VoiceRoomManager,
        targetUserId: String,
        nickName: String?,
        liveId: String?,
        anchorId: String,
        data: String?,
        currentUserId: String,
        onShowSeatOpt: (String, Boolean) -> Unit,
        onAiteTaClick: (String, String) -> Unit,
        onFollow: (Boolean) -> Unit,
        onInviteTakeSeat: (String) -> Unit,
        onGiftClick: (SeatUser, String, String) -> Unit
    ) {
        // JsonUtils returns the given default, null, when the key is missing or data cannot be
        // parsed. In that case the hide check is skipped.
        val liveRoomObj: JSONObject? = JsonUtils.getJSONObject(data, "liveRoom", null)
        // Users hiding themselves (other than the anchor) only get the seat options
        if (liveRoomObj != null && liveRoomObj.optBoolean("hideMyself", false) && targetUserId != anchorId) {
            onShowSeatOpt(targetUserId, true)
            return
        }
        // If the tracked card is still showing, the call does nothing. A dismissed or never-shown
        // card is replaced by a new one.
        if (liveUserCardDialog?.isShow == true) return
        liveUserCardDialog = LiveUserCardDialog(contextProvider()).apply {
            toUserId = targetUserId
            this.nickName = nickName
            this.liveId = liveId
            this.anchorId = anchorId
            this.data = data
            // If the current user is missing from userMap, canInviteToSeat keeps the dialog's own
            // default.
            val info: UserState.UserInfo? = voiceRoomManager.userState.userMap[currentUserId]
            if (info != null) {
                // Owners and managers may invite a user who is not seated yet
                canInviteToSeat = (info.role.value == RoomDefine.Role.ROOM_OWNER || info.role.value == RoomDefine.Role.MANAGER) &&
                    !voiceRoomManager.seatManager.isOnSeat(targetUserId)
            }
            // isSelf is only ever set to true here. A fresh dialog is built each time, so other
            // users get the dialog's default.
            if (UserInfo.getInstance().userId == targetUserId) {
                isSelf = true
            }
            val menu = MenuClickListener(onShowSeatOpt, targetUserId, onAiteTaClick, this@UserInteractionDelegate, onFollow, onInviteTakeSeat)
            onMenuClickListener = menu
            // The nickname and empty avatar passed here are dropped, because onInviteSeat forwards
            // only the user id.
            onInviteSeatListener = { userId -> menu.onInviteSeat(userId, nickName.orEmpty(), "") }
            // The online-list dialog, if present, is closed before the gift flow starts. The name
            // comes from showUserCard's nickName, not from the click event.
            onGiftClickListener = LiveUserCardDialog.OnGiftClickListener { avatarUrl, userId, _ ->
                (childFragmentManagerProvider().findFragmentByTag("PartyOnlineDialogFragment") as PartyOnlineDialogFragment?)?.dismiss()
                val name = nickName.orEmpty()
                onGiftClick(SeatUser(userId, name, avatarUrl, -1, true), name, avatarUrl.orEmpty())
            }
        }
        // The popup gets a black navigation bar, and dragging is disabled.
        XPopup.Builder(contextProvider()).navigationBarColor(0xFF000000.toInt()).enableDrag(false).asCustom(liveUserCardDialog).show()
    }

    /**
     * Adapts the card's menu events to host callbacks. targetUserId is fixed when the listener is
     * built, so onMoreClick and onAtClick use it in place of any user id the event carries.
     */
    class MenuClickListener(
        private val onShowSeatOpt: (String, Boolean) -> Unit,
        val targetUserId: String,
        private val onAiteTaClick: (String, String) -> Unit,
        private val delegate: UserInteractionDelegate,
        private val onFollowChanged: (Boolean) -> Unit,
        private val onInviteTakeSeat: (String) -> Unit
    ) : LiveUserCardDialog.OnMenuClickListener {
        override fun onChatClick(userId: String?, nickName: String?) {
            ChatActivity.start(delegate.contextProvider(), 1, userId, nickName)
        }

        /**
         * Every argument is ignored. The seat options are always requested with false as the
         * second value.
         */
        override fun onMoreClick(userId: String?, role: Int, isSignAnchor: Boolean, isRankLive: Boolean, isPkLive: Boolean) {
            onShowSeatOpt(targetUserId, false)
        }

        override fun onFansGroupClick(enterLiveType: Int, isAnchor: Boolean, followerNum: String?, fansName: String?) {
        }

        /**
         * Only toUserId reaches the host. The other parameters are unused.
         */
        fun onInviteSeat(toUserId: String, nickName: String, avatarUrl: String) {
            onInviteTakeSeat(toUserId)
        }

        override fun onFollowClick(isFollow: Boolean) {
            onFollowChanged(isFollow)
        }

        override fun onAtClick(avatarUrl: String?, nickName: String?) {
            onAiteTaClick(targetUserId, nickName.orEmpty())
        }
    }

    /**
     * User info is loaded asynchronously, and the sheet opens only on success. The room id and
     * party id are read when the callback runs, not when this method is called.
     */
    fun showSeatOptions(voiceRoomManager: VoiceRoomManager, targetUserId: String, showReport: Boolean, seatIndex: Int) {
        voiceRoomManager.userManager.getUserInfo(targetUserId, object : RoomDefine.GetUserInfoCallback {
            override fun onSuccess(userInfo: RoomDefine.UserInfo) {
                SeatOptListBottomSheetFragement(activityProvider()).apply {
                    setVoiceRoomManager(voiceRoomManager)
                    setSeatIndex(seatIndex)
                    setShowReport(showReport)
                    setRoomId(voiceRoomManager.roomState.roomId)
                    setPartyId(voiceRoomManager.getRoomState().partyId)
                    setTarget(userInfo)
                }.show()
            }

            // Errors are ignored, so nothing is shown to the user on failure.
            override fun onError(error: CommonDefine.Error?, message: String?) {
            }
        })
    }

    class FollowCallback(owner: LifecycleOwner, private val onOwnerLikeSuccess: () -> Unit) : LiveRequestCallback<Empty>(owner) {
        /**
         * The base class handles the failure first, then the message is shown as a toast.
         */
        override fun onFailure(code: Int, msg: String) {
            super.onFailure(code, msg)
            ToastUtil.toastShortMessage(msg)
        }

        override fun onSuccessful(response: GamResponse<Empty>) {
            // Only resultCode 0 runs onOwnerLikeSuccess. Any other code shows the server's
            // resultInfo instead.
            if (response.resultCode == 0) {
                onOwnerLikeSuccess()
                ToastUtil.toastShortMessage("关注成功")
            } else {
                ToastUtil.toastShortMessage(response.resultInfo)
            }
        }
    }

    /**
     * Clearing the reference means the next showUserCard always builds a new dialog.
     */
    fun dismissUserCard() {
        liveUserCardDialog?.dismiss()
        liveUserCardDialog = null
    }
}
