/*
 * Runs gift sending for a voice party room: it opens the gift dialog, turns a chosen gift into a
 * play-view animation, and sends either a backpack (prop) request or a regular gift request for
 * the currently selected seat users. Each send flows from sendGiftAndPlay to the play view and
 * then to the view model; a successful response goes through applyResponseEffects and then
 * updateCombo, and failures go through handleSendGiftError. The sends share comboCount, which is
 * sent as startGiftNum, grows on success and is reset by non-combo gifts, errors and dismissal.
 * They also share previousSeatUsers, which tells the play view whether the recipients changed
 * since the last successful send.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chat.ChatRoomType
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tuicore.model.TUIGiftModel
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qcloud.tuikit.tuigift.view.TUIPartyGiftPlayView
import com.zy.gamapp.App
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.dialogs.GiftAndBackpackDialog
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.helper.GiftResourceHelper
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.model.responseBean.SendGiftResponse
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.BackpackFragment
import com.zy.gamapp.ui.chat.chat.VipKnapsackFragment
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.SeatUser
import com.zy.gamapp.utils.CommonUtils
import com.zy.gamapp.utils.PointReporter
import org.json.JSONObject

/**
 * The providers are called at each use rather than once, so a send reads the current party id,
 * anchor, title, context and play view. The isSelect flags in seatUsers decide the recipients.
 */
internal class VoicePartyGiftController(
    private val fragment: Fragment,
    private val childFragmentManagerProvider: () -> FragmentManager,
    private val contextProvider: () -> Context,
    private val viewModel: VoicePartyViewModel,
    private val partyIdProvider: () -> Long,
    private val anchorUserIdProvider: () -> Long,
    private val partyTitleProvider: () -> String,
    private val seatUsers: ArrayList<SeatUser>,
    private val giftPlayViewProvider: () -> TUIPartyGiftPlayView?
) {
    /**
     * Set by showGiftDialog and cleared by the dialog's dismiss listener, so a later successful
     * send dismisses only a dialog that is still open.
     */
    private var giftDialog: GiftAndBackpackDialog? = null
    /**
     * This is the running total of gifts in the current combo, read before each send is added. For
     * example, two combo sends of 1 go out with startGiftNum 0 and then 1, and the count ends at
     * 2.
     */
    private var comboCount = 0
    /**
     * Refilled from seatUsers after every successful send and compared against seatUsers at the
     * next send.
     */
    private val previousSeatUsers = ArrayList<SeatUser>()

    /**
     * Unlike stopCombo, this leaves any combo loop in the play view running.
     */
    fun resetComboCount() {
        comboCount = 0
    }

    fun stopCombo() {
        comboCount = 0
        giftPlayViewProvider()?.removeComboLoop()
    }

    /**
     * Builds a new dialog on every call and replaces the stored reference. getSeatUsers receives
     * the same showConfigTip flag that the dialog gets.
     */
    fun showGiftDialog(
        defaultGift: GiftListBean?,
        showConfigTip: Boolean,
        name: String = "",
        avatarUrl: String = "",
        getSeatUsers: (showConfigTip: Boolean) -> ArrayList<SeatUser>,
        selectType: Int = 0
    ) {
        val anchorInfo = ChatInfo().apply {
            id = anchorUserIdProvider().toString()
        }
        val giftDialog = GiftAndBackpackDialog(contextProvider()).apply {
            addTab(PartyGiftFragment::class.java.simpleName, "热门")
            addTab(BackpackFragment::class.java.simpleName, "背包")
            addTab(VipKnapsackFragment::class.java.simpleName, "特权")
            setChatInfo(anchorInfo)
            setPartyMode(true)
            setShowConfigTip(showConfigTip)
            setAvatarUrl(avatarUrl)
            setName(name)
            setShowPositions("5")
            setSceneType(GiftAndBackpackDialog.SceneType.PARTY)
            setSeatUsers(getSeatUsers(showConfigTip))
            setDefaultGift(defaultGift)
            setSelectType(selectType)
            setOnGiftClickListener(object : GiftAndBackpackDialog.OnGiftClickListener {
                // A plain send from the dialog always goes down the backpack/prop path as a
                // non-combo gift.
                override fun onGiftSend(gift: GiftListBean, giftNum: Int) {
                    sendGiftAndPlay(
                        giftListBean = gift,
                        giftNum = giftNum,
                        isCombo = false,
                        isBackpack = true
                    )
                }

                override fun onGiftSendCombo(gift: GiftListBean, giftNum: Int) {
                    // The combo callback uses the defaults, so it takes the regular endpoint with
                    // isCombo set to false.
                    sendGiftAndPlay(gift, giftNum)
                }

                // Previews are ignored here.
                override fun onGiftPreview(gift: GiftListBean, giftNum: Int) {
                }
            })
            setOnGiftDialogDismissListener(object : GiftAndBackpackDialog.OnGiftDialogDismissListener {
                override fun onTabSelected(type: String?) {}
                override fun dismiss() {
                    // Clearing the field stops later send callbacks and dismissGiftDialog from
                    // touching a dismissed dialog.
                    this@VoicePartyGiftController.giftDialog = null
                }
            })
        }
        this.giftDialog = giftDialog
        giftDialog.show(childFragmentManagerProvider(), "partyGift")
        // Reports the gift box being shown, keyed by the anchor id and the party id.
        val params = ArrayMap<String, String>().apply {
            put("anchorId", anchorUserIdProvider().toString())
            put("liveId", partyIdProvider().toString())
        }
        PointReporter.reportWithParams("rooming_giftbox_show", params)
    }

    /**
     * Skips a null model or a party id of 0. It sets effectType to 6 on the caller's model before
     * copying it, and toInt throws if giftId is not an integer string. The send is always marked
     * as a combo, and isProp picks the endpoint.
     */
    fun sendGiftFromModel(model: TUIGiftModel?, giftNum: Int) {
        if (model == null || partyIdProvider() == 0L) return
        model.effectType = 6
        val giftInfo = GiftListBean().apply {
            id = model.giftId.toInt()
            diamond = model.diamond
            title = model.giftName
            staticImgUrl = model.staticImgUrl
            effectImgUrl = model.effectImgUrl
            effectType = model.effectType
            md5Key = model.md5Key
            giftFunction = model.giftFunction
        }
        sendGiftAndPlay(
            giftListBean = giftInfo,
            giftNum = giftNum,
            isCombo = true,
            isBackpack = model.isProp
        )
    }

    /**
     * The animation is updated before the request, so it plays whether or not the server later
     * accepts the gift. The same-users flag compares against the selection from the last
     * successful send.
     */
    fun sendGiftAndPlay(giftListBean: GiftListBean, giftNum: Int, isCombo: Boolean = false, isBackpack: Boolean = false) {
        val model = buildTuiGiftModel(giftListBean, giftNum, isBackpack)
        giftPlayViewProvider()?.updateModel(
            model,
            hasSameSelectedUsers(previousSeatUsers, seatUsers),
            isCombo
        )
        if (isBackpack) {
            sendGiftWithPositions(giftListBean, giftNum, isCombo)
        } else {
            sendGiftRequest(giftListBean, giftNum, isCombo)
        }
    }

    private fun buildTuiGiftModel(giftInfo: GiftListBean, giftNum: Int, isBackpack: Boolean): TUIGiftModel {
        return TUIGiftModel().apply {
            // Animation files are looked up in the directory that GiftResourceHelper prepares.
            mp4Path = GiftResourceHelper.getInstance().initFilesVapDir(App.getAppContext())
            md5Key = giftInfo.md5Key
            // The display name is the party title, not the sender's name, while the avatar is the
            // current user's.
            userName = partyTitleProvider()
            giftId = giftInfo.id.toString()
            headUrl = UserInfo.getInstance().avatar
            giftName = giftInfo.title
            staticImgUrl = giftInfo.staticImgUrl
            effectImgUrl = giftInfo.effectImgUrl
            giftNumber = giftNum
            diamond = giftInfo.diamond
            effectType = giftInfo.effectType
            isProp = isBackpack
        }
    }

    /**
     * Compares the selected user ids in list order, so [A, B] against [B, A] gives false. Two
     * lists with no selection compare equal.
     */
    private fun hasSameSelectedUsers(list1: List<SeatUser>, list2: List<SeatUser>): Boolean {
        val names1 = ArrayList<String>()
        val names2 = ArrayList<String>()
        for (data in list1) {
            if (data.isSelect) {
                names1.add(data.userId.toString())
            }
        }
        for (data in list2) {
            if (data.isSelect) {
                names2.add(data.userId.toString())
            }
        }
        return names1 == names2
    }

    /**
     * Shows the combo when the send is a combo, or when specialEffects is 0 (combo enabled by the
     * server). Otherwise it zeroes the count; for example, isCombo false with specialEffects 1
     * returns false and comboCount becomes 0.
     */
    private fun shouldShowCombo(isCombo: Boolean, specialEffects: Int): Boolean {
        return when {
            isCombo -> true
            specialEffects == 0 -> true
            else -> {
                comboCount = 0
                false
            }
        }
    }

    private fun buildSendGiftParams(giftId: Int, giftNum: Int): JSONObject {
        return JSONObject().apply {
            put("formUserId", UserInfo.getInstance().userId)
            put("giftId", giftId)
            put("partyId", partyIdProvider())
            put("voiceRoomId", "VOICE_${partyIdProvider()}")
            put("giftNumber", giftNum)
            // This is the total before this send is added, because updateCombo increases it only
            // after a success.
            put("startGiftNum", comboCount)
            val userIdList = ArrayList<Int>()
            for (data in seatUsers) {
                if (data.isSelect) {
                    // Each selected user's id is converted with CommonUtils.parseIntOrZero before
                    // it goes into toUserIdList.
                    userIdList.add(CommonUtils.parseIntOrZero(data.userId))
                }
            }
            put("toUserIdList", userIdList)
        }
    }

    /**
     * On this prop path the dialog is dismissed only when resultCode is 0, while sendGiftRequest
     * dismisses on any response.
     */
    private fun sendGiftWithPositions(giftInfo: GiftListBean, giftNum: Int, isCombo: Boolean) {
        val params = buildSendGiftParams(giftInfo.id, giftNum).apply {
            put("showPositions", "5")
        }
        viewModel.sendPropGift(params, object : LiveRequestCallback<SendGiftResponse>(fragment) {
            override fun onSuccessful(response: GamResponse<SendGiftResponse>) {
                if (response.resultCode == 0) {
                    // When data is null on success, no effects or combo update are applied, but
                    // the dialog still closes.
                    response.data?.let {
                        applyResponseEffects(giftInfo, it)
                        updateCombo(giftInfo, giftNum, isBackpack = true, isCombo = isCombo)
                    }
                    giftDialog?.dismissAllowingStateLoss()
                } else {
                    handleSendGiftError(response)
                }
            }
        })
    }

    private fun sendGiftRequest(giftInfo: GiftListBean, giftNum: Int, isCombo: Boolean) {
        val params = buildSendGiftParams(giftInfo.id, giftNum)
        viewModel.sendGift(params, object : LiveRequestCallback<SendGiftResponse>(fragment) {
            override fun onSuccessful(response: GamResponse<SendGiftResponse>) {
                // The dialog closes before the result code is checked, so it closes on errors too.
                giftDialog?.dismissAllowingStateLoss()
                if (response.resultCode == 0) {
                    response.data?.let {
                        applyResponseEffects(giftInfo, it)
                        updateCombo(giftInfo, giftNum, isBackpack = false, isCombo = isCombo)
                    }
                } else {
                    handleSendGiftError(response)
                }
            }
        })
    }

    /**
     * Changes giftInfo in place, so a later combo send built from the same bean reuses the
     * server's image URLs. Empty URLs in the response keep the existing ones.
     */
    private fun applyResponseEffects(giftInfo: GiftListBean, response: SendGiftResponse) {
        val effectImgUrl = response.effectImgUrl
        val staticImgUrl = response.staticImgUrl
        if (!TextUtils.isEmpty(effectImgUrl)) {
            giftInfo.effectImgUrl = effectImgUrl
        }
        if (!TextUtils.isEmpty(staticImgUrl)) {
            giftInfo.staticImgUrl = staticImgUrl
        }
        // Maps the server's combo flag to specialEffects: 0 means combo is allowed and 1 means it
        // is not. shouldShowCombo reads this value.
        giftInfo.specialEffects = if (!response.isEnableCombo) {
            1
        } else {
            0
        }
    }

    private fun updateCombo(giftInfo: GiftListBean, giftNum: Int, isBackpack: Boolean, isCombo: Boolean) {
        // The count is increased before the decision. For example, a count of 3 with giftNum 2
        // becomes 5, then drops back to 0 if the combo is not shown.
        comboCount += giftNum
        val model = buildTuiGiftModel(giftInfo, giftNum, isBackpack).apply {
            giftFunction = giftInfo.giftFunction
            comboTriggerCount = giftInfo.comboTriggerCount
        }
        if (!shouldShowCombo(isCombo, giftInfo.specialEffects)) {
            giftPlayViewProvider()?.removeComboLoop()
            comboCount = 0
        } else {
            giftPlayViewProvider()?.showComboClickView(
                model,
                hasSameSelectedUsers(previousSeatUsers, seatUsers),
                isCombo
            )
        }
        // The snapshot is replaced only after the comparison above, so that comparison always sees
        // the previous send's recipients.
        previousSeatUsers.clear()
        previousSeatUsers.addAll(seatUsers)
    }

    private fun handleSendGiftError(response: GamResponse<SendGiftResponse>) {
        // For result code 9, the required diamond amount is stored before
        // showRechargeAndResetCombo consumes it, then the combo is reset and the server message is
        // shown.
        if (response.resultCode == 9) {
            response.data?.let {
                ChatRoomType.setRequiredDiamond(it.requiredDiamond)
            }
            showRechargeAndResetCombo()
            ToastUtil.toastShortMessage(response.resultInfo)
            return
        }
        // For codes in the inclusive range 120210 to 120217, only a tip dialog is shown and the
        // combo state is left unchanged.
        if (response.resultCode in 120210..120217) {
            DialogHelper.getInstance().showTipMessageDialog(contextProvider(), response.resultInfo)
            return
        }
        // Any other error ends the combo and shows the server message as a toast.
        clearComboView()
        ToastUtil.toastShortMessage(response.resultInfo)
    }

    private fun showRechargeAndResetCombo() {
        DialogHelper.getInstance().showRechargeDialog(
            contextProvider(),
            "VOICE",
            ChatRoomType.consumeRequiredDiamond()
        )
        giftPlayViewProvider()?.removeComboLoop()
        comboCount = 0
    }

    private fun clearComboView() {
        giftPlayViewProvider()?.removeComboLoop()
        comboCount = 0
    }

    /**
     * Closes the dialog, drops the reference and ends any combo loop, leaving no gift state
     * behind.
     */
    fun dismissGiftDialog() {
        giftDialog?.dismissAllowingStateLoss()
        giftDialog = null
        giftPlayViewProvider()?.removeComboLoop()
        comboCount = 0
    }

}
