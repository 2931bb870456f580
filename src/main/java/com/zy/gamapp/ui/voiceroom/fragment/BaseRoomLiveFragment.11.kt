package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ServiceUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.showlive.ui.common.LiveConstants
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView
import com.tencent.qcloud.tuikit.tuigift.view.TUIPartyGiftPlayView
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.system.AppStore
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zentetec.trtc.talk.room.zego.roomengine.ZegoSoLoader
import com.zy.gamapp.R
import com.zy.gamapp.base.onClick
import com.zy.gamapp.databinding.LayoutNotifyOpenBinding
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.service.CallForegroundService
import com.zy.gamapp.service.CallServiceEvent
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.utils.ParseUtils
import com.zy.gamlib.base.constant.userAppSettings
import com.zy.gamlib.base.ktx.hideGone
import floatwindow.PartyFloatWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {
    lateinit var binding: FragmentRoomTalkLiveBaseBinding
    private lateinit var voiceBean: VoiceRoomInfo
    var isLike = false
    var partyTitle: String = ""
    var partyTip: String? = null
    lateinit var voiceRoomManager: VoiceRoomManager
    private var mIsAddObserver = false
    private var menuClickBlock: (() -> Unit)? = null

    private var isAnchor: Boolean = false
    var tuiPartyGiftPlayView: TUIPartyGiftPlayView? = null


    override fun onPause() {
        super.onPause()
        // The first pause stores -1 rather than a time, so the 30-second refresh in onResume only
        // applies from the second pause onward.
        lastPauseTime = if (lastPauseTime == null) -1 else SystemClock.elapsedRealtime()
        // Records how long the room has been watched up to this pause. onResume uses it to rebase
        // startWatchTime.
        pauseTime = SystemClock.elapsedRealtime() - startWatchTime;
        handler.removeCallbacks(timeRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Runs only while the prompt to open notifications exists and notifications are now on.
        // The call service is then sent event 2 and the prompt is hidden.
        if (layoutNotifyOpenBinding != null && NotificationUtils.areNotificationsEnabled()) {
            if (ServiceUtils.isServiceRunning(CallForegroundService::class.java)) {
                EventBus.getDefault()
                    .post(CallServiceEvent(2, partyTitle))
            } else {
                CallForegroundService.start(requireActivity())
                // The service is only now being started, so the event is posted 2000 ms later
                // instead of at once.
                handler.postDelayed({
                    EventBus.getDefault()
                        .post(CallServiceEvent(2, partyTitle))
                }, 2000)
            }
            hideGone(layoutNotifyOpenBinding!!.root)
        }

        val currentTime = SystemClock.elapsedRealtime()
        // Only after more than 30000 ms (30 s) away are the seat list and room info fetched again.
        // The -1 marker from the first pause never counts.
        if (lastPauseTime != null && lastPauseTime != -1L && currentTime - lastPauseTime!! > 30000) {
            voiceRoomManager.seatManager.getSeatListV2()
            reloadRoomInfo()
        }
        if (pauseTime > 0) {
            // Shifts the start back by the time already watched, so the pause is left out. For
            // example, after 60 s watched and a 20 s pause, the start becomes now minus 60000 ms,
            // and the count resumes at 60 s rather than 80 s.
            startWatchTime = SystemClock.elapsedRealtime() - pauseTime
            pauseTime = 0
        }
        onPartyTimeReport()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        ImmersionBar.with(this)
            .fullScreen(true)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(false)
            .autoNavigationBarDarkModeEnable(true)
            .navigationBarColor(R.color.black)
            .init()

        //房间外悬浮
        if (LiveConstants.isPartyFloating) {
            PartyFloatWindow.close(ActivityUtils.getTopActivity())
        }

        val arguments = arguments
        // Set only while still 0, so watch time carries over when the view is created again.
        if (startWatchTime == 0L) startWatchTime = SystemClock.elapsedRealtime()

        val activity = requireActivity()
        // The height is set 40 ms later, after the view has been posted, using the bar height that
        // ImmersionBar reports.
        binding.navigationBar.postDelayed({
            binding.navigationBar.layoutParams.height = ImmersionBar.getNavigationBarHeight(activity)
            binding.navigationBar.requestLayout()
        }, 40)


        val serializable = arguments?.getSerializable("KEY_ROOM_INFO")
        val roomInfo = serializable as? VoiceRoomInfo

        // VoiceRoomManager初始化
        val channel = roomInfo?.partyChannel ?: 0
        if (channel == 1) {
            viewModel.setZegoEnabled(true)
            ErrorLocalized.setZegoMode(true)
            // Channel 1 needs the Zego libraries. Without them the activity closes and the rest of
            // setup, including voiceRoomManager, never runs.
            if (!ZegoSoLoader.isLoaded()) {
                activity.finish()
                return
            }
        } else {
            ErrorLocalized.setZegoMode(false)
        }
        voiceRoomManager = VoiceRoomManager(channel)

        // Observers are added once per fragment instance, even if the view is created again.
        if (!mIsAddObserver) {
            addObserver()
            mIsAddObserver = true
        }

        initBannerFloatWindow()

        initBanner()
        getBannerData()
        initData(arguments)
    }

    /**
     * 显示离开房间的不同类型选择弹框
     */
    fun showExitDialog() {
        if (!isAnchor) {
            showRecentPartyRoomDialog()
            return
        }

        // True only when the user on seat index 0 is the current user.
        val isHostOnSeat: Boolean =
            voiceRoomManager.seatState.seatList.value?.firstOrNull { it.index == 0 }?.userId == AppStore.userId
        val isZeroSeatTaken = voiceRoomManager.seatManager.isOnZeroSeatOccupied()
        // The anchor only gets the leave dialog when seat 0 is taken by someone else. Otherwise
        // the end-party menu is shown.
        if (!isHostOnSeat && isZeroSeatTaken) {
            showRecentPartyRoomDialog()//离开房间
        } else {//结束派对
            showExitMenuDialog()
        }
    }

    override fun showUserProfileCard(
        userId: String,
        name: String,
        block: () -> Unit
    ) {
        menuClickBlock = block
        getUserCardData(userId, name)
    }

    //房间是否显示管理按钮，当本人是主人位
    internal fun updateHostManageButton() {
        // Anchors get no manage or follow button here.
        if (isAnchor) return

        val canManage = voiceRoomManager.roomManager.isHostOnZeroSeat()

        if (canManage) {
            binding.announcementInfo.visibility = View.VISIBLE
            // The edit icon is only set while there is no tip. Without a tip and without manage
            // rights, the notice line is hidden.
            if (partyTip == null || partyTip?.isEmpty() == true) {
                binding.announcementInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.zentetec_view_icon_announcement_edit, 0, 0, 0
                )
            }
        } else {
            if (partyTip == null || partyTip?.isEmpty() == true) {
                binding.announcementInfo.visibility = View.GONE
            }
        }

        if (canManage) {
            binding.likeBtn.text = "管理"
            binding.likeBtn.onClick { //管理
                showRoomInfoDialog(true)
            }
            binding.likeBtn.visibility = View.VISIBLE
        } else {
            binding.likeBtn.text = "关注"
            binding.likeBtn.visibility = if (isLike) View.GONE else View.VISIBLE

            //关注
            binding.likeBtn.onClick {
                viewModel.likeOwner(
                    voiceBean.partyOwner,
                    voiceBean.id,
                    1
                ) {
                    // The reply can come after the fragment is detached, so the view is only
                    // touched while it is still added.
                    if (activity != null && isAdded) {
                        binding.likeBtn.visibility = View.GONE
                        isLike = true
                    }
                }//1: 关注
            }
        }
    }

    // 显示礼物
    private fun showGiftPanelDialog(
        info: GiftListBean,
        free: Boolean,
        buyGiftListener: String,
        loadMoreGiftListener: String,
        userId: Int = 0
    ) {
        giftPanelDelegate.showGiftPanel(
            info,
            free,
            buyGiftListener,
            loadMoreGiftListener,
            GiftPanelCallback(this),
            userId
        )
    }

    /**
     * 礼物面板回调
     */
    private class GiftPanelCallback(
        private val fragment: BaseRoomLiveFragment
    ) : VoicePartyGiftController.Callback {

        override fun onSendGift(itemInfo: GiftListBean.GiftBean, count: Int) {
            fragment.sendGift(itemInfo, count)
        }

        override fun onRechargeClick() {
            val activity = fragment.requireActivity()
            // Recharge only opens from that activity type, and user info is then fetched again.
            if (activity is GAMBaseFragmentVMActivity) {
                rechargeActivity(
                    activity,
                    RechargeSource.GIFT_PANEL_RECHARGE
                )
                fragment.gamUserInfo()
            }
        }

        override fun onDismiss() {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(liveMessageDataModel: LiveMessageDataModel) {
        // Seat requests (16) and seat invites (15) are handled before any profile-card handling.
        if (liveMessageDataModel.type == 16) {//用户同意了主播的连麦邀请，请求上麦
            agreeRequestByUser(liveMessageDataModel.userId ?: "")
            return
        }
        if (liveMessageDataModel.type == 15) {//主播像普通用户跟麦邀请上麦,主播or管理员->普通用户
            doInviteUserTakeSeatByAdmin(liveMessageDataModel.userId ?: "")
            return
        }
        val atUserId: String? = liveMessageDataModel.atUserId
        val atUserValue: String? = liveMessageDataModel.atUserValue
        val userId: String? = liveMessageDataModel.userId
        val name: String? = liveMessageDataModel.name

        // A click on an @ mention opens the mentioned user's card, not the sender's.
        if (liveMessageDataModel.clickAt) {
            getUserCardData(atUserId.toString(), atUserValue.toString())
            return
        }
        if (!TextUtils.isEmpty(userId)) {
            getUserCardData(userId.toString(), name.toString())
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(type: Bundle?) {
        // The engine is switched before the room data is loaded from the same bundle.
        engineSwitch(type)
        initData(type)
    }

    private var barrageListView: TUIBarrageDisplayView? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if ("scrollToBottom" == event) {
            barrageListView?.scrollBottom()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(barrageModel: TUIBarrageModel?) {
        if (barrageModel == null || barrageModel.dress == null) return
        val extInfo = barrageModel.extInfo
        val vipNobleLevel = extInfo["cardNobleLevel"]
        val hideMyself = extInfo["hideMyself"]
        val photoUrl = extInfo["userAvatar"]
        val nickName = extInfo["userName"]

        //判断是否需要播放载具礼物的动画
        for (dresInfo in barrageModel.dress) {
            // Only a type 6 dress plays the ride animation, and only the first one found. With
            // effects disabled nothing plays.
            if (dresInfo.getType() == 6) {
                if (userAppSettings.effectDisabled) return
                tuiPartyGiftPlayView?.showUserRidesVap(
                    nickName, dresInfo.getName(),
                    dresInfo.getUrl(), dresInfo.getUserId(), dresInfo.md5,
                    ParseUtils.parseIntOrZero(vipNobleLevel),
                    photoUrl, hideMyself.toBoolean()
                )
                return
            }
        }
    }

    private val handler: Handler = Handler()
    private val timeRunnable: Runnable = Runnable {}
    /**
     * Null until the first pause, -1 after it, and a time after every later pause.
     */
    private var lastPauseTime: Long? = null

    private var startWatchTime: Long = 0
    private var pauseTime: Long = 0
    private var layoutNotifyOpenBinding: LayoutNotifyOpenBinding? = null


}
