/*
 * Shows a centered time-limited recharge offer popup: it fills a horizontal gift list, the price
 * button and a countdown from a RechargeResponse, and lets the user pick Alipay (1) or WeChat (2).
 * Tapping buy posts an order request to "userRechargeRecord". The returned order is parsed per pay
 * type and then launched through the Alipay SDK on a background thread or through WxApiManager.
 * Pay amount, pay type and trade number are written to DateConstants in that order, so the Alipay
 * success path can report them to TrackingManager. setData must run before onCreate, and
 * setListener before an Alipay payment succeeds.
 */
package com.zy.gamapp.dialogs

import app.core.TrackingManager
import app.pay.PayInfo
import app.pay.WxApiManager
import config.DateConstants
import loading.LoadingDialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogLimitRechargeBinding
import com.zy.gamapp.helper.CountDownTimerHelper
import com.zy.gamapp.model.responseBean.AliPayResponse
import com.zy.gamapp.model.responseBean.PayResult
import com.zy.gamapp.model.responseBean.RechargeResponse
import com.zy.gamapp.model.responseBean.WxPayResponse
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.ui.adapter.ChatRechargeBagAdapter
import com.zy.gamapp.utils.BackgroundExecutor
import com.zy.gamapp.utils.ThreadUtils
import com.zy.gamlib.base.view.asCountdownTarget

class ChatLimitRechargeDialog(context: Context) :
    CenterPopupView(context) {
    private lateinit var binding: DialogLimitRechargeBinding

    /**
     * Offer data from setData, read once in onCreate, so calling setData after the view is created
     * does not refresh it.
     */
    private var rechargeResponse: RechargeResponse? = null
    /**
     * Invoked only from onPaySucceeded, which is reached only by a successful Alipay payment.
     */
    private lateinit var listener: () -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_limit_recharge
    }

    /**
     * Lets the popup be as wide as the whole screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    fun setData(rechargeResponse: RechargeResponse){
        this.rechargeResponse = rechargeResponse
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * The duration is the offer end time minus the current clock in milliseconds; for example, an
     * end time 90,000 ms ahead gives a tick about every 1000 ms, each rewriting the text via
     * DateTimeUtil.getDatePoor, until onFinish shows the ended message.
     */
    private fun startCountdown(){
        CountDownTimerHelper.create()
            .addView(binding.tvCountdown.asCountdownTarget())
            .setInterval(1000)
            .setMillisInFuture((rechargeResponse?.rechargeEndTime?.minus(System.currentTimeMillis()))!!)
            .onTick { millisUntilFinished ->
                // 更新UI显示剩余时间
                binding.tvCountdown.setText("活动倒计时："+DateTimeUtil.getDatePoor(millisUntilFinished))
            }
            .onFinish {
                // 倒计时结束后的操作
                binding.tvCountdown.setText("活动已结束")
            }
            .start()
    }

    /**
     * Copied from the offer in onCreate and sent with the order; it stays null when no offer was
     * set, and the buy handler then shows the choose-amount toast instead of ordering.
     */
    private var rechargePrice:String? = null
    private var rechargeConfigId:Int = 0
    private var bagAdapter : ChatRechargeBagAdapter? = null
    override fun onCreate() {
        super.onCreate()
        binding = DialogLimitRechargeBinding.bind(popupImplView)
        binding.bagRcv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bagAdapter = ChatRechargeBagAdapter()
        binding.bagRcv.adapter = bagAdapter

        // Local copy so the nullable field can be smart-cast inside the block.
        val rechargeResponse = this.rechargeResponse
        if(rechargeResponse!=null){
            bagAdapter?.setList(rechargeResponse.giftBag.giftBagMembers)
            rechargePrice = rechargeResponse.rechargeConfig.rechargePrice
            rechargeConfigId = rechargeResponse.rechargeConfig.rechargeConfigId
            binding.tvBuy.setText(rechargePrice+"元抢购")
            startCountdown()

            // Each entry with isDefault == 1 selects its id as the pay type, so if several are
            // marked default, the last one wins.
            val count = rechargeResponse.rechargeTypeList.size
            for (i in 0 until count) {
                val bean =
                    rechargeResponse.rechargeTypeList[i] as RechargeResponse.RechargeTypeListBean
                if (bean.isDefault == 1) {
                    selectPayType(bean.id)
                }
            }
        }


        binding.aliPayLayout.setOnClickListener {
            selectPayType(1)
        }
        binding.wxPayLayout.setOnClickListener {
            selectPayType(2)
        }
        // Checks run in order: a pay type is chosen, WeChat is installed when type 2 is picked,
        // then the loading dialog opens and the price is checked.
        binding.btnBuy.setOnClickListener {
            if(payType==0){
                ToastUtil.toastShortMessage("没有选择支付方式")
                return@setOnClickListener
            }else if(payType==2){
                val isWxAppInstalled = WxApiManager.getInstance().isWxInstalled
                if(!isWxAppInstalled){
                    ToastUtils.showShort("请安装微信")
                    return@setOnClickListener
                }
            }

            showLoadingDialog()
            if ( TextUtils.isEmpty(rechargePrice)) {
                ToastUtil.toastShortMessage("请选择金额")
            }else{
                // Stored globally before the request so the Alipay success branch can report this
                // same amount.
                DateConstants.payAmount = rechargePrice!!.toFloat()
                submitRecharge(rechargeConfigId,payType)
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * Any earlier loading dialog is dismissed first, so repeated taps leave at most one showing;
     * the popup's context must be an Activity for the cast.
     */
    private fun showLoadingDialog(){
        dismissLoading()
        loadingDialog = LoadingDialog(context as Activity)
        loadingDialog?.setMessage("正在获取订单信息")
        loadingDialog?.show()
    }
    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    // 选择支付类型并更新勾选状态
    private fun selectPayType(type: Int) {
        // Types other than 1 or 2 are still stored but leave both check icons unchanged.
        payType = type
        when (payType) {
            1 -> {
                binding.aliPayIv.setImageResource(R.mipmap.zentetec_ic_charge_bag_checked)
                binding.wxPayIv.setImageResource(R.mipmap.zentetec_ic_charge_bag_uncheck)
            }
            2 -> {
                binding.aliPayIv.setImageResource(R.mipmap.zentetec_ic_charge_bag_uncheck)
                binding.wxPayIv.setImageResource(R.mipmap.zentetec_ic_charge_bag_checked)
            }
        }
    }
    /**
     * 1 means Alipay and 2 means WeChat; the buy handler rejects 0 as "no pay type chosen".
     */
    private var payType = 1
    private fun submitRecharge(rechargeConfigId: Int, rechargeType: Int) {
        // User id, offer config id, pay type and price form the order request body.
        val paramsMap: MutableMap<String, Any?> = ArrayMap()
        paramsMap["userId"] = UserInfo.getInstance().userId
        paramsMap["rechargeConfigId"] = rechargeConfigId
        paramsMap["rechargeType"] = rechargeType
        paramsMap["rechargePrice"] = rechargePrice
        ApiClient.request(this, 26, "userRechargeRecord", paramsMap,
            BaseResponse::class.java,
            object : ResponseCallback<BaseResponse<String>>() {
                override fun onFailure(code: Int, error: String) {
                    dismissLoading()
                    ToastUtil.toastShortMessage("发布失败："+error)
                }

                // The outer response's data is itself a JSON string, decoded again as the
                // pay-type-specific response. A resultCode of 0 counts as success. The userReport
                // flag from that same JSON switches TrackingManager on or off before payment
                // starts. Otherwise the outer resultInfo is shown.
                override fun onSuccess(response: BaseResponse<String>?) {
                    dismissLoading()
                    val data = response?.data
                    var baseResponse: BaseResponse<*>? = null
                    if(rechargeType ==1){
                        baseResponse = GsonUtils.fromJson(data, AliPayResponse::class.java)
                        DateConstants.payType = "alipay"
                    }
                    if(rechargeType ==2){
                        baseResponse = GsonUtils.fromJson(data, WxPayResponse::class.java)
                        DateConstants.payType = "weixinpay"
                    }
                    if (baseResponse != null && baseResponse.resultCode==0){
                        val userReport = JsonUtils.getBoolean(data, "userReport")
                        TrackingManager.getInstance().setEnabled(userReport)
                        //支付唤起
                        handlePayResponse(baseResponse,rechargeType)
                    }else{
                        ToastUtil.toastShortMessage(response?.resultInfo)
                    }
                }
            })
    }

    /**
     * The cast matches the type that onSuccess parsed for the same rechargeType, so each branch
     * receives the class it expects.
     */
    private fun handlePayResponse(baseResponse: BaseResponse<*>,rechargeType: Int) {
        when (rechargeType) {
            1 -> {
                val aliPayResponse = baseResponse as AliPayResponse
                val orderInfo = aliPayResponse.orderInfo
                // The Alipay trade number is cut out of the still-encoded orderInfo between two
                // fixed markers; it becomes an empty string when either marker is absent.
                DateConstants.outTradeNo = substringBetween(
                    orderInfo,
                    "out_trade_no%22%3A%22",
                    "%22%2C%22subject"
                )
                startAlipay(aliPayResponse.orderInfo)
            }
            2 -> {
                val wxPayResponse = baseResponse as WxPayResponse
                // WeChat responses carry the trade number as its own field, so no parsing is
                // needed.
                DateConstants.outTradeNo = wxPayResponse.orderInfoBean.outTradeNo
                payWithWechat(wxPayResponse.orderInfoBean)
            }
        }
    }

    /**
     * 在后台线程发起支付宝支付。
     * @param orderInfo 服务端返回的支付订单信息字符串
     */
    private fun startAlipay(orderInfo: String) {
        // payV2 waits for the user to finish paying, so the whole call runs on a background
        // thread.
        BackgroundExecutor.execute { // 构造PayTask 对象
            val alipay = PayTask(context as Activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)

            val payResult = PayResult(result)
            val resultInfo = payResult.result
            val resultStatus = payResult.resultStatus
            // Status "9000" reports the payment with the DateConstants values stored earlier and
            // then returns to the main thread. Status "6001" shows the cancel message. Any other
            // status shows the whole PayResult.
            if (TextUtils.equals(resultStatus, "9000")) {
                TrackingManager.getInstance().trackPayment(
                    DateConstants.outTradeNo,
                    DateConstants.payType,
                    "CNY",
                    DateConstants.payAmount
                )
                ThreadUtils.runOnMainThread {
                    // 支付成功，回到主线程处理
                    onPaySucceeded()
                }
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtil.toastShortMessage("取消支付，支付未完成")
            } else {
                ToastUtil.toastShortMessage("支付失败:$payResult")
            }
        }

    }
    /**
     * Runs on the main thread; the listener must already be set, because the lateinit field is
     * read here.
     */
    private fun onPaySucceeded(){
        listener.invoke()
        dismiss()
    }


    /**
     * Copies the server's order fields into PayInfo and hands it to WxApiManager. The popup is
     * dismissed right after launch without waiting for a result, so the listener is not invoked on
     * this path.
     */
    private fun payWithWechat(orderBean: WxPayResponse.OrderInfoBean) {
        val payInfo = PayInfo().apply {
            appid = orderBean.appid
            noncestr = orderBean.nonceStr
            prepayid = orderBean.prepayId
            partnerid = orderBean.partnerid
            sign = orderBean.paySign
            timestamp = orderBean.timeStamp
            packageValue = orderBean.packageX
        }
        val payInfoItem = PayInfo.PayInfoItem().apply {
            code = 2
            url = "limit_recharge"
        }
        val wxApiManager = WxApiManager.getInstance()
        wxApiManager.pay(payInfo)
        dismiss()
    }




    /**
     * Returns the text between the end of the first strStart and the first strEnd; for example,
     * with "aXYbQc", "XY" and "Q", the start is 1 + 2 = 3 and the end is 4, giving "b". If either
     * marker is missing, it returns "".
     */
    private fun substringBetween(str: String, strStart: String, strEnd: String): String {
        if (str.indexOf(strStart) < 0) {
            return ""
        }
        if (str.indexOf(strEnd) < 0) {
            return ""
        }
        return str.substring(str.indexOf(strStart) + strStart.length, str.indexOf(strEnd))
    }


}
