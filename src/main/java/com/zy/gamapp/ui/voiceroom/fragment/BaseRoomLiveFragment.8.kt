package com.zy.gamapp.ui.voiceroom.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.camera.ImagePickerHelper
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.state.RoomState
import com.zentetec.trtc.talk.room.state.SeatState
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zy.gamapp.base.OwnerInfoCallback
import com.zy.gamapp.base.ResponseCallback
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyOverActivity
import com.zy.gamapp.utils.PermissionUtils
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.utils.LogUtil
import dashboard.LiveDashboardHelper
import me.jessyan.autosize.utils.AutoSizeUtils

@Suppress("DEPRECATION")
class BaseRoomLiveFragment : Fragment(),
    TalkChatSeatPanel.OnSeatOptApi,
    RoomOptApi {
    companion object {
        val TAG: String = BaseRoomLiveFragment::class.java.simpleName
    }

    /**
     * Must be assigned before any room callback, seat sync or host dialog runs, otherwise access
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var voiceRoomManager: VoiceRoomManager
    /**
     * Holds an elapsedRealtime() value, so wall-clock changes do not affect the reported watch
     * duration.
     */
    private var startWatchTime = 0L
    internal var partyId: Long = 0
    internal var roomId: String = ""
    private val onLineMembersAdapter = OnLineMemberAdapter()
    internal lateinit var binding: FragmentRoomTalkLiveBaseBinding
    private val roomReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
    private var navigationBarHeight = 0
    /**
     * Registered as a property initializer so it happens before the fragment reaches CREATED,
     * which registerForActivityResult requires.
     */
    private val cropRegisterActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private fun jumpToLiveDashboard() {
        VoicePartyOverActivity.start(requireContext(), partyId)
        requireActivity().finish()
        C2CChatManagerKit.getInstance().setSelfPartyStatus(true, "关闭语音房3");
    }

    private fun notifySeatUpdate() {
        // A null owner userId is sent as an empty string.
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

        // Only non-owners are sent to the party-over screen, which also finishes this activity;
        // the dashboard is dismissed for everyone, including the owner.
        if (status == RoomState.LiveStatus.DASHBOARD) {
            if (!voiceRoomManager.roomManager.isOwner()) {
                jumpToLiveDashboard()
            }
            LiveDashboardHelper.dismiss(activity)
        }
    }

    private fun onPartyTimeReport() {
        // 单位为秒
        val duration = ((SystemClock.elapsedRealtime() - startWatchTime) / 1000).toInt()
        // Spans under 5 seconds are not uploaded; startWatchTime is left unchanged, so this time
        // carries into the next report.
        if (duration < 5) {
            loopReport()
            return;
        }
        viewModel.uploadPartyOnlineTime(roomId, duration, object : ResponseCallback<Empty>(this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                // The start point is reset only after the server accepts the upload, so each
                // report covers the time since the last accepted one.
                startWatchTime = SystemClock.elapsedRealtime();
                loopReport()
            }

            // The failure path schedules no further loopReport.
            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
            }
        })
    }

    fun openHostAuthorizationDialog() {
        // The dialog gets this fragment's own VoiceRoomManager instance, so it must already be
        // initialized here.
        HostAuthorizationFragment.newInstance().apply { voiceRoomManager = this@BaseRoomLiveFragment.voiceRoomManager }
            .show(childFragmentManager, "HostAuthorizationFragment")
    }

    /**
     * Every action goes to the same roomReceiver, one filter per registration. Unregistering
     * roomReceiver once with LocalBroadcastManager removes all of these filters. Delivery stays
     * within this process.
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

    fun requestPermission() {
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        // The explanation dialog is shown at the same moment the system request starts, not after
        // a denial.
        DialogHelper.getInstance()
            .showPermissionDesDialog(requireContext(), "存储权限说明", "需要开启存储权限，以保证您能正常选择照片和视频。", permissions)
        PermissionUtils.requestPermissions(this, object : PermissionUtils.PermissionCallback {
            override fun onRequestSuccess() {
                // Picking starts only after every requested storage permission is granted.
                selectPictureOrVideo()
            }

            override fun onExplainResult(deniedList: List<String>) {
            }

            override fun onForwardToSettings(deniedList: List<String>) {
                // The text starts with a space. Only WRITE_EXTERNAL_STORAGE adds a label, so other
                // denied permissions leave it as just " ".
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

    private fun selectPictureOrVideo() {
        // Crops to a 1:1 aspect with a 200dp square output, converted to pixels for this device.
        ImagePickerHelper.getInstance()
            .cropImageForResult(activity, cropRegisterActivity, 1, 1, AutoSizeUtils.dp2px(requireContext(), 200f), AutoSizeUtils.dp2px(requireContext(), 200f))
    }

    private fun setAdminInfoToRoomMeta(userId: String, userNickName: String) {
        // Writes the admin's nickname and id into the room metadata keyed by partyId. The result
        // is only logged here.
        viewModel.setRoomMetadataByAdmin(partyId, userNickName, userId, object : ResponseCallback<Empty>(this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                LogUtil.log(TAG, "setRoomMetadataByAdmin takeUserOnSeatByAdminInfo-${BaseApplication.instance.userId} , success")
            }

            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
            }
        })
    }

}
