/*
 * Backs the voice-party screens. Most methods pass their arguments to VoicePartyRepository, which
 * returns a Flow, and forward the result to a LiveRequestCallback. The callback gets each emitted
 * response, or code -1000 with the error text when the flow throws. That work runs in
 * viewModelScope, either on its default main dispatcher or on Dispatchers.IO, so it stops when the
 * view model is cleared; endPartyV2 runs in GlobalScope instead and is not stopped. The class also
 * keeps one in-party dialog and one share dialog, so a second open while one is showing does
 * nothing. It ties the barrage send view to the user's free bullet-message count in
 * currentUserExt: attachBarrage installs the listeners, and detachBarrage removes the stored one.
 */
package com.zy.gamapp.ui.voiceroom

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageListener
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.interfaces.SceneType
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.GiftResourceResponse
import com.zy.gamapp.model.responseBean.LiveRoomResponse
import com.zy.gamapp.model.responseBean.SendGiftResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.live.dialog.ShareLiveDialog
import com.zy.gamapp.ui.voiceroom.bean.MetaData
import com.zy.gamapp.ui.voiceroom.bean.MyRoomItem
import com.zy.gamapp.ui.voiceroom.bean.OnlineMembers
import com.zy.gamapp.ui.voiceroom.bean.RoomRecentMgs
import com.zy.gamapp.ui.voiceroom.bean.Users
import com.zy.gamapp.ui.voiceroom.bean.UsersBanTalk
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyResponse
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.dialog.VoiceInPartyDialog
import com.zy.gamlib.base.constant.currentUserExt
import com.zy.gamlib.base.live.SingleEventLiveData
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

class VoicePartyViewModel : BaseViewModel() {
    /**
     * Last dialog built by showVoiceInPartyDialog. Its isShow flag is what stops a second dialog
     * from opening over it.
     */
    var voiceInPartyDialog: VoiceInPartyDialog? = null
    /**
     * Read only by applyTakeSeatEvent and seatOperation, which return without sending anything
     * while it is true. Nothing in this class sets it, so the caller controls it.
     */
    var isBusy = false
    /** The party's room runs on the Zego engine (its channel 1). */
    var isZegoMode = false
    /**
     * The single repository used for every Flow-based request here. The userLike calls go through
     * ApiClient, and getUserCardData and createZegoVoiceParty hand off to fetchUserCard and
     * zegoCreateVoiceParty.
     */
    private val repository = VoicePartyRepository()
    /**
     * Nothing in this class posts to it. getBannerData replies only through its callback, so this
     * holds whatever the caller stores.
     */
    val bannerLiveData = SingleEventLiveData<BannerResponse>()


    companion object {
        const val canCreateXs = "can_create_xs"
    }

    /**
     * Cuts content to maxLength characters and appends three dots. A negative maxLength, or
     * content no longer than the limit, returns content unchanged. Example: ("abcdef", 4) gives
     * "abcd...", seven characters in all. ("ab", 0) gives "...", while ("", 0) gives "" because
     * length 0 is not over the limit.
     */
    fun ellipsize(content: String, maxLength: Int): String {
        return if (maxLength < 0 || content.length <= maxLength) {
            content
        } else {
            content.subSequence(0, maxLength).toString() + "..."
        }
    }

    /**
     * Null until some caller has set a value on bannerLiveData.
     */
    fun getBannerValue(): BannerResponse? = bannerLiveData.value

    /**
     * Replaced by a new instance on each successful open. Kept only so showShareLiveDialog can
     * refuse to stack a second one while this one is showing.
     */
    var shareLiveDialog: ShareLiveDialog? = null

    /**
     * Builds the JSON body for sharing a party. partyId is always put. shareType is added only
     * when positive. toUserIdList is added only for type 1 with a non-empty list, and familyId
     * only for type 2 with a positive id. Example: shareType 2 with familyId 0 sends partyId and
     * shareType but no target.
     */
    fun shareRoomToUsers(
        partyId: Long?,
        shareType: Int,
        toUserIdList: List<Long>?,
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        val params = ArrayMap<String, Any?>()
        params["partyId"] = partyId
        //1=给好友，2=给家族
        if (shareType > 0) {
            params["shareType"] = shareType
        }
        if (shareType == 1 && toUserIdList.isNullOrEmpty().not()) {//给好友 给选中User
            params["toUserIdList"] = toUserIdList
        } else if (shareType == 2 && familyId > 0) {//给家族 给选中家族
            params["familyId"] = familyId
        }
        // The error message is replaced by an empty string when null. Otherwise each response from
        // the repository is posted as it is; every wrapper below follows this pattern.
        viewModelScope.launch(Dispatchers.IO) {
            repository.shareRoom(JSONObject(params))
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Sends a userLike request with likeType 1, the current user as sender and 18 as ApiClient's
     * second argument. It returns nothing and is not launched in viewModelScope.
     */
    fun likeUserType18(
        lifecycleOwner: LifecycleOwner,
        targetUserId: Long
    ) {
        val params = ArrayMap<String, Any>()
        // The sender id is read from the UserInfo singleton at call time. The null callback
        // means the response is not handled here.
        params["userId"] = UserInfo.getInstance().userId
        params["targetUserId"] = targetUserId
        params["likeType"] = 1
        ApiClient.request<BaseResponse<*>>(
            lifecycleOwner, 18, "userLike", params, BaseResponse::class.java, null
        )
    }


    /**
     * Same request body as likeUserType18. The differences are 19 as ApiClient's second argument
     * and a lifecycleOwner that may be null.
     */
    fun likeUserType19(
        lifecycleOwner: LifecycleOwner?,
        targetUserId: Long
    ) {
        val params = ArrayMap<String, Any>()
        params["userId"] = UserInfo.getInstance().userId
        params["targetUserId"] = targetUserId
        params["likeType"] = 1
        ApiClient.request<BaseResponse<*>>(
            lifecycleOwner, 19, "userLike",
            params, BaseResponse::class.java, null
        )

    }

    /**
     * Prompt shown when paid barrage is switched on with no free messages left; its text says each
     * message costs 2 diamonds. Confirm stores isShowDanmuAlert=true, refreshes the hint and
     * clicks view. Cancel turns the barrage switch back off.
     */
    private fun showPaymentPopup(tuiBarrageSendView: TUIBarrageSendView, view: View?) {
        val baseXpopUp = BaseXpopup(ActivityUtils.getTopActivity())
        baseXpopUp.setTitle("每条弹幕消息需要您支付2钻石")
        baseXpopUp.setContent("（后续不在提醒）")
        baseXpopUp.setConfirmText("确认")
        baseXpopUp.setCancelText("取消")
        baseXpopUp.setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
            override fun onConfirm() {
                // The preference file is named from the current user id plus "_config", so the
                // stored choice is per user. Another login sees the prompt again.
                val spUtils = SPUtils.getInstance("${UserInfo.getInstance().userId}_config")
                spUtils.put("isShowDanmuAlert", true)
                updateBarrageHint(tuiBarrageSendView)
                // performClick runs view's click listener on the main dispatcher. A null view
                // skips it, and the confirm still takes effect.
                viewModelScope.launch(Dispatchers.Main) {
                    view?.performClick()
                }
            }

            override fun cancel() {
                // Unchecks the switch so paid mode is not left on after the user declines the
                // charge.
                tuiBarrageSendView.switchDanButton.setChecked(false, false)
            }
        })
        // Outside taps and the back key cannot dismiss it, so the user has to choose confirm or
        // cancel before continuing.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .navigationBarColor(Color.BLACK)
            .asCustom(baseXpopUp)
            .show()
    }

    /**
     * Returns early while the current dialog is showing, so repeated taps don't stack dialogs.
     * Otherwise it builds a fresh dialog from rooms, the create-button flag and callback, stores
     * it and shows it. An empty rooms list still opens the dialog.
     */
    fun showVoiceInPartyDialog(
        context: Context,
        rooms: List<MyRoomItem>,
        showCreateButton: Boolean = true,
        callback: VoiceInPartyDialog.Callback?
    ) {
        val mVoiceInPartyDialog = voiceInPartyDialog
        if (mVoiceInPartyDialog?.isShow == true) return
        voiceInPartyDialog = VoiceInPartyDialog(context).apply {
            roomList = rooms
            this.showCreateButton = showCreateButton
            this.callback = callback
        }
        XPopup.Builder(context)
            .navigationBarColor(android.graphics.Color.BLACK)
            .asCustom(voiceInPartyDialog)
            .show()
    }

    /**
     * Holds the listener attachBarrage installed so detachBarrage can remove that same instance.
     * Only the most recent one is kept.
     */
    private var barrageListener: ITUIBarrageListener? = null
    /**
     * 为弹幕视图附加监听
     */
    fun attachBarrage(
        tuiBarrageSendView: TUIBarrageSendView,
        view: View?,
    ) {
        // Counts a send only when it succeeded and the model is flagged isDanmu. It then uses one
        // free message and rewrites the hint; failed sends leave the count unchanged.
        val barrageListener = object : ITUIBarrageListener {
            override fun onSuccess(code: Int, msg: String, model: TUIBarrageModel) {
                if (model.isDanmu) {
                    consumeFreeBulletCount()
                    updateBarrageHint(tuiBarrageSendView)
                }
            }

            override fun onFailed(code: Int, msg: String, model: TUIBarrageModel) {}
        }
        this.barrageListener = barrageListener
        tuiBarrageSendView.setBarrageListener(barrageListener)
        // Installs the barrage switch listener. Turning the switch on with zero free messages
        // shows the payment prompt, but only until the user has confirmed it once. Example: count
        // 0 and no stored flag shows the prompt; count 3 or a stored flag does not.
        tuiBarrageSendView.listenerCreate {
            tuiBarrageSendView.switchDanButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && getFreeBulletCount() <= 0 &&
                    !SPUtils.getInstance("${UserInfo.getInstance().userId}_config")
                        .getBoolean("isShowDanmuAlert")
                ) {
                    showPaymentPopup(tuiBarrageSendView, view)
                }
            }
            return@listenerCreate false
        }
    }

    /**
     * 更新弹幕提示
     */
    private fun updateBarrageHint(tuiBarrageSendView: TUIBarrageSendView) {
        // A count of zero or less shows the 2-diamonds-per-message hint. Otherwise the hint names
        // the remaining free sends, e.g. 3 puts "3" into the free-count text.
        val requestCount = getFreeBulletCount()
        if (requestCount <= 0) {
            tuiBarrageSendView.mEditText.hint = ("派对弹幕，2钻石/条")
        } else {
            tuiBarrageSendView.mEditText.hint = ("当前可免费发送" + requestCount + "次")
        }
    }

    /**
     * 挂麦申请
     */
    fun applyTakeSeatEvent(
        partyId: Long,
        liveRequestCallbackV2: LiveRequestCallback<Empty>
    ) {
        // While isBusy is true the request is dropped and the callback never fires, so the caller
        // gets no reply. This runs on viewModelScope's main dispatcher rather than IO.
        if (isBusy) return
        viewModelScope.launch {
            repository.applyTakeSeatEvent(partyId)
                .catch { liveRequestCallbackV2.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallbackV2.postValue(it) }
        }
    }

    /**
     * Removes the stored listener from the given view and clears it; with nothing stored it does
     * nothing, so calling twice is harmless. It must be given the same view passed to
     * attachBarrage, since only the listener is stored.
     */
    fun detachBarrage(tuiBarrageSendView: TUIBarrageSendView) {
        barrageListener?.let {
            tuiBarrageSendView.removeBarrageListener(it)
            barrageListener = null
        }
    }


    /**
     * 麦位操作
     */
    fun seatOperation(
        opType: String,
        partyId: Long,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        // opType is passed to the repository unchanged. As with applyTakeSeatEvent, a busy state
        // drops the call with no callback.
        if (isBusy) return
        viewModelScope.launch {
            repository.seatOpt(opType, partyId)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * 扣减一次免费弹幕次数，返回剩余次数
     */
    private fun consumeFreeBulletCount(): Int {
        // Never goes below zero: at 0 the count is left alone and 0 is returned. Example: 2
        // becomes 1, and 1 is returned. The count lives in currentUserExt and is shared with
        // getFreeBulletCount.
        if (currentUserExt.leftFreeBulletMsgCount > 0) {
            currentUserExt.leftFreeBulletMsgCount--
        }
        return currentUserExt.leftFreeBulletMsgCount
    }

    /**
     * Does nothing while the previous share dialog is showing. Otherwise it builds a PARTY-scene
     * ShareLiveDialog with friend and family menu entries, anchorName as the friend-search
     * keyword, anchorId as shareLink and downloadUrl as shareUrl. A null context throws at the
     * force unwrap.
     */
    fun showShareLiveDialog(
        context: Context?,
        downloadUrl: String,
        anchorName: String,
        roomId: String?,
        anchorId: String
    ) {
        if (shareLiveDialog?.isShowing == true) {
            return
        }
        shareLiveDialog = ShareLiveDialog(context!!)
        shareLiveDialog?.shareSummary = "分享派对，大家一起玩~"
        shareLiveDialog?.showFriendList = true
        shareLiveDialog?.searchKeyword = anchorName

        shareLiveDialog?.shareLink = anchorId
        shareLiveDialog?.shareUrl = downloadUrl
        shareLiveDialog?.sceneType = SceneType.PARTY
        // The third argument, "friend_item" here and "family_item" below, is the key each menu
        // entry is registered under in the dialog.
        shareLiveDialog?.addMenu(
            R.mipmap.zentetec_ic_share_friend,
            "私信好友",
            "friend_item"
        )
        shareLiveDialog?.addMenu(
            R.mipmap.zentetec_ic_share_family,
            "我的家族",
            "family_item"
        )
        // The only difference between the two branches is that the anchor also gets shareSubDesc,
        // a warning that sharing out to another app may leave the stream black. Title, subtitle,
        // content and desc are set the same way in both.
        if (anchorId == UserInfo.getInstance().userId) {//主播分享 弹框
            shareLiveDialog?.shareSubDesc = "主播分享到其他应用，可能会因离开而黑屏哦~"
            // Example: anchorName "Ann" gives "Ann的直播间" as the title.
            val formattedTitle = String.format("%s的直播间", anchorName)
            shareLiveDialog?.wechatTitle = formattedTitle
            val formattedDescription =
                String.format(
                    "这个直播也太有意思了~还等什么呢，快来围观！",
                    anchorName,
                    AppUtils.getAppName()
                )
            shareLiveDialog?.shareSubtitle = formattedDescription
            val formattedDescription2 =
                String.format(
                    "这个直播也太有意思了~还等什么呢，快来围观！",
                    anchorName,
                    AppUtils.getAppName()
                )
            shareLiveDialog?.shareContent = formattedDescription2
            val shareDesc =
                String.format(
                    "这个直播也太有意思了~还等什么呢，快来围观！",
                    anchorName,
                    AppUtils.getAppName()
                )
            shareLiveDialog?.shareDesc = shareDesc
        } else {//观众分享
            val formattedTitle = String.format("%s的直播间", anchorName)
            shareLiveDialog?.wechatTitle = formattedTitle
            val formattedDescription =
                String.format(
                    "这个直播也太有意思了~还等什么呢，快来围观！",
                    anchorName,
                    AppUtils.getAppName()
                )
            shareLiveDialog?.shareSubtitle = formattedDescription

            val formattedDescription2 =
                String.format(
                    "这个直播也太有意思了~还等什么呢，快来围观！",
                    anchorName,
                    AppUtils.getAppName()
                )
            shareLiveDialog?.shareContent = formattedDescription2
            val shareDesc =
                String.format(
                    "这个直播也太有意思了~还等什么呢，快来围观！",
                    anchorName,
                    AppUtils.getAppName()
                )
            shareLiveDialog?.shareDesc = shareDesc
        }
        shareLiveDialog?.show()
    }

    /**
     * 获取派对的管理员列表
     */
    fun getManagerList(
        partyId: Long,
        page: Int,
        liveRequestCallback: LiveRequestCallback<Users>
    ) {
        // page is forwarded unchanged, and the result arrives through the callback on the main
        // dispatcher.
        viewModelScope.launch {
            repository.getManagerList(partyId, page)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Reads one metadata value by key for the party. setRoomMetadataByAdmin writes the same kind
     * of entry.
     */
    fun getRoomMetadataByAdmin(
        partyId: Long,
        key: String,
        liveRequestCallbackV2: LiveRequestCallback<MetaData>,
    ) {
        viewModelScope.launch {
            repository.getRoomMetadataByAdmin(partyId, key)
                .catch { liveRequestCallbackV2.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallbackV2.postValue(it) }
        }
    }

    /**
     * Unlike the Flow-based methods, this hands off to fetchUserCard on IO with a ResponseCallback
     * and the lifecycleOwner. How errors are reported is decided there, not here.
     */
    fun getUserCardData(
        lifecycleOwner: LifecycleOwner,
        toUserId: String,
        partyId: String,
        liveRequestCallback: ResponseCallback<BaseResponse<*>>,
    ) {
        // 获取人员卡片信息
        viewModelScope.launch(Dispatchers.IO) {
            fetchUserCard(
                toUserId,
                partyId,
                lifecycleOwner,
                liveRequestCallback
            )
        }

    }

    /**
     * partyNo comes last and defaults to 0 for callers that have none. All fields go to the
     * repository in this order.
     */
    fun updateRoomInfo(
        auditType: String,
        userId: String,
        content: String,
        roomId: String,
        liveRequestCallback: LiveRequestCallback<Empty>,
        partyNo: Long = 0L,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateRoomInfo(
                auditType,
                userId,
                content,
                roomId,
                partyNo
            )
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Looks the party up by roomId, not partyId.
     */
    fun getPartyInfo(
        roomId: String,
        liveRequestCallback: LiveRequestCallback<VoiceRoomInfo>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPartyInfo(roomId)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * 上报派对在线时长
     */
    fun uploadPartyOnlineTime(
        roomId: String,
        dataNum: Int,
        liveRequestCallback: LiveRequestCallback<Empty>,
    ) {
        // dataNum is sent as given; this method neither measures nor adds up any time.
        viewModelScope.launch(Dispatchers.IO) {
            repository.uploadPartyOnlineTime(roomId, dataNum)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }

    }

    /**
     * Sends the user and room ids as given.
     */
    fun syncSeat(
        userId: String,
        roomId: String,
        liveRequestCallbackV2: LiveRequestCallback<Empty>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.syncSeat(userId, roomId)
                .catch { liveRequestCallbackV2.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallbackV2.postValue(it) }
        }
    }

    /**
     * Paged by page and scoped to partyId. It runs on the main dispatcher like the other admin
     * lists.
     */
    fun getBanTalkList(
        partyId: Long,
        page: Int,
        liveRequestCallbackV2: LiveRequestCallback<UsersBanTalk>,
    ) {
        viewModelScope.launch {
            repository.getBanTalkList(partyId, page)
                .catch { liveRequestCallbackV2.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallbackV2.postValue(it) }
        }
    }

    /**
     * page defaults to 1, so paging starts at 1.
     */
    fun getOnlineUserList(
        roomId: String,
        partyId: Long,
        page: Int = 1,
        liveRequestCallback: LiveRequestCallback<OnlineMembers>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOnlineUserList(roomId, partyId, page)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Delegates to zegoCreateVoiceParty on IO and passes this view model along with the other
     * arguments. seatCount and partyNo default to 0.
     */
    fun createZegoVoiceParty(
        type: Int,
        mode: Int,
        seatCount: Int = 0,
        partyNo: Long = 0L,
        liveRequestCallback: LiveRequestCallback<VoiceRoomInfo>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            zegoCreateVoiceParty(
                type,
                this@VoicePartyViewModel,
                mode,
                seatCount,
                partyNo,
                liveRequestCallback
            )
        }
    }

    /**
     * anchorId selects whose gift resources are fetched.
     */
    fun getGiftData(
        anchorId: String,
        liveRequestCallback: LiveRequestCallback<GiftResourceResponse>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGiftData(anchorId)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Takes no arguments and replies with a LiveRoomResponse.
     */
    fun getLikerList(liveRequestCallback: LiveRequestCallback<LiveRoomResponse>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getLikerList()
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    fun getRecentParty(liveRequestCallback: LiveRequestCallback<VoicePartyResponse>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getRecentParty()
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * The result goes only to the callback. bannerLiveData is not updated here, so getBannerValue
     * reflects it only if the caller stores it there.
     */
    fun getBannerData(type: Int, liveRequestCallback: LiveRequestCallback<BannerResponse>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBannerData(type)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Non-Zego counterpart of createZegoVoiceParty. partyNo is passed by name and defaults to 0.
     */
    fun createVoiceParty(type: Int, partyNo: Long = 0L, liveRequestCallback: LiveRequestCallback<VoiceRoomInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.createVoiceParty(type, partyNo = partyNo)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Always ends by trying to show the dialog with the create button. An error shows an empty
     * list, and a response without data or userVoiceRoom falls back to empty too. Runs on the main
     * dispatcher, as showing a dialog requires.
     */
    fun loadMyRoomListAndShow(context: Context, callback: VoiceInPartyDialog.Callback) {
        viewModelScope.launch {
            repository.getMyRoomList()
                .catch { showVoiceInPartyDialog(context, emptyList(), true, callback) }
                .collect { data ->
                    val mData = data.data?.userVoiceRoom?.items ?: emptyList()
                    showVoiceInPartyDialog(context, mData, true, callback)
                }
        }
    }

    /**
     * The body is sent as built by the caller; sendGift is the plain-gift counterpart.
     */
    fun sendPropGift(body: JSONObject, liveRequestCallback: LiveRequestCallback<SendGiftResponse>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendPropGift(body)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Looks the party up by partyId; getPartyInfo does the same by roomId.
     */
    fun enterParty(
        partyId: Long,
        liveRequestCallback: LiveRequestCallback<VoiceRoomInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.enterParty(partyId)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Takes only partyId and replies with a VoiceRoomInfo, while endParty also sends roomId and
     * anchorId.
     */
    fun endPartyData(partyId: Long, liveRequestCallback: LiveRequestCallback<VoiceRoomInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.endPartyData(partyId)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * joinSource and sourceUserId are passed through as given.
     */
    fun enterMessage(
        roomId: String,
        joinSource: Int,
        sourceUserId: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.enterMessage(
                roomId,
                joinSource,
                sourceUserId
            )
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * The ActionCallback is invoked on an IO thread, so a caller that updates views must switch to
     * the main thread itself.
     */
    fun sendPartyMessage(
        msg: TUIBarrageModel,
        atUserValue: String?,
        partyId: String?,
        isAnchor: Boolean,
        actionCallback: TUIBarrageCallBack.ActionCallback,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Failures report code -1000 with the error text. On success it
            // always reports code 0 with an empty message.
            repository.sendPartyMessage(msg, atUserValue, partyId)
                .catch { actionCallback.onCallback(-1000, it.message.orEmpty()) }
                .collect {
                    actionCallback.onCallback(0, "")
                }
        }
    }

    /**
     * 结束派对
     */
    fun endParty(
        partyId: Long,
        roomId: String,
        anchorId: String,
        liveRequestCallback: LiveRequestCallback<VoiceRoomInfo>
    ) {
        // Bound to viewModelScope, so the request stops if the view model is cleared before it
        // finishes. endPartyV2 sends the same request without that limit.
        viewModelScope.launch(Dispatchers.IO) {
            repository.endParty(partyId, roomId, anchorId)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * 发送礼物
     */
    fun sendGift(body: JSONObject, liveRequestCallback: LiveRequestCallback<SendGiftResponse>) {
        // The JSON body goes to the repository as the caller built it.
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendGift(body)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * 设置元数据
     */
    fun setRoomMetadataByAdmin(
        partyId: Long,
        key: String,
        value: String,
        liveRequestCallbackV2: LiveRequestCallback<Empty>
    ) {
        // Writes one key and value for the party and replies with Empty on success.
        viewModelScope.launch {
            repository.setRoomMetadataByAdmin(partyId, key, value)
                .catch { liveRequestCallbackV2.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallbackV2.postValue(it) }
        }
    }

    /**
     * Passes 2 to optBlackList as the operation value for this action.
     */
    fun removeFromBlackList(
        userId: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        viewModelScope.launch {
            repository.optBlackList(userId, 2)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * 结束派对
     */
    @Suppress("OPT_IN_USAGE")
    fun endPartyV2(
        partyId: Long,
        roomId: String,
        anchorId: String,
        liveRequestCallback: LiveRequestCallback<VoiceRoomInfo>
    ) {
        // GlobalScope keeps this running after the view model is cleared. The callback can then
        // fire after the screen that asked for it is gone.
        GlobalScope.launch(Dispatchers.IO) {
            repository.endParty(partyId, roomId, anchorId)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * 获取黑名单列表
     */
    fun getBlackList(
        page: Int,
        liveRequestCallback: LiveRequestCallback<Users>
    ) {
        // Pages through the current user's blacklist. No party id is involved.
        viewModelScope.launch {
            repository.getBlackList(page)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Keyed by partyNo rather than partyId.
     */
    fun getPartyOwnerInfo(
        partyNo: Long,
        liveRequestCallback: LiveRequestCallback<VoiceRoomInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPartyOwnerInfo(partyNo)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Loads recent messages for roomId, running on the main dispatcher.
     */
    fun loadRoomHistory(
        roomId: String,
        liveRequestCallbackV2: LiveRequestCallback<RoomRecentMgs>
    ) {
        viewModelScope.launch {
            repository.loadRoomHistory(roomId)
                .catch { liveRequestCallbackV2.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallbackV2.postValue(it) }
        }

    }

    /**
     * Same repository call as getPartyList, but with 1 as the second argument; page still defaults
     * to 1.
     */
    fun getFamilyPartyList(
        page: Int = 1,
        liveRequestCallback: LiveRequestCallback<VoicePartyResponse>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPartyList(page, 1)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * The owner id is converted to a String for the repository. interestType is forwarded
     * unchanged.
     */
    fun likeOwner(
        partyOwner: Long, partyId: Long, interestType: Int,
        liveRequestCallbackV2: LiveRequestCallback<Empty>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.likeSomeOne(
                partyOwner.toString(),
                partyId,
                interestType
            )
                .catch { liveRequestCallbackV2.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallbackV2.postValue(it) }
        }
    }

    /**
     * partyPlayType is forwarded as given, and the updated VoiceRoomInfo comes back through the
     * callback.
     */
    fun switchPartyRoomType(
        roomId: String,
        partyPlayType: Int,
        liveRequestCallback: LiveRequestCallback<VoiceRoomInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.switchPartyRoomType(roomId, partyPlayType)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Leaves the repository's second argument at its default, unlike getFamilyPartyList.
     */
    fun getPartyList(
        page: Int = 1,
        liveRequestCallback: LiveRequestCallback<VoicePartyResponse>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPartyList(page)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * 切换派对类型
     */
    fun updatePartyType(
        partyId: Long,
        type: Int,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        // Changes the type by partyId; switchPartyRoomType works by roomId instead.
        viewModelScope.launch(Dispatchers.IO) {
            repository.updatePartyType(partyId, type)
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Same arguments and reply type as getOnlineUserList; page defaults to 1.
     */
    fun getHostList(
        roomId: String,
        partyId: Long,
        page: Int = 1,
        liveRequestCallback: LiveRequestCallback<OnlineMembers>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHostList(
                roomId,
                partyId,
                page
            )
                .catch { liveRequestCallback.postValue(-1000, it.message.orEmpty()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Reads the shared count directly, with no network call. It drops by one on each successful
     * danmu send, and nothing in this class raises it.
     */
    fun getFreeBulletCount(): Int = currentUserExt.leftFreeBulletMsgCount
}
