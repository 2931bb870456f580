package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import bus.EventBusHelper
import bus.Subscribe
import com.blankj.utilcode.util.StringUtils
import com.google.gson.JsonObject
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tuicore.model.TUIGiftModel
import com.tencent.qcloud.tuikit.tuibarrage.model.HtmlModel
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack
import com.zentetec.trtc.talk.room.bean.PartyValueMeta
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.state.RoomState
import com.zentetec.trtc.talk.room.state.SeatState
import com.zentetec.trtc.talk.room.state.UserState
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zy.gamapp.base.ResponseCallback
import com.zy.gamapp.helper.GiftResourceHelper
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.network.UserProfileHelper
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.service.ServiceMessage
import com.zy.gamapp.ui.live.adapter.LiveTaskImageAdapter
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.bean.XianShouRoundInfo
import dialog.LoadingDialog
import download.DownloadListener
import org.greenrobot.eventbus.ThreadMode
import app.url.UrlSpanHandler

class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {
    private var loading: LoadingDialog? = null

    private lateinit var voiceBean: VoiceRoomInfo
    lateinit var binding: FragmentRoomTalkLiveBaseBinding
    lateinit var voiceRoomManager: VoiceRoomManager
    val viewModel: VoicePartyViewModel by lazy { VoicePartyViewModel() }
    var anchorUserId: Long = 0
    var roomId: String = ""
    private var partyTitle: String =
        ""
    private var partyTip: String? = ""
    private val bannerList = arrayListOf<BannerBean>()
    private var liveTaskImageAdapter: LiveTaskImageAdapter? = null
    /**
     * These delegates are created without synchronization, so they must only be touched from the
     * main thread.
     */
    private val mythicalRoomDelegate: MythicalRoomDelegate by lazy(LazyThreadSafetyMode.NONE) { MythicalRoomDelegate(this) }
    val giftPanelDelegate: GiftPanelDelegate by lazy(LazyThreadSafetyMode.NONE) { GiftPanelDelegate(this) }
    val roomPopupDelegate: RoomPopupDelegate by lazy(LazyThreadSafetyMode.NONE) { RoomPopupDelegate(this) }
    private val seatRequestDelegate: SeatRequestDelegate by lazy(LazyThreadSafetyMode.NONE) { SeatRequestDelegate(this) }
    private val userInteractionDelegate: UserInteractionDelegate by lazy(LazyThreadSafetyMode.NONE) { UserInteractionDelegate(this) }
    private val roomSessionDelegate: RoomSessionDelegate by lazy(LazyThreadSafetyMode.NONE) { RoomSessionDelegate(this) }


    /**
     * Runs on the main thread, so it may open dialogs and start screens directly. A null model, a
     * null span or a link type other than "0", "1" or "2" does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(model: HtmlModel?) {
        model?.let {
            it.urlSpan?.let { it1 ->
                UrlSpanHandler.parseUrl(it1) { type: String, uid: String ->
                    when (type) {
                        "1", "2" -> {
                            getUserCardData(uid, it.userName.toString())
                        }

                        "0" -> {
                            val map = hashMapOf<String, String>()
                            map["myUid"] = UserInfo.getInstance().userId
                            map["anchorUid"] = anchorUserId.toString()
                            map["roomId"] = roomId
                            // voiceBean is only set once room info has loaded, and reading a
                            // lateinit property before that throws, so familyId is left out of the
                            // map until then.
                            if (::voiceBean.isInitialized) {
                                map["familyId"] = voiceBean.familyId.toString()
                            }
                            UserProfileHelper.openUserProfile(
                                requireContext(),
                                uid,
                                "",
                                "",
                                map
                            )
                        }

                    }
                }
            }
        }

    }


    /**
     * The list argument is not used; the whole online user list is fetched again instead.
     */
    private fun addObserverOnlineUsers(it: List<*>) {
        refreshOnlineUserList()
    }


    fun openManagerDialog() {
        roomPopupDelegate.showManagerDialog(voiceRoomManager)
    }


    private fun openMessageDialog() {
        roomPopupDelegate.showMessageDialog()
    }


    private fun performAnnouncementClick() {
        binding.announcementInfo.performClick()
    }


    private fun onPartyValueChanged(result: PartyValueMeta) {
        // Shows the raw party value with no formatting.
        binding.likeNum.text = result.partyValue.toString()

    }


    private fun getBannerData() {
        viewModel.getPartyBanner(
            42,

            object : ResponseCallback<BannerResponse>(this) {
                override fun onSuccessful(result: GamResponse<BannerResponse>) {

                    // The banner list is replaced only when a successful response carries a
                    // non-empty list, so an empty or failed response leaves the banners already
                    // shown.
                    if (result.resultCode == 0) {
                        result.data?.let {
                            it.appBannerList?.let { it1 ->
                                if (it1.isNotEmpty()) {
                                    bannerList.clear()
                                    bannerList.addAll(it1)
                                    liveTaskImageAdapter?.setDatas(bannerList)
                                    liveTaskImageAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

            }
        )
    }


    private val microPhoneChange: Observer<Boolean> by lazy { Observer<Boolean> { } }

    private val microPhoneUserList: Observer<Pair<String, Boolean>> by lazy { Observer<Pair<String, Boolean>> { } }

    private fun hideLoading() {
        loading?.dismissLoading()
    }


    fun adjustPublicScreenHeight() {
        roomLayoutDelegate.adjustPublicScreen()
    }

    fun adjustPublicScreenHeightFix() {
        roomLayoutDelegate.adjustPublicScreenFix()
    }

    private fun agreeRequestByUser(userId: String) {
        seatRequestDelegate.agreeRequestsFromUser(userId)
    }

    private fun initBannerFloatWindow() {
        roomLayoutDelegate.initBannerFloatWindow()
    }

    /**
     * One listener instance is created with the fragment and shared by every barrage gift
     * download.
     */
    private val onDownloadListener: DownloadListener =
        GiftResourceHelper.getInstance().defaultDownloadListener()

    //礼物下载
    private fun downloadBarrageGift(tuiGiftModel: TUIGiftModel, type: String) {
        GiftResourceHelper.getInstance().downloadTuiGiftAnimation(tuiGiftModel, type, onDownloadListener) //弹幕礼物下载
    }

    override fun takeSeat(index: Int) {
        seatRequestDelegate.takeSeatAt(index)
    }

    private fun onSeatListChanged(seats: List<*>) {
        roomSessionDelegate.updateSeatButtons();}






    private fun onSeatModeChanged(mode: RoomDefine.SeatMode) {
        roomSessionDelegate.onSeatModeChanged(mode)
    }



    /**
     * Together with timeRunnable this forms a repeating loop on the main looper: each run posts
     * the next one 60 * 1000 = 60000 ms later, and it keeps going until timeRunnable is removed
     * from the handler.
     */
    private fun loopReport() {
        handler.postDelayed(timeRunnable, 60 * 1000)
    }

    private fun onBackgroundUrlChanged(url: String) {
        updateRoomBackground(url);
    }

    private fun onEnterUserChanged(enterUser: UserState.UserInfo) {
        onEnterUserChange(enterUser)
    }

    private fun observeLinkState(status: SeatState.LinkStatus) {
    onLinkStateChanged(status);}

    private fun observeLiveState(status: RoomState.LiveStatus) {
        onLiveStateChanged(status)
    }


    val barrageSendCallBack = TUIBarrageCallBack.BarrageSendCallBack()

    private fun mergeXianShouRoundInfo(
        event: JsonObject,
        appendIfMissing: Boolean
    ): XianShouRoundInfo? {
        // Merges the event into the current base round info; appendIfMissing is passed through to
        // the delegate unchanged.
        return mythicalRoomDelegate.mergeRoundInfo(
            getBaseXianShouRoundInfo(),
            event,
            appendIfMissing
        )
    }


    private fun observeSeatInvitation(seatInvitation: SeatState.SeatInvitation) {
        onSeatInvitationChanged(seatInvitation);
    }


    private fun observeText34(data: String) {


    }


    /**
     * Calls loopReport, which schedules this same runnable again.
     */
    private val timeRunnable = Runnable { loopReport() }

    private fun resolvePartyPlayTypeForChange(
        event: JsonObject,
        roundInfo: XianShouRoundInfo?
    ): Int {
        return mythicalRoomDelegate.resolvePartyPlayType(
            event,
            roundInfo,
            1,
            0
        )
    }

    private fun onEnterUserChange(enterUser: UserState.UserInfo) {

    }


    private fun observeText35(data: String) {

    }



    private fun onSeatInvitationChanged(seatInvitation: SeatState.SeatInvitation) {

    }


    /**
     * 跳转玩法
     */
    private fun openMythicalHallPage() {
        mythicalRoomDelegate.openHallPage()
    }

    /**
     * 跳转玩法
     */
    private fun openMythicalStrategyPage() {
        mythicalRoomDelegate.openStrategyPage()
    }

    private fun refreshOnlineUserList() {
        roomSessionDelegate.refreshOnlineUserList()
    }


    fun showApplyTakeSeatListBottomSheetDialog() {
        seatRequestDelegate.showApplyTakeSeatList()
    }

    private fun onRequestReceived(userId: String) {
        seatRequestDelegate.onRequestReceived(userId)
    }


    private fun postRoomInfoNotification(room: VoiceRoomInfo) {
        // Posts message code 2 with the room title, the same message onResumeTitle posts with the
        // stored partyTitle.
        EventBusHelper.getInstance().post(ServiceMessage(2, room.partyTitle))
    }


    private fun onTakeSeatSuccessful() {
        // setUpNotifyLayout runs on the main thread one second after the seat is taken.
        handler.postDelayed({
            setUpNotifyLayout();
        }, 1000)
    }


    /**
     * Bound to the main looper, so every delayed task posted here runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    fun showBulletDialog() {
        roomPopupDelegate.showBulletin(partyTip, binding.announcementInfo)
    }

    private fun showBulletinEditDialog() {
        roomPopupDelegate.showRoomAnnouncementInput(partyTip) {
            // An empty announcement, or one identical to the current tip, sends no update request.
            if (StringUtils.isEmpty(it) || it == partyTip) {
                return@showRoomAnnouncementInput
            }
            updateInfo("tip", anchorUserId.toString(), it);
        }

    }


    val roomEnvironmentDelegate: RoomKeepAlive by lazy(LazyThreadSafetyMode.NONE) { RoomKeepAlive(this) }

    private fun onResumeTitle() {
        EventBusHelper.getInstance().post(ServiceMessage(2, partyTitle ?: ""))
    }


    internal var currentPartyPlayType: Int = 0
    private val roomLayoutDelegate: TalkLiveBannerController by lazy(LazyThreadSafetyMode.NONE) { TalkLiveBannerController(this) }


    private fun showDisableMythicalRoomDialog() {
        mythicalRoomDelegate.showCloseMythicalConfirm(
            onConfirm = {
                applyXianShouRoundInfo(null, 0)
            }
        )
    }

    private fun updateRoomBackground(url: String) {

    }

    private fun reloadRoomInfo() {
        viewModel.getPartyInfo(roomId, object : ResponseCallback<VoiceRoomInfo>(this@BaseRoomLiveFragment){
            override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                // A response without data returns early, so voiceBean and the round state keep
                // their previous values.
                val data = response.data ?: return
                voiceBean = data
                val roundInfo = data.xianShouRoundInfo
                // A round present in the room info is applied with 1; no round clears the state
                // with (null, 0), the same call the close-confirmation dialog makes.
                if (roundInfo != null) {
                    applyXianShouRoundInfo(roundInfo, 1)
                } else {
                    applyXianShouRoundInfo(null, 0)
                }
            }

        })
    }


    /**
     * Quick play and re-gift both default to false, so callers that pass only the gift and count
     * send a plain gift.
     */
    private fun sendNetGift(giftListBean: GiftListBean, giftNum: Int,isGiftQuicklyPlay:Boolean = false,isReGift:Boolean = false) {

        giftPanelDelegate.sendGiftAndPlay(giftListBean, giftNum,isGiftQuicklyPlay,isReGift)
    }


    private fun unMuteMicrophone() {
        voiceRoomManager.voiceRoom.unmuteLocalAudio(UnmuteMicrophoneCallback())
    }

    /**
     * An exact string comparison; until roomId is assigned it is "", so only an empty id matches.
     */
    fun isSameRoom(roomId: String): Boolean {
        return this.roomId == roomId
    }


    private fun startMicrophone() {
        voiceRoomManager.mediaManager.startMicrophone(StartMicrophoneCallback())
    }

    companion object {
        private val TAG = "TalkLiveBaseFragment"

        fun getTag(): String {
            return TAG
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


}
