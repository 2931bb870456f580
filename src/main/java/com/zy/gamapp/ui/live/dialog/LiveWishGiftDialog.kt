/*
 * Bottom sheet that loads an anchor's gift wishes from the server and shows them in a horizontal
 * list. Anchors can edit, delete and publish the wishes, while viewers can pick a gift or open a
 * donor list. onCreate binds the views, applies the visibility set for settingType, wires the
 * header buttons, requests the data and builds the adapter. The response may switch settingType,
 * then fills the adapter, pads editable lists to three slots and starts a countdown. settingType
 * is shared by the adapter, the visibility switch and the click handler, so callers must set it
 * before showing the dialog; child popups are kept in fields so release() can close them on
 * dismissal.
 */
package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupStatus
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.CountDownTimerHelper
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogLiveWishGiftBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.dialogs.TextInputDialog
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse.LiveWishGiftRecordDto
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.live.adapter.WishGiftAdapter
import app.live.common.ChatNavigator

/**
 * 礼物心愿弹窗（可含多条心愿、设置态、发布）
 */
class LiveWishGiftDialog(context: Context) : BottomPopupView(context) {
    /** 弹窗状态类型，决定各控件的显隐 */
    var settingType: Int = 0
    /**
     * Kept so a second tap on the FAQ icon cannot stack another rules popup while one is showing,
     * and so release() can close it.
     */
    var rulerDialog: LiveWishRulerDialog? = null
    /**
     * Kept so the title editor is not opened twice while it is showing.
     */
    var textInputDialog: TextInputDialog? = null
    /** 是否为主播 **/
    var anchor: Boolean = false
    /**
     * Sent as anchorUserId when loading wishes; publishing uses the logged-in user's id instead.
     */
    var anchorUserid: String? = null
    /**
     * A fragment dialog, so release() checks its inner dialog rather than isShow.
     */
    private var giftPanelDialog: LiveWishGiftPanelDialog? = null
    private var donorListDialog: LiveRoomDonorListDialog? = null
    private var deletePopup: BaseXpopup? = null
    /**
     * Null until initAdapter runs in onCreate; the methods below reach it through ?. except the
     * click handler.
     */
    var giftAdapter: WishGiftAdapter? = null
    /**
     * Set only when the server returns published records; publishWishes reads it to pick a toast
     * when nothing is sent.
     */
    var wishRecords: List<LiveWishGiftRecordDto?>? = null

    private lateinit var binding: DialogLiveWishGiftBinding

    /**
     * Events for the host: a gift picked from a wish (count 1 from the donor button), a donor
     * picked from the donor list, and publish finished, where true means an empty list was sent.
     */
    interface Callback {
        fun onGiftSelected(bean: GiftListBean?, donorNumber: Int)
        fun onDonorSelected(name: String, userId: String)
        fun onPublished(unpublished: Boolean)
    }

    var callBack: Callback? = null

    /** Stops the running wish countdown, if one was started. */
    private var stopCountdown: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_live_wish_gift

    override fun onCreate() {
        super.onCreate()
        // Every binding access below depends on this, so no view-touching method may run before
        // onCreate.
        binding = DialogLiveWishGiftBinding.bind(popupImplView)
        // Applies the caller's settingType; handleWishResponse may later move an anchor to type 3.
        updateViewsForType(settingType)
        initListener()
        loadWishData()

        // 初始化适配器
        initAdapter()

    }

    private fun initListener() {
        binding.ivFaq.setOnClickListener { showRulerDialog() }
        binding.tvPublish.setOnClickListener { publishWishes() }
        binding.tvSetting.setOnClickListener { enterSettingMode(it) }
    }

    /**
     * Requests the wishes of anchorUserid; on success the inner responseBean goes to
     * handleWishResponse, on failure the message is toasted and the list is left as built.
     */
    private fun loadWishData() {
        val param = ArrayMap<String, Any?>()
        param["anchorUserId"] = anchorUserid

        ApiClient.request(
            this,
            33,
            "liveReq",
            param,
            LiveWishGiftResponse::class.java,
            object : ResponseCallback<LiveWishGiftResponse?>() {
                override fun onSuccess(response: LiveWishGiftResponse?) {
                    response?.let { handleWishResponse(it.responseBean) }
                }

                override fun onFailure(code: Int, errorMassage: String?) {
                    ToastUtil.toastLongMessage(errorMassage)
                }
            }
        )
    }

    /**
     * Prefers published records (wishRecord) whenever their list is non-null, falling back to the
     * starting records (initWishRecord).
     */
    private fun handleWishResponse(response: LiveWishGiftResponse?) {
        if (response == null) return

        // Only the anchor branch below calls updateViewsForType again, and its type 3 also hides
        // publish, so this hiding holds.
        if (response.wishGiftSetFlag == 1) {
            binding.tvPublish.visibility = GONE
        }

        var wishCount = 0
        if (response.wishRecord?.liveWishGiftRecordList != null) {
            // Only an anchor with published records is switched to view type 3; viewers keep the
            // type they were given.
            if (anchor) {
                settingType = 3
                updateViewsForType(settingType)
                giftAdapter?.setSettingType(3)
            }

            // Kept for publishWishes to tell "nothing published" from "all closed".
            wishRecords = response.wishRecord.liveWishGiftRecordList
            giftAdapter?.setList(response.wishRecord.liveWishGiftRecordList)
            wishCount = response.wishRecord.liveWishGiftRecordList.size
            giftAdapter?.notifyDataSetChanged()
        } else if (response.initWishRecord?.liveWishGiftRecordList != null) {
            // Starting records are not stored in wishRecords, which stays null on this path.
            giftAdapter?.setList(response.initWishRecord.liveWishGiftRecordList)
            wishCount = response.initWishRecord.liveWishGiftRecordList.size
        }

        // Editable types get blank slots up to three: with 1 record needToAdd is 2 and two blank
        // DTOs are appended; with 3 or more the range is empty and nothing is added.
        if (settingType == 1 || settingType == 2) {
            val needToAdd = 3 - wishCount
            for (i in 0..<needToAdd) {
                val emptyDto = LiveWishGiftResponse.LiveWishGiftRecordDto()
                giftAdapter?.addData(emptyDto)
            }
        }

        // Type 1 keeps the countdown invisible, so no timer starts there.
        if (settingType != 1) {
            startCountdown(response)
        }
    }

    private fun startCountdown(response: LiveWishGiftResponse) {
        // Starting records carry no end time, so only wishRecord drives the timer.
        if (response.wishRecord == null) return

        // distanceTime is read as seconds: 90 becomes 90000 ms, ticking each second into
        // updateCountdown, with showWishCompleted run at the end.
        val timer = CountDownTimerHelper.getCountDownTimer()
            .setCountDownInterval(1000)
            .setMillisInFuture(response.wishRecord.distanceTime.toLong() * 1000)
            .setTickDelegate { millisUntilFinished ->
                updateCountdown(millisUntilFinished)
            }
            .setFinishDelegate {
                showWishCompleted()
            }
            .start()
        // Only the latest timer is held here; release() invokes and clears it.
        stopCountdown = { timer.cancel() }
    }

    private fun showWishCompleted() {
        binding.countdownTv.text = "心愿礼物已完成"
    }

    private fun updateCountdown(millisUntilFinished: Long) {
        // Rewritten on every one-second tick with the remaining time formatted by
        // DateTimeUtil.getDatePoor.
        binding.countdownTv.text = "距离心愿结束还剩 ${DateTimeUtil.getDatePoor(millisUntilFinished)}"
    }

    private fun initAdapter() {
        // The adapter takes anchor and settingType now; later type changes are pushed through
        // setSettingType.
        giftAdapter = WishGiftAdapter().apply {
            setAnchor(anchor)
            setSettingType(settingType)
        }
        binding.rcvWish.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcvWish.adapter = giftAdapter

        // Routes child clicks inside a row to onItemChildClick by view id; giftAdapter was
        // assigned just above.
        giftAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(giftAdapter!!, adapter, view, position)
        }
    }

    /**
     * Visibility per type: 1 shows description and publish with the countdown invisible; 2 shows
     * countdown and publish; 3 shows the settings button, label and countdown; any other value
     * shows only the countdown.
     */
    private fun updateViewsForType(type: Int) {
        when (type) {
            1 -> {
                binding.tvSetting.visibility = GONE
                binding.textView1.visibility = GONE
                binding.countdownTv.visibility = INVISIBLE
                binding.tvPublish.visibility = VISIBLE
                binding.tvDescription.visibility = VISIBLE
            }

            2 -> {
                binding.tvSetting.visibility = GONE
                binding.textView1.visibility = GONE
                binding.countdownTv.visibility = VISIBLE
                binding.tvPublish.visibility = VISIBLE
                binding.tvDescription.visibility = GONE
            }

            3 -> {
                binding.tvSetting.visibility = VISIBLE
                binding.textView1.visibility = VISIBLE
                binding.countdownTv.visibility = VISIBLE
                binding.tvPublish.visibility = GONE
                binding.tvDescription.visibility = GONE
            }

            else -> {
                binding.tvSetting.visibility = GONE
                binding.textView1.visibility = GONE
                binding.countdownTv.visibility = VISIBLE
                binding.tvPublish.visibility = GONE
                binding.tvDescription.visibility = GONE
            }
        }
    }

    private fun showRulerDialog() {
        // Returns while a rules popup is showing; otherwise a new instance replaces the field.
        if (rulerDialog != null && rulerDialog!!.isShow) return

        rulerDialog = LiveWishRulerDialog(context)
        XPopup.Builder(context)
            .nononNNN(false)
            .navigationBarColor(-16777216)
            .asCustom(rulerDialog)
            .show()
    }

    /**
     * 设置单个心愿
     */
    private fun showTextInputDialog(position: Int, thankContent: String?) {
        if (textInputDialog != null && textInputDialog!!.isShow) return

        textInputDialog = TextInputDialog(context)
        // Thanks text is capped at 5 characters and prefilled with the current text, or empty for
        // a new title.
        textInputDialog?.setMaxLength(5)
        textInputDialog?.setContent(thankContent)
        textInputDialog?.setClickCallBack(object : TextInputDialog.Click {
            override fun cancel(view: View?) = Unit
            override fun confirm(view: View?, content: String?) {
                // Writes back to the row at the position captured when the editor opened.
                updateThankContent(position, content)
            }
        })

        XPopup.Builder(context)
            .navigationBarColor(-16777216)
            .autoOpenSoftInput(true)
            .moveUpToKeyboard(true)
            .asCustom(textInputDialog)
            .show()
    }

    private fun updateThankContent(position: Int, content: Any?) {
        // Changes the DTO inside the adapter's list and redraws that row only; the server sees it
        // when publishWishes reads the list.
        giftAdapter?.data?.get(position)?.thankContent = content.toString()
        giftAdapter?.notifyItemChanged(position)
    }

    private fun onItemChildClick(
        adapter: WishGiftAdapter,
        bda: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        // Dispatch by clicked view: the donor button hands the gift to the host, the add slot
        // opens the gift panel, the card opens donors, delete asks first, and both title views
        // open the editor.
        when (view.id) {
            R.id.btnDonor -> returnSelectedGift(adapter.getItem(position), 1)
            R.id.flAdd -> showGiftPanel(position, adapter.getItem(position).thankContent)
            R.id.itemView -> {
                // 点击卡片：查看赞助人列表
                if (settingType == 3 || settingType == 0) {
                    // Integer division: 5 used of 10 gives 0 (not complete), while 10 or 12 of 10
                    // gives 1 or more (complete).
                    val completeDonation =
                        adapter.getItem(position).usedNum / adapter.getItem(position).initNum >= 1
                    showDonorList(
                        adapter.getItem(position).id.toString(),
                        adapter.getItem(position).peopleCnt,
                        completeDonation
                    )
                }
            }

            R.id.ivDelete -> showDeleteConfirm(adapter.getItem(position), position)
            R.id.tvTitle -> showTextInputDialog(position, adapter.getItem(position).thankContent)
            R.id.tvAddTitle -> showTextInputDialog(position, "")
            else -> LogUtils.v("不满足条件")
        }
    }

    /**
     * Builds the payload from each adapter row with a non-zero giftId, so blank padding rows and
     * rows cleared by delete are left out.
     */
    fun publishWishes() {
        val param = ArrayMap<String, Any?>()
        val wishGiftSetList: MutableList<ArrayMap<String, Any?>?> = ArrayList<ArrayMap<String, Any?>?>()

        val wishAdapter = giftAdapter
        if (wishAdapter != null) {
            val itemCount = wishAdapter.itemCount
            for (i in 0..<itemCount) {
                if (wishAdapter.getItem(i).giftId != 0) {
                    val giftParam = ArrayMap<String, Any?>()
                    giftParam["giftId"] = wishAdapter.getItem(i).giftId
                    giftParam["initNum"] = wishAdapter.getItem(i).initNum
                    giftParam["thankContent"] = wishAdapter.getItem(i).thankContent
                    // The row id is sent, as a string, only when it is non-zero.
                    if (wishAdapter.getItem(i).id != 0L) {
                        giftParam["id"] = wishAdapter.getItem(i).id.toString()
                    }
                    wishGiftSetList.add(giftParam)
                }
            }
        }

        // Always the logged-in user's id, not anchorUserid.
        param["anchorUserId"] = UserInfo.getInstance().userId
        param["liveWishGiftList"] = wishGiftSetList

        ApiClient.request(
            this,
            31,
            "liveReq",
            param,
            BaseResponse::class.java,
            object : ResponseCallback<BaseResponse<*>?>() {
                override fun onSuccess(response: BaseResponse<*>?) {
                    // An empty list is still sent; the toast depends on wishRecords: null or empty
                    // means nothing had been published, otherwise all wishes count as closed.
                    if (wishGiftSetList.isEmpty()) {
                        if (wishRecords == null || wishRecords!!.isEmpty()) {
                            ToastUtil.toastLongMessage("未发布心愿")
                        } else {
                            ToastUtil.toastLongMessage("已关闭所有心愿")
                        }

                        if (callBack != null) {
                            callBack!!.onPublished(true)
                        }
                    } else {
                        // A true numTip in the response data shows the limit notice and sets the
                        // publish lock through ChatNavigator before the success toast.
                        if (JsonUtils.getBoolean(response?.data, "numTip")) {
                            showInfo("发布次数已达上限，今日心愿将被锁定", "发布心愿")
                            ChatNavigator.setPublishLocked(true)
                        }

                        ToastUtil.toastLongMessage("已发布心愿")

                        if (callBack != null) {
                            callBack!!.onPublished(false)
                        }
                    }

                    // Closes after either success branch; on failure the dialog stays open.
                    dismiss()
                }

                override fun onFailure(code: Int, errorMassage: String?) {
                    // Code 1011 gets a titled info popup instead of a toast.
                    if(code == 1011){
                        showInfo(errorMassage, "礼物已失效")
                    }else {
                        ToastUtil.toastLongMessage(errorMassage)
                    }
                }
            }
        )
    }

    /**
     * Moves into editing: the adapter gets type 2, the list is padded with blank DTOs to three
     * rows, and showPublishedLayout applies the same visibility as type 2. The view argument is
     * not read.
     */
    fun enterSettingMode(view: View?) {
        settingType = 2
        giftAdapter?.setSettingType(2)
        giftAdapter?.setAnchor(anchor)

        var size = giftAdapter?.data?.size ?: 0
        while (size < 3) {
            giftAdapter?.addData(LiveWishGiftRecordDto())
            size++
        }
        giftAdapter?.notifyDataSetChanged()

        showPublishedLayout()
    }

    private fun showPublishedLayout() {
        binding.tvSetting.visibility = GONE
        binding.textView1.visibility = GONE
        binding.countdownTv.visibility = VISIBLE
        binding.tvPublish.visibility = VISIBLE
        binding.tvDescription.visibility = GONE
    }

    /**
     * Popup with only a cancel text set, used for notices from publishing.
     */
    private fun showInfo(text: String?, title: String?) {
        val xpopup = BaseXpopup(context)
        xpopup.setContent(text)
        xpopup.setTitle(title)
        xpopup.setCancelText("知道了")
        xpopup.setContentColor(Color.parseColor("#A6000000"))
        xpopup.setContentGravity(Gravity.CENTER_HORIZONTAL)

        XPopup.Builder(context)
            .navigationBarColor(-16777216)
            .asCustom(xpopup)
            .show()
    }

    private fun showDeleteConfirm(dto: LiveWishGiftRecordDto?, position: Int) {
        dto!!
        if (deletePopup != null && deletePopup!!.isShow) return

        deletePopup = BaseXpopup(context).apply {
            setContent("删除后，助力进度将清零<br>确定删除吗？")
            setTitle("删除" + dto.giftTitle)
            setCancelText("取消")
            setConfirmText("确定")
            setContentColor(Color.parseColor("#A6000000"))
            setContentGravity(Gravity.CENTER_HORIZONTAL)
            setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
                // Clears the gift fields of the row in place rather than removing it, so the slot
                // remains and publishWishes skips it because giftId is 0; id and thankContent are
                // kept.
                override fun onConfirm() {
                    val removedDto = giftAdapter?.getItem(position)
                    removedDto?.apply {
                        giftId = 0
                        giftDiamond = 0
                        giftTitle = ""
                        giftStaticImgUrl = ""
                        userId = UserInfo.getInstance().userId
                        initNum = 0
                        usedNum = 0
                    }
                    giftAdapter?.notifyItemChanged(position)
                }

                override fun cancel() = Unit
            })
        }

        XPopup.Builder(context)
            .navigationBarColor(-16777216)
            .asCustom(deletePopup)
            .show()
    }

    private fun showGiftPanel(targetIndex: Int, thankContent: String?) {
        // Fast repeated taps are ignored through DoubleClickUtils.
        if (DoubleClickUtils.isFastDoubleClick()) return

        giftPanelDialog = LiveWishGiftPanelDialog().apply {
            listener = object : LiveWishGiftPanelDialog.GiftSentListener {
                override fun onGiftSent(gift: GiftListBean?, donorNumber: Int, donationTitle: Int) {
                    if (gift == null) return

                    giftAdapter?.let { adapter ->
                        for (i in adapter.data.indices) {
                            if (adapter.data[i].giftId == gift.id) {
                                ToastUtil.toastShortMessage("不能设置相同的心愿")
                                return
                            }
                        }

                        // A new DTO replaces the target row, carrying the thanks text captured
                        // when the panel opened; donorNumber from the panel becomes initNum and
                        // usedNum starts at 0.
                        val dto = LiveWishGiftRecordDto().apply {
                            giftId = gift.id
                            giftDiamond = gift.diamond
                            giftTitle = gift.title
                            giftStaticImgUrl = gift.staticImgUrl
                            userId = UserInfo.getInstance().userId
                            initNum = donorNumber
                            usedNum = 0
                            this.thankContent = thankContent
                        }
                        adapter.setData(targetIndex, dto)
                    }
                }
            }
        }
        // The cast requires the dialog's context to be an AppCompatActivity.
        giftPanelDialog?.show((context as AppCompatActivity).supportFragmentManager, "show_gift_panel")
    }

    /**
     * Rebuilds a GiftListBean from the wish row for the host, then closes this dialog.
     */
    private fun returnSelectedGift(dto: LiveWishGiftRecordDto, donorNumber: Int) {
        val giftListBean = GiftListBean().apply {
            id = dto.giftId
            diamond = dto.giftDiamond
            title = dto.giftTitle
            staticImgUrl = dto.giftStaticImgUrl
        }
        callBack?.onGiftSelected(giftListBean, donorNumber)
        dismiss()
    }

    private fun showDonorList(wishGiftId: String, donorNumber: Int, complete: Boolean) {
        // Nothing opens for a wish with no donors, or while a donor list is already showing.
        if (donorNumber == 0) return
        if (donorListDialog != null && donorListDialog!!.isShow) return

        donorListDialog = LiveRoomDonorListDialog(context).apply {
            this.wishGiftId = wishGiftId
            this.donorNumber = donorNumber
            this.complete = complete
            // The donor picked in the list is forwarded to the host through this dialog's
            // callBack.
            setListener { name: String, userId: String ->
                this@LiveWishGiftDialog.callBack?.onDonorSelected(name, userId)
            }
        }

        XPopup.Builder(context)
            .nononNNN(false)
            .navigationBarColor(-16777216)
            .asCustom(donorListDialog)
            .show()
    }

    // ==========================================
    //              生命周期
    // ==========================================

    override fun dismiss() {
        super.dismiss()
        popupStatus = PopupStatus.Dismiss
    }

    /**
     * Runs when the popup finishes closing; stops the timer and child popups.
     */
    override fun onDismiss() {
        // 关闭所有子弹窗
        release()
    }

    /**
     * Cancels the countdown and closes each child popup that is still showing; clearing
     * stopCountdown makes a repeat call skip the cancel.
     */
    fun release() {
        stopCountdown?.invoke()
        stopCountdown = null

        giftPanelDialog?.let {
            if (it.dialog?.isShowing == true) {
                it.dismiss()
            }
        }

        donorListDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }

        rulerDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }

        deletePopup?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }
}
