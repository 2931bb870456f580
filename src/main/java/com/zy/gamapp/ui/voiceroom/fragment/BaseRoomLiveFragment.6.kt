package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tuicore.model.TUIGiftModel
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView
import com.tencent.qcloud.tuikit.tuigift.listener.OnComboClickListener
import com.tencent.qcloud.tuikit.tuigift.view.TUIPartyGiftPlayView
import com.zentetec.trtc.talk.room.api.Logger
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.ui.entities.RoomParams
import com.zentetec.trtc.talk.room.ui.view.RoomOptApi
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.network.WebPageHelper
import com.zy.gamapp.ui.live.adapter.LiveTaskImageAdapter
import com.zy.gamapp.ui.voiceroom.bean.RewardPopupPayload
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.utils.RouteUtils
import com.zy.gamlib.base.ktx.launchInLifecycle
import com.zy.gamlib.base.utils.LogUtil
import app.chat2.ChatRoomType
import java.util.HashMap

class BaseRoomLiveFragment : Fragment(), TalkChatSeatPanel.OnSeatOptApi, RoomOptApi {

    companion object {
        private val TAG :String = BaseRoomLiveFragment::class.java.simpleName
    }

    private var roomParams: RoomParams?=null

    private val bannerList=ArrayList<BannerBean>()
    var tuiPartyGiftPlayView: TUIPartyGiftPlayView?=null
    private var currentPartyPlayType:Int=0

    private var needExit=false
    private var isAnchor=false

    lateinit var binding: FragmentRoomTalkLiveBaseBinding
    var shareUser: String = ""

    private var tuiBarrageSendView: TUIBarrageSendView? = null
    private var tuiBarrageButton: TUIBarrageButton? = null
    private var barrageListView: TUIBarrageDisplayView? = null
    /**
     * Handles one text message from the room's data stream. Blank text, and text that is not a
     * JSON object, is dropped; a parse or cast failure goes to onFailure and is logged. An object
     * without a "type" field, or with an unlisted type, is ignored.
     */
    private fun handleDataStream(message: String) {
        val text = message.trim().toString()
        if (text.isEmpty()) return
        runCatching { JsonParser().parse(text) as JsonObject }.onSuccess { json ->
            if (json.get("type") == null) return@onSuccess
            when (json.get("type").asString) {
                "kXianshouRoundInfo" -> {
                    val xianShouRound = json.getAsJsonObject("xianShouRound")
                    // A round-info update merges with updateOn = false and keeps the current party
                    // play type.
                    val currentXianShouRoundInfo = mergeXianShouRoundInfo(xianShouRound, updateOn = false)
                    applyXianShouRoundInfo(currentXianShouRoundInfo, currentPartyPlayType)
                }

                "kVoiceChangePlayType" -> {
                    val xianShouRound = json.getAsJsonObject("xianShouRound")
                    // A play-type change merges with updateOn = true and takes its play type from
                    // the message and the merged round info.
                    val currentXianShouRoundInfo = mergeXianShouRoundInfo(xianShouRound, updateOn = true)
                    applyXianShouRoundInfo(
                        currentXianShouRoundInfo,
                        resolvePartyPlayTypeForChange(json, currentXianShouRoundInfo)
                    )
                }

                "kVoiceXianShouSimpleMsg" -> {
                    val systemSimpleMsg = json.getAsJsonObject("systemSimpleMsg")
                    val textMsg = systemSimpleMsg?.get("msg")?.asString
                    val htmlContent = systemSimpleMsg?.get("htmlContent")?.asString
                    val barrageModel = TUIBarrageModel()
                    val bgColor = systemSimpleMsg?.get("bgColor")?.asString
                    // A non-blank background colour tags the barrage with type "17" and that
                    // colour. If neither text branch below applies, the tag is discarded and
                    // nothing is shown.
                    if (!bgColor.isNullOrBlank()) {
                        barrageModel.extInfo["type"] = "17"
                        barrageModel.extInfo["bgColor"] = bgColor
                    }
                    // HTML content wins over plain msg. The plain message then falls back to a
                    // single space, so it is never blank.
                    if (!htmlContent.isNullOrBlank()) {
                        barrageModel.htmlContent = htmlContent
                        barrageModel.message = textMsg.takeUnless { it.isNullOrBlank() } ?: " "
                        binding.talkPartyFunView.showRecentHisotry(arrayListOf(barrageModel))
                    } else if (!textMsg.isNullOrEmpty()) {
                        barrageModel.message = textMsg
                        binding.talkPartyFunView.showRecentHisotry(arrayListOf(barrageModel))
                    }
                }

                "rewardPopup" -> {
                    // A missing payload object ends handling with no popup.
                    val payloadJson = json.getAsJsonObject("rewardPopupPayload") ?: return@onSuccess
                    val payload = GsonUtils.fromJson(payloadJson.toString(), RewardPopupPayload::class.java)
                    showRewardPopup(payload)
                }
                "kToastMsg"->{
                    // 文本toast
                    val systemSimpleMsg = json.getAsJsonObject("systemSimpleMsg")
                    val htmlContent = systemSimpleMsg?.get("htmlContent")?.asString
                    // The HTML is reduced to plain text for the toast. Blank content shows
                    // nothing.
                    if (!htmlContent.isNullOrBlank()) {
                        ToastUtil.toastShortMessage(Html.fromHtml(htmlContent).toString())
                    }
                }
            }
        }.onFailure { throwable ->
            Logger.e(TAG, "handleMonsterRoundInfo parse error: ${throwable.message}")
        }
    }
    private fun initAfterEnterRoom(enterSuccess: Boolean) {
        roomSessionDelegate.bindCallbacks(
            enterRoomCallback = EnterRoomCallback(this),
            seatRequestCallback = SeatRequestCallback(seatRequestDelegate)
        )
    }
    lateinit var voiceRoomManager: VoiceRoomManager
    var anchorUserId=0L
    var partyId=0L
    var from=0

    private var liveTaskImageAdapter: LiveTaskImageAdapter? = null
    private fun initBanner() {
        //设置banner点击响应监听

        liveTaskImageAdapter =  LiveTaskImageAdapter(bannerList)
        binding.bannerView.setIndicator(binding.indicatorView, false)
        binding.bannerView.bindLifecycle(this)
        binding.bannerView.setAdapter(liveTaskImageAdapter)
        // Fast repeat taps are ignored. A redirectUrl is matched in order: the two dialog
        // keywords, then a network URL opened with room query parameters, then an activity class
        // name. An empty or unmatched value does nothing.
        binding.bannerView.setOnBannerClickListener{ o: Any?, i: Int, view: View? ->
            if (DoubleClickUtils.isFastDoubleClick()) {
                return@setOnBannerClickListener
            }
            val bannerBean = o as BannerBean
            if (TextUtils.isEmpty(bannerBean.redirectUrl)) {
                return@setOnBannerClickListener
            }
            if (bannerBean.redirectUrl == "recharge_dialog") {
                DialogHelper.getInstance().showRechargeDialog(requireContext(), "LIVE",
                    ChatRoomType.consumeRequiredDiamond())
            } else if (bannerBean.redirectUrl == "buy_vip_dialog") {
                // 弹出开通VIP弹窗
                DialogHelper.getInstance().showBuyVipDialog(requireContext(), "")
            } else if (URLUtil.isNetworkUrl(bannerBean.redirectUrl)) {
                val queryMap: MutableMap<String, String> = HashMap()
                val myUid = UserInfo.getInstance().getUserId()
                queryMap["myUid"] = myUid
                queryMap["anchorUid"] = anchorUserId.toString()
                queryMap["roomId"] = roomId
                // voiceBean is lateinit, and reading it before it is set throws. familyId is
                // therefore sent only once it exists.
                if (::voiceBean.isInitialized) {
                    queryMap["familyId"] = voiceBean.familyId.toString()
                }
                WebPageHelper.openWebPage( requireContext(), bannerBean.redirectUrl, bannerBean.title, "banner",queryMap)
            } else if (RouteUtils.isActivityClassName(bannerBean.redirectUrl)) {
                RouteUtils.startActivityFromUrl(requireContext(), bannerBean.redirectUrl)
            }

        }
    }

    fun initBarrage() {
        barrageListView = binding.talkPartyFunView.getTUIBarrageDisplayView()
        tuiBarrageButton = binding.talkPartyFunView.getTUIBarrageButton()
        binding.talkPartyFunView.getBlock()
        val sendView = tuiBarrageButton?.getSendView()
        tuiBarrageSendView = sendView
        // The send view is bound only when the barrage button provides one.
        if (sendView != null) {
            viewModel.bindSendView(sendView, binding.talkPartyFunView.getTvSendView())
        }
        tuiBarrageSendView?.setSendClickCallBack { model, callback ->
            val atUserId = model.extInfo["atUserId"]
            viewModel.sendBarrage(model, atUserId, partyId.toString(), isAnchor, callback)
        }
        val giftPlayView = binding.talkPartyFunView.getTUIGiftPlayView()
        tuiPartyGiftPlayView = giftPlayView
        giftPlayView?.setOnComboClickListener(object : OnComboClickListener {
            override fun onComboCount(model: TUIGiftModel?, count: Int) {}

            override fun onComboFinish(model: TUIGiftModel?) {
                val fragment = this@BaseRoomLiveFragment
                // Finish and send run in a coroutine tied to this fragment's lifecycle.
                // onComboUpdate below runs directly on the caller's thread.
                fragment.launchInLifecycle { fragment.giftPanelDelegate.finishCombo() }
            }

            override fun onComboSend(model: TUIGiftModel?, count: Int) {
                val fragment = this@BaseRoomLiveFragment
                fragment.launchInLifecycle { fragment.giftPanelDelegate.sendComboGift(model, count) }
            }

            override fun onComboUpdate(model: TUIGiftModel?) {
                this@BaseRoomLiveFragment.giftPanelDelegate.refreshComboState()
            }
        })
        tuiPartyGiftPlayView?.setOnLiveGiftDownloadListener { model, s -> onLiveGiftDownload(model, s) }
    }

    private lateinit var voiceBean: VoiceRoomInfo

    var roomId:String = ""
    private fun initData(bundle: Bundle?) {

        // The typed getSerializable overload exists only from API 33. Below that, roomParams stays
        // null.
        if (Build.VERSION.SDK_INT>=33){
            roomParams=bundle?.getSerializable("KEY_ROOM_PARAMS", RoomParams::class.java)
        }
        if (bundle!=null){
            from=bundle.getInt("KEY_FROM",0)
            // A missing key gives roomId the text "null", not an empty string. The same holds for
            // shareUser when the key or the bundle is missing.
            roomId=bundle.getString("KEY_ROOM_ID").toString()
            partyId=bundle.getLong("KEY_PARTY_ID",0L)
            isAnchor=bundle.getBoolean("KEY_ROOM_ANCHOR",false)
            // needExit defaults to true only when a bundle exists. With no bundle it keeps its
            // initial false.
            needExit=bundle.getBoolean("KEY_ROOM_EXIT",true)
        }
        shareUser=bundle?.getString("KEY_SHARE_USER").toString()

        // A missing or non-positive partyId (0 when absent) closes the activity. The return skips
        // manager setup, initView and enterParty.
        if (partyId <= 0) {
            LogUtil.e(TAG, "roomId:$partyId")
            ToastUtil.toastShortMessage("房间不存在")
            requireActivity().finish()
            return
        }
        //语音房方法设置
        voiceRoomManager.setRoomId(roomId)
        voiceRoomManager.setPartyId(partyId)

        initView()
        enterParty(bundle)

    }

}
