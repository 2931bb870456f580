/*
 * Shows a configurable recharge dialog built from ConfigPayData JSON passed to newInstance. It
 * sizes up to six gift tiles, applies background images and colors, runs a countdown to endTime,
 * and lets the user pick Alipay or WeChat before asking ConfigPayViewModel for a recharge order.
 * Pay responses observed from resultLiveData reach handlePayResponse, which stores orderNo and the
 * shared DateConstants.RECHARGE_ORDER_ID before starting the payment SDK. A bus event of type 1 is
 * acted on in onMessageEvent only when those two IDs match. Back and close shrink the content into
 * a float ball from ConfigPayFloatBallManager before dismissing, and the closing flag blocks
 * repeated triggers.
 */
package com.zy.gamapp.dialogs.pay

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.isVisible

import app.chat.ChatRoomType
import config.DateConstants
import loading.LoadingDialog
import app.core.TrackingManager
import app.pay.PayInfo
import app.pay.WxApiManager

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.faceunity.nama.dialog.BaseDialogFragment
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.dp2px
import com.zy.gamapp.base.throttleClick
import com.zy.gamapp.databinding.DialogFragmentConfigPayBinding
import com.zy.gamapp.databinding.ViewConfigPayGiftItemBinding
import com.zy.gamapp.dialogs.RechargeSuccessDialog
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.AliPayResponse
import com.zy.gamapp.model.responseBean.ConfigPayData
import com.zy.gamapp.model.responseBean.PayResult
import com.zy.gamapp.model.responseBean.RechargeResponse
import com.zy.gamapp.model.responseBean.WxPayResponse
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.utils.BackgroundExecutor
import com.zy.gamapp.utils.ImageLoader
import com.zy.gamapp.utils.ThreadUtils
import com.zy.gamlib.base.ktx.getFragmentViewModel
import com.zy.gamlib.base.utils.LogUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 充值弹窗配置化
 */
class ConfigPayDialogFragment : BaseDialogFragment<DialogFragmentConfigPayBinding>() {

    private val TAG = "ConfigPayDialogFragment"
    private val viewModel by lazy { getFragmentViewModel<ConfigPayViewModel>() }
    private var loadingDialog: LoadingDialog? = null
    /**
     * Order number of the payment started by this dialog, set in handlePayResponse. It is cleared
     * once a matching success event is handled, so a repeated event for the same order does not
     * repeat the success steps.
     */
    private var orderNo = ""
    /**
     * 1 selects Alipay and 2 selects WeChat; these are also the branches of handlePayResponse. It
     * starts at 2, so WeChat is used if the user never taps a method.
     */
    private var payMethod = 2
    /**
     * Parsed once in initView and read again by showGiftDialog after a successful payment.
     */
    private var payData: ConfigPayData? = null
    /**
     * At most one timer is kept: startCountDown cancels the previous one before creating another,
     * and onDestroyView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True while the shrink-to-ball sequence runs, so a second back press or close tap does
     * nothing until closeDialog or the animation end resets it.
     */
    private var closing = false


    companion object {
        private const val ANIM_DURATION_MS = 200L

        /**
         * data must be the JSON form of ConfigPayData; it is stored under "data" and parsed in
         * initView.
         */
        fun newInstance(data: String) = ConfigPayDialogFragment().apply {
            arguments = Bundle().apply {
                putString("data", data)
            }
        }
    }

    override fun createDialogView(inflater: LayoutInflater, container: ViewGroup?): View {
        // myBinding is set here, before initView runs, and every later view access goes through
        // it.
        myBinding = DialogFragmentConfigPayBinding.inflate(inflater, container, false)
        return myBinding!!.root
    }

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogGravity() = Gravity.CENTER

    override fun getDialogAnimationStyle(): Int = 0

    override fun onStart() {
        super.onStart()
        // The key listener is attached in onStart because the DialogFragment's dialog already
        // exists by then.
        setupBackKeyListener()
    }

    private fun setupBackKeyListener() {
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                minimizeToBall()
                true
            } else {
                false
            }
        }
    }

    override fun initView(view: View?) {
        // bindContent and showGiftDialog read payData through safe calls, so a null result leaves
        // tiles hidden and no gift popup.
        payData = GsonUtils.fromJson(arguments?.getString("data"), ConfigPayData::class.java)

        setupProtocolText()

        bindContent(payData)

        myBinding.apply {
            ivClose.throttleClick {
                minimizeToBall()
            }

            llZfb.throttleClick {
                payMethod = 1
                vZfbRadio.setBackgroundResource(R.drawable.bg_config_pay_radio_selected)
                vWxRadio.setBackgroundResource(R.drawable.bg_config_pay_radio_unselected)
            }

            llWx.throttleClick {
                payMethod = 2
                vWxRadio.setBackgroundResource(R.drawable.bg_config_pay_radio_selected)
                vZfbRadio.setBackgroundResource(R.drawable.bg_config_pay_radio_unselected)
            }
        }
    }

    private fun setupProtocolText() {
        val protocol = resources.getString(R.string.recharge_agreement3)
        val spannableString = SpannableString(protocol)

        // indexOf returns -1 when a bracket is missing, which makes endIndex 0. For text ab《cd》,
        // start is 2 and end is 6, so the span covers 《cd》.
        val startIndex = protocol.indexOf("《")
        val endIndex = protocol.indexOf("》") + 1

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startWithUrlAndTitle(
                    context,
                    WebUrlUtils.buildUrlWithParams(WebUrlUtils.rechargeProtocolUrl),
                    "用户充值协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so the span adds neither the link color nor an underline
                // and keeps the TextView's own text style.
                ds.isUnderlineText = false
            }
        }

        // The span is applied only when both brackets are found in order; otherwise the text shows
        // with nothing clickable.
        if (startIndex != -1 && endIndex > startIndex) {
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        myBinding.apply {
            firstAgreementText1.setText(spannableString)
            // ClickableSpan receives taps only when the TextView has LinkMovementMethod.
            firstAgreementText1.movementMethod = LinkMovementMethod.getInstance()
            goMoreRechargeBtn.throttleClick {
                // Performs the same shrink into the float ball as minimizeToBall, or a plain
                // dismiss when no ball is returned. The general recharge dialog is opened in
                // either case.
                val ball = ConfigPayFloatBallManager.instance.show(activity as AppCompatActivity)
                if (ball != null) {
                    ball.post { animateToBall(ball) }
                } else {
                    dismiss()
                }
                DialogHelper.getInstance().showRechargeDialog(
                    context,
                    ChatRoomType.getRoomType(),
                    ChatRoomType.consumeRequiredDiamond(),
                    true
                )
            }
        }
    }

    private fun bindContent(data: ConfigPayData?) {
        // Capped at six because getGiftItemViews provides exactly six tile views.
        val items = (data?.bagMembers ?: emptyList()).take(6)
        // The spec is chosen from the capped count, so seven members use the six-item layout.
        val layoutSpec = layoutSpecFor(items.size)
        val colorConfig = data?.styleExtra

        // Sizes and the Flow configuration are applied before content binding, which then sizes
        // each tile from the same spec.
        applyGiftLayout(layoutSpec)

        setDialogBackground(data?.bgImg)
        setPayButtonBackground(data?.buttonImg)
        myBinding.tvCountDown.setTextColor(parseColorOrDefault(colorConfig?.endTimeColor))
        // bindContent runs once from initView, so the countdown and the resultLiveData observer
        // below are each set up once per view.
        startCountDown(data?.endTime)

        bindGiftItems(items, layoutSpec)

        // 监听状态
        viewModel.resultLiveData.observe(this) { state ->
            when (state) {
                is ConfigPayViewModel.UiState.Loading -> showLoading()
                is ConfigPayViewModel.UiState.Hidden -> hideLoading()
                is ConfigPayViewModel.UiState.PaySuccess -> handlePayResponse(state.response, state.type)
                is ConfigPayViewModel.UiState.Error -> ToastUtil.toastShortMessage(state.msg)
            }
        }

        myBinding.ivPayBtnBg.throttleClick {
            // With no rechargeConfigId the user gets a toast and no order is requested.
            val rechargeId = data?.rechargeConfigId ?: run {
                ToastUtils.showShort("充值id配置错误")
                return@throttleClick
            }
            if (payMethod == 0) {
                ToastUtils.showShort("没有选择支付方式")
                return@throttleClick
            }
            // Only WeChat is checked for an installed app before the order request.
            if (payMethod == 2 && !WxApiManager.getInstance().isWxInstalled) {
                ToastUtils.showShort("请安装微信")
                return@throttleClick
            }
            val type = 0

            // The order request carries the chosen method. The result comes back through
            // resultLiveData, and PaySuccess routes it to handlePayResponse.
            viewModel.requestRechargeRecord(this, rechargeId.toInt(), payMethod, type.toInt(), ChatRoomType.getRoomType())
        }
    }

    private fun bindGiftItems(items: List<ConfigPayData.BagMemberVo>, layoutSpec: GiftLayoutSpec) {
        // Tile index i shows items[i]; tiles beyond items.size are hidden.
        val giftItems = getGiftItemViews()
        giftItems.forEachIndexed { index, item ->
            val giftItem = items.getOrNull(index)
            item.root.isVisible = giftItem != null
            // Hidden tiles have their images and name cleared so content from an earlier bind does
            // not remain.
            if (giftItem == null) {
                item.bg.setImageDrawable(null)
                item.icon.setImageDrawable(null)
                item.name.text = ""
                return@forEachIndexed
            }
            item.root.apply {
                layoutParams = layoutParams.apply {
                    // The root is itemWidth × itemHeight, while the card is square at itemWidth.
                    // For example, with four items the root is 80×100 dp, the card 80×80 dp and
                    // the icon 50×50 dp.
                    width = dp2px(layoutSpec.itemWidthDp)
                    height = dp2px(layoutSpec.itemHeightDp)
                }
            }
            item.card.apply {
                layoutParams = layoutParams.apply {
                    width = dp2px(layoutSpec.itemWidthDp)
                    height = dp2px(layoutSpec.itemWidthDp)
                }
            }
            item.icon.apply {
                layoutParams = layoutParams.apply {
                    width = dp2px(layoutSpec.iconSizeDp)
                    height = dp2px(layoutSpec.iconSizeDp)
                }
            }
            // styleExtra is read without a null check on each member; missing colors fall back to
            // black through parseColorOrDefault.
            val colorConfig = giftItem.styleExtra
            item.name.text = giftItem.name.orEmpty()
            item.name.setTextColor(parseColorOrDefault(colorConfig.nameColor))
            // Each image slot either loads its URL or is cleared, so the view never keeps a
            // previous image.
            if (!giftItem.label.isNullOrBlank()) {
                ImageLoader.loadImage(this, item.tag, giftItem.label)
            } else {
                item.tag.setImageDrawable(null)
            }
            item.corner.text = giftItem.numUnit.orEmpty()
            item.corner.setTextColor(parseColorOrDefault(colorConfig.numUnitColor))
            // The corner label is hidden when numUnit is blank.
            item.corner.isVisible = !giftItem.numUnit.isNullOrBlank()
            if (!giftItem.bg.isNullOrBlank()) {
                ImageLoader.loadImage(this, item.bg, giftItem.bg)
            } else {
                item.bg.setImageDrawable(null)
            }
            if (!giftItem.imgUrl.isNullOrBlank()) {
                ImageLoader.loadImageUrl(this, item.icon, giftItem.imgUrl)
            } else {
                item.icon.setImageDrawable(null)
            }
        }
    }

    private fun applyGiftLayout(layoutSpec: GiftLayoutSpec) {
        val binding = myBinding
        binding.ivDialogBg.apply {
            layoutParams = layoutParams.apply {
                height = dp2px(layoutSpec.dialogHeightDp)
            }
        }
        binding.clGiftArea.apply {
            layoutParams = layoutParams.apply {
                height = dp2px(layoutSpec.giftAreaHeightDp)
            }
        }
        binding.tvCountDown.apply {
            // This cast requires tvCountDown's parent to give it margin-capable layout params.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = dp2px(layoutSpec.endTimeMarginTopDp)
            }
        }
        binding.giftFlow.apply {
            // WRAP_ALIGNED with maxElementsWrap sets the column count. For example, six items at 3
            // per row give two rows of 3, and four items at 2 per row give a 2×2 grid. Both fit
            // the 231 dp area: two 100 dp rows plus a 10 dp gap make 210 dp.
            setWrapMode(Flow.WRAP_ALIGNED)
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setVerticalStyle(Flow.CHAIN_PACKED)
            setHorizontalGap(dp2px(layoutSpec.horizontalGapDp))
            setVerticalGap(dp2px(layoutSpec.verticalGapDp))
            setMaxElementsWrap(layoutSpec.maxElementsWrap)
        }
    }

    /**
     * Counts 1, 2, 4 and 6 have their own specs; other counts map up: 0 to the 2 spec, 3 to 4, and
     * 5 or more to 6. The recursion always lands on an explicit branch, so it ends after one call.
     */
    private fun layoutSpecFor(itemCount: Int): GiftLayoutSpec {
        return when (itemCount) {
            1 -> GiftLayoutSpec(
                dialogHeightDp = 390,
                giftAreaHeightDp = 170,
                endTimeMarginTopDp = 118,
                itemWidthDp = 110,
                itemHeightDp = 130,
                iconSizeDp = 60,
                maxElementsWrap = 1,
                horizontalGapDp = 0,
                verticalGapDp = 0
            )

            2 -> GiftLayoutSpec(
                dialogHeightDp = 390,
                giftAreaHeightDp = 170,
                endTimeMarginTopDp = 118,
                itemWidthDp = 100,
                itemHeightDp = 120,
                iconSizeDp = 56,
                maxElementsWrap = 2,
                horizontalGapDp = 30,
                verticalGapDp = 0
            )

            4 -> GiftLayoutSpec(
                dialogHeightDp = 462,
                giftAreaHeightDp = 231,
                endTimeMarginTopDp = 130,
                itemWidthDp = 80,
                itemHeightDp = 100,
                iconSizeDp = 50,
                maxElementsWrap = 2,
                horizontalGapDp = 27,
                verticalGapDp = 10
            )

            6 -> GiftLayoutSpec(
                dialogHeightDp = 462,
                giftAreaHeightDp = 231,
                endTimeMarginTopDp = 130,
                itemWidthDp = 80,
                itemHeightDp = 100,
                iconSizeDp = 50,
                maxElementsWrap = 3,
                horizontalGapDp = 10,
                verticalGapDp = 10
            )

            else -> when {
                itemCount <= 2 -> layoutSpecFor(2)
                itemCount <= 4 -> layoutSpecFor(4)
                else -> layoutSpecFor(6)
            }
        }
    }

    private fun setDialogBackground(imageUrl: String?) {
        val binding = myBinding
        binding.ivDialogBg.apply {
            // With a blank URL the background view is hidden rather than left with an old image.
            isVisible = !imageUrl.isNullOrBlank()
            if (!imageUrl.isNullOrBlank()) {
                ImageLoader.loadImage(this@ConfigPayDialogFragment, this, imageUrl)
            }
        }
    }

    private fun setPayButtonBackground(imageUrl: String?) {
        val binding = myBinding
        // With a blank URL the button keeps whatever image the layout already gives it.
        if (!imageUrl.isNullOrBlank()) {
            ImageLoader.loadImage(this, binding.ivPayBtnBg, imageUrl)
        }
    }

    private fun startCountDown(endTime: Long?) {
        countDownTimer?.cancel()
        countDownTimer = null

        val binding = myBinding
        // A null or non-positive endTime leaves the label blank and starts no timer.
        if (endTime == null || endTime <= 0L) {
            binding.tvCountDown.text = ""
            return
        }

        // endTime is compared with System.currentTimeMillis, so it is an epoch time in
        // milliseconds. When it has already passed, the label shows 00:00:00, no timer starts and
        // the dialog stays open.
        binding.tvCountDown.text = formatCountDown(endTime)

        val remaining = endTime - System.currentTimeMillis()
        if (remaining <= 0L) {
            return
        }

        // The timer ticks once per second. onTick rebuilds an absolute end time as now plus
        // millisUntilFinished so formatCountDown can take it.
        countDownTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                myBinding.tvCountDown.text = formatCountDown(
                    System.currentTimeMillis() + millisUntilFinished
                )
            }

            // When the countdown ends, the float ball is hidden and the dialog closes.
            override fun onFinish() {
                ConfigPayFloatBallManager.instance.hide()
                dismissAllowingStateLoss()
            }
        }.start()
    }

    private fun formatCountDown(endTime: Long?): String {
        if (endTime == null || endTime <= 0L) return "倒计时：00:00:00"
        // A time in the past is clamped to zero seconds. For example, 3725 s left gives 01:02:05,
        // and hours do not wrap at 24, so 90000 s gives 25:00:00.
        val leftSeconds = ((endTime - System.currentTimeMillis()).coerceAtLeast(0L)) / 1000L
        val hours = leftSeconds / 3600L
        val minutes = (leftSeconds % 3600L) / 60L
        val seconds = leftSeconds % 60L
        return String.format("倒计时：%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun parseColorOrDefault(colorValue: String?): Int {
        if (colorValue.isNullOrBlank()) {
            return Color.BLACK
        }
        // Color.parseColor throws on text it cannot parse; runCatching turns that into black, the
        // same fallback used for null or blank input.
        return runCatching { Color.parseColor(colorValue.trim()) }.getOrDefault(Color.BLACK)
    }

    /**
     * A new wrapper list is built on each call. The order giftItem1 to giftItem6 defines the tile
     * index that bindGiftItems uses.
     */
    private fun getGiftItemViews(): List<GiftItemViews> {
        val binding = myBinding
        return listOf(
            binding.giftItem1.bindGiftItem(),
            binding.giftItem2.bindGiftItem(),
            binding.giftItem3.bindGiftItem(),
            binding.giftItem4.bindGiftItem(),
            binding.giftItem5.bindGiftItem(),
            binding.giftItem6.bindGiftItem()
        )
    }

    private fun ViewConfigPayGiftItemBinding.bindGiftItem(): GiftItemViews {
        return GiftItemViews(
            root = root,
            card = flGiftCard,
            bg = ivGiftBg,
            icon = ivGiftIcon,
            tag = tvGiftTag,
            corner = tvGiftCorner,
            name = tvGiftName
        )
    }

    // ==================== 关闭 / 悬浮球 ====================

    private fun minimizeToBall() {
        // The guard stops a second trigger while the ball is shown and the animation runs.
        if (closing) return
        closing = true
        // When the host is not an AppCompatActivity, the dialog closes at once and no ball is
        // shown.
        val activity = activity as? AppCompatActivity ?: run { closeDialog(); return }
        val ball = ConfigPayFloatBallManager.instance.show(activity)

        if (ball != null) {
            // post delays the animation until the ball has been laid out, so its size and screen
            // position are valid when animateShrinkTo measures it.
            ball.post { animateToBall(ball) }
        } else {
            closeDialog()
        }
    }

    private fun closeDialog() {
        // closing is reset so a later minimize is not blocked.
        closing = false
        dismissAllowingStateLoss()
    }

    /**
     * 弹窗内容缩小飞向悬浮球。
     */
    private fun animateToBall(ball: View) {
        val binding = myBinding
        // Only the clPay content area moves and shrinks; the dialog is dismissed when the
        // animation ends.
        val from = binding.clPay
        animateShrinkTo(from, ball) {
            closing = false
            dismissAllowingStateLoss()
        }
    }

    /**
     * 通用缩小飞向目标动画。
     *
     * 1. pivot 设为内容区中心，scale 动画时缩放原点不动
     * 2. translationX/Y 驱动位移，scale 1→0.15，alpha 1→0
     */
    private fun animateShrinkTo(
        from: View,
        to: View,
        endAction: () -> Unit
    ) {
        // Both positions are screen coordinates, so the offset is valid across windows. For
        // example, a 600×800 view at (100,400) has its center at (400,800); a 100×100 ball at
        // (900,1500) has its center at (950,1550), giving dx 550 and dy 750.
        val fromLoc = IntArray(2)
        from.getLocationOnScreen(fromLoc)
        val toLoc = IntArray(2)
        to.getLocationOnScreen(toLoc)

        val fromCenterX = fromLoc[0] + from.width / 2
        val fromCenterY = fromLoc[1] + from.height / 2
        val toCenterX = toLoc[0] + to.width / 2
        val toCenterY = toLoc[1] + to.height / 2

        val dx = (toCenterX - fromCenterX).toFloat()
        val dy = (toCenterY - fromCenterY).toFloat()

        // With the pivot at the center, the scale shrinks the view around the point that the
        // translation carries onto the ball's center.
        from.pivotX = from.width / 2f
        from.pivotY = from.height / 2f

        // The view moves, shrinks to 0.15 and fades out over 200 ms with deceleration. endAction
        // runs through withEndAction once the animation ends.
        from.animate()
            .translationX(dx)
            .translationY(dy)
            .scaleX(0.15f)
            .scaleY(0.15f)
            .alpha(0f)
            .setDuration(ANIM_DURATION_MS)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction { endAction() }
            .start()
    }

    // ==================== 支付 ====================

    private fun handlePayResponse(response: BaseResponse<*>, payType: Int) {
        // Type 1 expects an AliPayResponse and type 2 a WxPayResponse; any other class or type
        // returns without starting a payment.
        when (payType) {
            1 -> {
                val payResponse = response as? AliPayResponse ?: return
                LogUtil.info(TAG, payResponse.orderInfo)
                // orderNo is the text between two fixed markers in orderInfo; if either marker is
                // absent, extractBetween returns an empty string.
                orderNo = extractBetween(
                    payResponse.orderInfo,
                    "out_trade_no%22%3A%22",
                    "%22%2C%22subject"
                )
                // This shared ID is later matched in onMessageEvent, and for Alipay it is also
                // passed to trackPayment.
                DateConstants.RECHARGE_ORDER_ID = orderNo
                doAliPay(payResponse.orderInfo)
            }

            2 -> {
                val payResponse = response as? WxPayResponse ?: return
                // WeChat's order number comes directly from outTradeNo and is stored in the same
                // shared ID.
                orderNo = payResponse.orderInfoBean.outTradeNo.also {
                    DateConstants.RECHARGE_ORDER_ID = it
                }
                launchWxPay(payResponse.orderInfoBean)
            }
        }
    }

    private fun doAliPay(orderInfo: String) {
        // payV2 waits for the payment flow to finish before returning, so it runs on
        // BackgroundExecutor rather than the main thread.
        BackgroundExecutor.execute { runAliPay(orderInfo) }
    }

    private fun runAliPay(orderInfo: String) {
        // When the fragment has no Activity context, nothing is paid and no feedback is shown.
        val activity = context as? Activity ?: return

        val payTask = PayTask(activity)
        val resultMap = payTask.payV2(orderInfo, true)
        val payResult = PayResult(resultMap)
        payResult.result
        val resultStatus = payResult.resultStatus

        // "9000" is handled as success and "6001" as cancellation; every other status is treated
        // as failure.
        when (resultStatus) {
            "9000" -> {
                LogUtil.info(TAG, "/充值成功/$payResult")
                TrackingManager.getInstance().trackPayment(
                    DateConstants.RECHARGE_ORDER_ID,
                    DateConstants.RECHARGE_SUBJECT,
                    "CNY",
                    DateConstants.payAmount
                )
                // Success is reported through the bus, which delivers on the main thread to
                // onMessageEvent. The cancel and fail toasts below switch threads with ThreadUtils
                // because this code runs on the background thread.
                EventBus.getDefault().post(MessageEvent(1))
            }

            "6001" -> {
                LogUtil.info(TAG, "/充值取消/$payResult")
                ThreadUtils.runOnUiThread { showCancelToast() }
            }

            else -> {
                LogUtil.info(TAG, "/充值失败/$payResult")
                ThreadUtils.runOnUiThread { showFailToast() }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // 充值成功
            1 -> {
                // Acts only if this dialog's orderNo still equals the shared ID, so an event after
                // another order has replaced the ID is ignored here.
                if (orderNo == DateConstants.RECHARGE_ORDER_ID) {
                    // Clearing first makes a duplicate event fail the comparison above.
                    orderNo = ""
                    showRechargeSuccessToast()
                    showGiftDialog()
                    // The voucher is reported with the shared ID, which still holds the matched
                    // order number.
                    viewModel.reportRechargeVoucher(this, DateConstants.RECHARGE_ORDER_ID)
                    ConfigPayFloatBallManager.instance.hide()
                    dismissAllowingStateLoss()
                }
            }
            // 关闭弹窗
            187 -> dismissAllowingStateLoss()
        }
    }

    private fun showGiftDialog() {
        // Every bag member is mapped here, not only the six shown as tiles.
        val giftData = (payData?.bagMembers ?: emptyList())
            .map { it.toGiftBagMember() }
        // With no members, no success popup is shown.
        if (giftData.isEmpty()) return

        val dialog = RechargeSuccessDialog(requireContext()).apply {
            setData(giftData)
        }
        XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(dialog).show()
    }

    /**
     * Null fields become empty strings in the GiftBagMember that RechargeSuccessDialog receives.
     */
    private fun ConfigPayData.BagMemberVo.toGiftBagMember() =
        RechargeResponse.GiftBagMember().apply {
            title = this@toGiftBagMember.name.orEmpty()
            imgUrl = this@toGiftBagMember.imgUrl.orEmpty()
            label = this@toGiftBagMember.label.orEmpty()
            bg = this@toGiftBagMember.bg.orEmpty()
            numUnit = this@toGiftBagMember.numUnit.orEmpty()
        }

    private fun showLoading() {
        // Dismissing first and reusing one instance means repeated Loading states do not stack
        // dialogs.
        hideLoading()
        if (loadingDialog == null) loadingDialog = LoadingDialog(activity)
        loadingDialog?.show()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    private fun showRechargeSuccessToast() {
        ToastUtils.showShort("充值成功")
    }

    private fun showCancelToast() {
        ToastUtils.showShort("充值取消")
    }

    private fun showFailToast() {
        ToastUtils.showShort("充值失败")
    }

    /**
     * Each substring call returns an empty string when its delimiter is missing. For example,
     * "xSTARTabcENDy" with START and END gives "abc".
     */
    private fun extractBetween(str: String, start: String, end: String): String =
        str.substringAfter(start, "").substringBefore(end, "")

    private fun launchWxPay(orderInfo: WxPayResponse.OrderInfoBean) {
        // Copies each WeChat order field onto the PayInfo shape that WxApiManager.pay takes.
        val payInfo = PayInfo().apply {
            appid = orderInfo.appid
            noncestr = orderInfo.nonceStr
            prepayid = orderInfo.prepayId
            partnerid = orderInfo.partnerid
            sign = orderInfo.paySign
            timestamp = orderInfo.timeStamp
            packageValue = orderInfo.packageX
        }
        WxApiManager.getInstance().pay(payInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, matching the unregister below.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancelling the timer stops onTick from writing to the binding after the view is gone.
        // The loading dialog is dismissed and dropped so that a new view creates a fresh one.
        countDownTimer?.cancel()
        countDownTimer = null
        hideLoading()
        loadingDialog = null
        super.onDestroyView()
    }

    /**
     * Values are in dp and are converted with dp2px where they are applied.
     */
    private data class GiftLayoutSpec(
        val dialogHeightDp: Int,
        val giftAreaHeightDp: Int,
        val endTimeMarginTopDp: Int,
        val itemWidthDp: Int,
        val itemHeightDp: Int,
        val iconSizeDp: Int,
        val maxElementsWrap: Int,
        val horizontalGapDp: Int,
        val verticalGapDp: Int,
    )

    /**
     * Collects one tile binding's views so that bindGiftItems can handle all six tiles the same
     * way.
     */
    private data class GiftItemViews(
        val root: View,
        val card: FrameLayout,
        val bg: ImageView,
        val icon: ImageView,
        val tag: ImageView,
        val corner: TextView,
        val name: TextView,
    )
}
