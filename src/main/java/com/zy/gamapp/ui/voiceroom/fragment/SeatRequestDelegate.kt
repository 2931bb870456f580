/*
 * Runs the seat (microphone slot) request flow of a voice room screen: asking for a seat with
 * limited retries, cancelling that request, admins inviting users and approving applications, and
 * answering invites received from others. Requests go to the voice room returned by
 * voiceRoomManagerProvider, and their callbacks update the take-seat label, toasts and the local
 * state kept here. That state has four parts: the user's own pendingRequest, the incoming
 * applications in pendingRequests, the outgoing invites in pendingInvites, and references to the
 * two open dialogs. Invites pass the inviter's details through room metadata stored under a
 * per-invitee key; setSeatMetadata writes it and approveTakeSeatRequest reads it. dismissDialogs
 * resets all of this local state at once.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.bean.SimpleUser
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.dialog.ApplyTakeSeatBottomSheetDialogFragment
import com.zentetec.trtc.talk.room.ktx.toJson
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.system.AppStore
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.MetaData
import com.zy.gamapp.ui.voiceroom.dialog.ReceivedInviteTakeSeatDialog
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.utils.LogUtil

/**
 * The activity, room manager, party id and mode flag are passed as functions, so each call reads
 * their current values instead of values fixed at construction.
 */
internal class SeatRequestDelegate(
    private val fragment: Fragment,
    private val binding: FragmentRoomTalkLiveBaseBinding,
    private val handler: Handler,
    private val activityProvider: () -> AppCompatActivity,
    private val voiceRoomManagerProvider: () -> VoiceRoomManager,
    private val viewModel: VoicePartyViewModel,
    private val partyIdProvider: () -> Long,
    private val isZegoModeProvider: () -> Boolean,
) {
    /**
     * The invite dialog now on screen, if any; showReceivedInviteDialog reads it to turn down a
     * second invite that arrives while one is showing.
     */
    private var receivedInviteDialog: ReceivedInviteTakeSeatDialog? = null
    /**
     * Set by showApplyTakeSeatList and cleared by the dialog's dismiss listener;
     * updateBadgeVisibility reads it to keep the badge hidden while the list is open.
     */
    private var applyTakeSeatDialog: ApplyTakeSeatBottomSheetDialogFragment? = null
    /**
     * The user's own seat request, stored only in apply-to-take mode. While it is non-null,
     * takeSeat2 refuses a new request and onTakeSeatClicked cancels instead of asking again; every
     * takeSeat callback sets it back to null.
     */
    private var pendingRequest: RoomDefine.Request? = null
    /**
     * Outgoing invites keyed by invitee id; each invite callback removes its entry, except onError
     * with code 100208.
     */
    private val pendingInvites = mutableMapOf<String, RoomDefine.Request>()
    /**
     * Incoming seat applications; onRequestReceived keeps at most one per user by dropping the
     * older one first.
     */
    private val pendingRequests = mutableListOf<RoomDefine.Request>()

    /**
     * Accepts a remote request. isApplyForTakeSeatMode is true when an admin approves someone's
     * application and false when this user accepts an invite; it selects both the success side
     * effects and the error toast text.
     */
    fun agreeRequest(requestId: String, isApplyForTakeSeatMode: Boolean = false) {
        LogUtil.info(BaseRoomLiveFragment.logTag(), "agreeRequest:$requestId, apply:$isApplyForTakeSeatMode")
        voiceRoomManagerProvider().voiceRoom.responseRemoteRequest(requestId, true,
            object : RoomDefine.ActionCallback {
                override fun onSuccess() {
                    LogUtil.info(BaseRoomLiveFragment.logTag(), "onRequestReceived: accept request success")
                    // The label change and room broadcast happen only when accepting an invite,
                    // not when approving someone's application.
                    if (!isApplyForTakeSeatMode) {
                        binding.takeSeat.text = "下麦"
                        LocalBroadcastManager.getInstance(BaseApplication.context)
                            .sendBroadcast(Intent("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_TAKE_SEAT"))
                    }
                }

                override fun onError(error: CommonDefine.Error, message: String) {
                    LogUtil.error(BaseRoomLiveFragment.logTag(), "onRequestReceived: accept request error: $message")
                    // An error value of -1 shows a short toast chosen by mode; every other error
                    // goes to ErrorLocalized.
                    if (error.value == -1) {
                        ToastUtil.toastShortMessage(if (isApplyForTakeSeatMode) "申请已失效" else "邀请已失效")
                    } else {
                        ErrorLocalized.onError(error, message)
                    }
                }
            },
        )
    }

    /**
     * Only local state is reset here: both dialog references and all three pending collections are
     * cleared, and no cancelRequest is sent for an outstanding pendingRequest.
     */
    fun dismissDialogs() {
        receivedInviteDialog?.dismiss()
        receivedInviteDialog = null

        // The bottom sheet is dismissed with state loss allowed, so this also works after the host
        // has saved its instance state.
        applyTakeSeatDialog?.dismissAllowingStateLoss()
        applyTakeSeatDialog = null

        pendingRequest = null
        pendingRequests.clear()
        pendingInvites.clear()
    }

    // In Zego mode the remote request id carries a "-161" suffix.
    fun buildRequestId(request: RoomDefine.Request): String {
        // For example, a requestId of "abc" becomes "abc-161" when isZegoModeProvider returns true
        // and stays "abc" otherwise.
        return if (isZegoModeProvider()) "${request.requestId}-161" else request.requestId
    }

    /**
     * Approves every stored application from the given user; a blank id does nothing.
     */
    fun agreeRequestsFromUser(userId: String) {
        if (userId.isBlank()) return
        pendingRequests.forEach {
            if (it.userId == userId) {
                agreeRequest(it.requestId, true)
            }
        }
        // Pruning runs after the approvals and keeps only requests whose timestamp is at most
        // 60,000 ms behind the current time in milliseconds. A request stamped 61,000 ms ago is
        // dropped, and one stamped 30,000 ms ago stays.
        pendingRequests.removeAll { System.currentTimeMillis() - it.timestamp > 60000L }
    }

    fun cancelPendingRequest() {
        if (pendingRequest == null) return

        // The label and pendingRequest are reset only on success. On error pendingRequest stays
        // set, so the next tap on the take-seat button tries to cancel again.
        voiceRoomManagerProvider().voiceRoom.cancelRequest(pendingRequest!!.requestId,
            object : RoomDefine.ActionCallback {
                override fun onSuccess() {
                    ToastUtils.showShort("您已取消申请上麦")
                    binding.takeSeat.text = "上麦"
                    pendingRequest = null
                }

                override fun onError(error: CommonDefine.Error, message: String) {
                    ErrorLocalized.onError(error, message)
                }
            },
        )
    }

    fun hideBadge() {
        binding.badgeImage.visibility = View.GONE
    }

    /**
     * Unparseable JSON yields null and is ignored. Applications are queued for admins, remote
     * take-on-seat requests open the invite flow, and every other action is dropped.
     */
    fun onRequestReceived(requestJson: String) {
        val request = GsonUtils.fromJson(requestJson, RoomDefine.Request::class.java) ?: return
        when (request.requestAction) {
            RoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                // Any older entry from the same user is removed before the new one is added, so
                // each user has at most one queued application.
                pendingRequests.removeAll { it.userId == request.userId }
                pendingRequests.add(request)
                updateBadgeVisibility()
            }
            RoomDefine.RequestAction.REQUEST_REMOTE_USER_ON_SEAT -> {
                // Approval runs 1,500 ms later on the supplied handler, not inside this call.
                handler.postDelayed({ approveTakeSeatRequest(request) }, 1500)
            }
            else -> {}
        }
    }

    /**
     * The checks run in priority order. A seated user leaves the seat. A user with an open
     * application cancels it. Anyone else goes through the microphone permission request and then
     * tryTakeSeat.
     */
    fun onTakeSeatClicked() {
        val vrm = voiceRoomManagerProvider()
        when {
            vrm.seatManager.isSelfInSeat -> vrm.voiceRoom.leaveSeat(null)
            pendingRequest != null -> cancelPendingRequest()
            else -> requestRandomTakeSeatPermission()
        }
    }

    fun showApplyTakeSeatList() {
        val dialog = ApplyTakeSeatBottomSheetDialogFragment(activityProvider())
        dialog.setVoiceRoomManager(voiceRoomManagerProvider())
        // The listener clears the field when the dialog closes, so updateBadgeVisibility stops
        // treating the list as open.
        dialog.setDismissListener { applyTakeSeatDialog = null }
        dialog.show()
        applyTakeSeatDialog = dialog
    }

    fun updateBadgeVisibility() {
        val vrm = voiceRoomManagerProvider()
        // Plain members never see the badge; only the owner or an administrator gets past this
        // check.
        if (!vrm.roomManager.isOwner && !vrm.userManager.isAdministrator) return

        // The badge is hidden only while the application list is actually showing. A non-null
        // reference whose dialog is not showing still leaves the badge visible.
        val isDialogShowing = applyTakeSeatDialog != null && applyTakeSeatDialog?.dialog?.isShowing == true
        binding.badgeImage.visibility = if (isDialogShowing) View.GONE else View.VISIBLE
    }

    fun inviteUserToTakeSeat(toUserId: String, isSeatAvailable: Boolean) {
        // When no seat is free, no request is sent and no metadata is written.
        if (!isSeatAvailable) {
            ToastUtil.toastShortMessage("麦位已满")
            return
        }

        // The "invited" toast appears before the server answers; failures are reported later
        // through onError.
        ToastUtils.showShort("已邀请")
        val vrm = voiceRoomManagerProvider()

        val request = vrm.voiceRoom.takeUserOnSeatByAdmin(-1, toUserId, 60,
            object : RoomDefine.RequestCallback {
                override fun onAccepted(requestId: String, userId: String) {
                    LogUtil.info(BaseRoomLiveFragment.logTag(), "doinviteUserTakeSeatByAdmin onAccepted")
                    vrm.voiceRoom.unmuteLocalAudio(null)
                    pendingInvites.remove(userId)
                }

                override fun onError(requestId: String?, userId: String?, error: CommonDefine.Error, message: String?) {
                    // Code 100208 shows a wait-for-reply toast and keeps the pendingInvites entry;
                    // any other code is localized and removes the entry when userId is non-null.
                    if (error.value == 100208) {
                        ToastUtils.showShort("已邀请过，请等待对方接受")
                    } else {
                        ErrorLocalized.onError(error, message ?: "")
                        userId?.let { pendingInvites.remove(it) }
                    }
                }

                override fun onCancelled(requestId: String, userId: String) {
                    LogUtil.info(BaseRoomLiveFragment.logTag(), "doinviteUserTakeSeatByAdmin onCancelled")
                    pendingInvites.remove(userId)
                }

                override fun onTimeout(requestId: String, userId: String) {
                    LogUtil.info(BaseRoomLiveFragment.logTag(), "doinviteUserTakeSeatByAdmin onTimeout")
                    ToastUtil.toastShortMessage("网络异常")
                    pendingInvites.remove(userId)
                }

                override fun onRejected(requestId: String, userId: String, message: String) {
                    LogUtil.info(BaseRoomLiveFragment.logTag(), "doinviteUserTakeSeatByAdmin onRejected")
                    pendingInvites.remove(userId)
                }
            },
        )

        // takeUserOnSeatByAdmin may return null. Only a returned request is tracked, and only then
        // is the inviter's info written to metadata for the invitee, provided selfUserInfo is
        // available.
        request?.let {
            pendingInvites[toUserId] = it
            val requestId = it.requestId
            vrm.userManager.selfUserInfo?.apply {
                setSeatMetadata(toUserId, this, requestId)
            }
        }
    }

    /**
     * Stores the inviter's id, name, avatar and the request id as JSON under
     * "takeUserOnSeatByAdminInfo-" plus the invitee id. approveTakeSeatRequest reads the same key
     * on the invitee's device, using its own AppStore.userId.
     */
    private fun setSeatMetadata(toUserId: String, fromUser: RoomDefine.UserInfo, requestId: String) {
        viewModel.setRoomMetadataByAdmin(
            partyIdProvider(),
            "takeUserOnSeatByAdminInfo-$toUserId",
            fromUser.run {
                SimpleUser(userId, userName, avatarUrl, requestId)
            }.toJson(),
            object : LiveRequestCallback<Empty>(fragment) {
                override fun onSuccessful(response: GamResponse<Empty>) {
                    super.onSuccessful(response)
                    LogUtil.info(BaseRoomLiveFragment.logTag(), "setRoomMetadataByAdmin takeUserOnSeatByAdminInfo-$toUserId , success")
                }

                override fun onFailure(i: Int, msg: String) {
                    super.onFailure(i, msg)
                }
            },
        )
    }

    /**
     * Builds the invite dialog from one of two sources. When isZegoModeProvider returns true, the
     * dialog uses the request's own fields, with null name or avatar replaced by "". Otherwise the
     * inviter's details are read from room metadata.
     */
    fun approveTakeSeatRequest(request: RoomDefine.Request) {
        if (isZegoModeProvider()) {
            showReceivedInviteDialog(
                SimpleUser(
                    request.userId,
                    request.userName ?: "",
                    request.avatarUrl ?: "",
                    request.userId,
                ),
                request,
            )
            return
        }

        viewModel.getRoomMetadataByAdmin(
            partyIdProvider(),
            "takeUserOnSeatByAdminInfo-${AppStore.userId}",
            object : LiveRequestCallback<MetaData>(fragment) {
                override fun onSuccessful(response: GamResponse<MetaData>) {
                    super.onSuccessful(response)
                    // Only a successful response with non-blank data opens the dialog. If the data
                    // is blank, for example after clearSeatMetadata has written "", or the call
                    // fails, the request is declined.
                    if (response.isSuccessful && response.data != null && !response.data?.data.isNullOrBlank()) {
                        val simpleUser = GsonUtils.fromJson(response.data?.data, SimpleUser::class.java)
                        showReceivedInviteDialog(simpleUser, request)
                    } else {
                        voiceRoomManagerProvider().voiceRoom.responseRemoteRequest(request.requestId, false, null)
                    }
                }

                override fun onFailure(i: Int, msg: String) {
                    super.onFailure(i, msg)
                    voiceRoomManagerProvider().voiceRoom.responseRemoteRequest(request.requestId, false, null)
                }
            },
        )
    }

    /**
     * Only one invite dialog is shown at a time; an invite that arrives while one is showing is
     * declined at once.
     */
    fun showReceivedInviteDialog(user: SimpleUser, request: RoomDefine.Request) {
        if (receivedInviteDialog != null && receivedInviteDialog!!.isShowing) {
            voiceRoomManagerProvider().voiceRoom.responseRemoteRequest(buildRequestId(request), false, null)
            return
        }

        val dialog = ReceivedInviteTakeSeatDialog(activityProvider())
        dialog.nickName = user.name
        dialog.url = user.avatar
        // Accepting first cancels the user's own open application, if any. agreeRequest runs after
        // the cancel on success and on error alike, so a failed cancel does not block joining
        // through the invite.
        dialog.accept = {
            dialog.dismiss()
            if (pendingRequest != null) {
                voiceRoomManagerProvider().voiceRoom.cancelRequest(pendingRequest!!.requestId,
                    object : RoomDefine.ActionCallback {
                        override fun onSuccess() { agreeRequest(buildRequestId(request)) }
                        override fun onError(error: CommonDefine.Error, message: String?) { agreeRequest(buildRequestId(request)) }
                    },
                )
            } else {
                agreeRequest(buildRequestId(request))
            }
        }
        // Cancelling the dialog declines the invite under the id produced by buildRequestId.
        dialog.setOnCancelListener { _ ->
            voiceRoomManagerProvider().voiceRoom.responseRemoteRequest(buildRequestId(request), false, null)
        }

        // The reference is stored before show, so an invite arriving next sees this dialog in the
        // isShowing check.
        receivedInviteDialog = dialog
        dialog.show()
    }

    /**
     * Writes an empty value under this user's own invite key. Until an inviter writes that key
     * again, approveTakeSeatRequest finds blank data and declines.
     */
    private fun clearSeatMetadata() {
        viewModel.setRoomMetadataByAdmin(
            partyIdProvider(),
            "takeUserOnSeatByAdminInfo-${AppStore.userId}",
            "",
            object : LiveRequestCallback<Empty>(fragment) {
                override fun onSuccessful(response: GamResponse<Empty>) {
                    super.onSuccessful(response)
                }
            },
        )
    }

    /**
     * Guards run in order: the hidden-self privilege, fragment attachment, already seated, and at
     * most three attempts. Each retry comes from takeSeat2's onError with retryCount increased by
     * one.
     */
    fun tryTakeSeat(retryCount: Int) {
        if (BaseApplication.application.chatApi.isHideMyself()) {
            ToastUtil.toastShortMessage("贵族神秘人特权开启中，请关闭后上麦")
            return
        }

        // Returns before any binding or seat panel access once the fragment is detached or not
        // added.
        if (fragment.isDetached || !fragment.isAdded) {
            return
        }

        val vrm = voiceRoomManagerProvider()
        if (vrm.seatManager.isSelfInSeat || retryCount >= 3) {
            return
        }

        // Only on the first attempt does the owner prefer seat 0 while it has no user; retries,
        // and any other user, take the first empty seat from the panel.
        if (retryCount == 0 && vrm.roomManager.isOwner) {
            val seat0 = vrm.seatState.seatList.value?.find { it.index == 0 }
            if (seat0 != null && seat0.userId.value.isNullOrBlank()) {
                takeSeat2(0, retryCount)
                return
            }
        }

        val item = binding.talkChatSeatPanel.findEmptySeat()
        if (item == null) {
            ToastUtil.toastShortMessage(BaseApplication.context.getString(R.string.common_server_error_the_seats_are_all_taken))
            return
        }
        takeSeat2(item.index, retryCount)
    }

    /**
     * Sends one take-seat request and handles every outcome. retryCount -1, passed by takeSeatAt,
     * turns off the retry branch in onError.
     */
    fun takeSeat2(seatIndex: Int, retryCount: Int) {
        if (pendingRequest != null) {
            ToastUtils.showShort("请勿重复申请上麦")
            return
        }

        val vrm = voiceRoomManagerProvider()
        // The timeout is 5 by default and 45 for a non-administrator in apply-to-take mode. That
        // case also switches the label to "申请中" and clears the user's invite metadata first.
        var timeout = 5
        if (vrm.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE &&
            !vrm.userManager.isAdministrator
        ) {
            timeout = 45
            binding.takeSeat.text = "申请中"
            ToastUtils.showShort("申请上麦中，等待管理同意后可上麦")
            clearSeatMetadata()
        }

        LogUtil.info(BaseRoomLiveFragment.logTag(),
            "randomTakeSeat: seatIndex = $seatIndex,role:${vrm.userManager.selfUserInfo?.userRole},isadmin:${vrm.userManager.isAdmin}",
        )

        val request = vrm.voiceRoom.takeSeat(seatIndex, timeout,
            object : RoomDefine.RequestCallback {
                override fun onAccepted(requestId: String, userId: String) {
                    // Every callback clears pendingRequest first, so whatever the outcome the user
                    // can request again.
                    pendingRequest = null
                    vrm.voiceRoom.unmuteLocalAudio(null)
                    vrm.voiceRoom.muteRemoteAudioStream(AppStore.userId, false)
                    if (vrm.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE) {
                        binding.takeSeat.text = "下麦"
                        if (!vrm.userManager.isAdministrator) {
                            ToastUtils.showShort("管理已同意，您已成功上麦")
                        }
                    }
                }

                override fun onError(requestId: String, userId: String, error: CommonDefine.Error, message: String) {
                    pendingRequest = null
                    // Only code 100210 with retryCount >= 0 is retried, after 800 ms on the main
                    // looper. For example, retryCount 0 schedules tryTakeSeat(1), 1 schedules
                    // tryTakeSeat(2), and 2 gives 2 + 1 >= 3, so the error is shown instead.
                    if (retryCount >= 0 && error.value == 100210) {
                        if (retryCount + 1 >= 3) {
                            ErrorLocalized.onError(error, message)
                        } else {
                            Handler(Looper.getMainLooper()).postDelayed(
                                { tryTakeSeat(retryCount + 1) }, 800,
                            )
                        }
                    } else {
                        ErrorLocalized.onError(error, message)
                        // The label goes back to "上麦" in apply-to-take mode for every error except
                        // code 100202.
                        if (error.value != 100202 &&
                            vrm.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE
                        ) {
                            binding.takeSeat.text = "上麦"
                        }
                    }
                }

                override fun onRejected(requestId: String, userId: String, message: String) {
                    pendingRequest = null
                    if (vrm.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE) {
                        binding.takeSeat.text = "上麦"
                    }
                }

                override fun onCancelled(requestId: String, userId: String) {
                    pendingRequest = null
                    if (vrm.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE) {
                        binding.takeSeat.text = "上麦"
                    }
                }

                override fun onTimeout(requestId: String, userId: String) {
                    pendingRequest = null
                    if (vrm.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE) {
                        binding.takeSeat.text = "上麦"
                    }
                    ToastUtil.toastShortMessage("申请上麦超时")
                }
            },
        )

        // The returned request is kept only in apply-to-take mode; in other modes pendingRequest
        // stays null.
        if (vrm.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE) {
            pendingRequest = request
        }
    }

    fun requestRandomTakeSeatPermission() {
        // tryTakeSeat(0) runs from the permission callback, starting the retry count at zero.
        BaseApplication.application.chatApi.requestMicPermission(activityProvider()) { tryTakeSeat(0) }
    }

    /**
     * Goes straight to takeSeat2, skipping tryTakeSeat's checks for hidden-self, fragment state
     * and seat choice, and never retries because retryCount is -1.
     */
    fun takeSeatAt(index: Int) {
        takeSeat2(index, -1)
    }
}
