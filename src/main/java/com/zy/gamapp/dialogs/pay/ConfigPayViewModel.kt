/*
 * Starts a recharge order on the server and turns the reply into UI states on resultLiveData.
 * requestRechargeRecord emits Loading and sends the order. PayCallback then parses the returned
 * data as an Alipay reply (type 1) or a WeChat Pay reply (type 2), emits PaySuccess or Error, and
 * follows with Hidden. Failures emit Hidden and show a toast or a dialog, depending on the code.
 * reportRechargeVoucher separately reports an order number with status 2 and only logs the
 * outcome.
 */
package com.zy.gamapp.dialogs.pay

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.TrackingManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.google.gson.Gson
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.AliPayResponse
import com.zy.gamapp.model.responseBean.WxPayResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamlib.base.ktx.setLiveDataValue
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.zy.gamlib.base.utils.LogUtil
import config.DateConstants

class ConfigPayViewModel : BaseViewModel() {
    private val TAG = "ConfigPayViewModel"

    /**
     * Observers see Loading, then either PaySuccess or Error followed by Hidden, or only Hidden on
     * failure.
     */
    val resultLiveData = MutableLiveData<UiState>()

    fun requestRechargeRecord(
        lifecycleOwner: Any,
        rechargeConfigId: Int,
        rechargeType: Int,
        knapsackId: Int,
        scene: String
    ) {
        setLiveDataValue(resultLiveData, UiState.Loading)
        val params = ArrayMap<String, Any>()
        params["userId"] = UserInfo.getInstance().userId
        params["rechargeConfigId"] = rechargeConfigId
        params["rechargeType"] = rechargeType
        // knapsackId is sent only when positive; zero or a negative value leaves it out of the
        // request.
        if (knapsackId > 0) {
            params["knapsackId"] = knapsackId
        }
        params["scene"] = scene
        ApiClient.request(
            lifecycleOwner,
            26,
            "userRechargeRecord",
            params,
            BaseResponse::class.java,
            PayCallback(rechargeType, this)
        )
    }

    /**
     * type is the recharge type from the request and decides which reply class the data is parsed
     * into.
     */
    class PayCallback(private val type: Int, private val model: ConfigPayViewModel) :
        ResponseCallback<BaseResponse<*>>() {

        /**
         * Keeps the base handling by calling super first, then dismisses loading.
         */
        override fun onServerFailure(code: Int, error: String) {
            super.onServerFailure(code, error)
            setLiveDataValue(model.resultLiveData, UiState.Hidden)
        }

        override fun onFailure(code: Int, msg: String?) {
            setLiveDataValue(model.resultLiveData, UiState.Hidden)
            // Code 1013 and unknown codes only toast; 120210 shows the message in a tip dialog
            // over the top activity; 120218 shows a certification dialog as well as the toast.
            when (code) {
                1013 -> ToastUtil.toastShortMessage(msg)
                120210 -> DialogHelper.getInstance()
                    .showTipMessageDialog(ActivityUtils.getTopActivity(), msg)

                120218 -> {
                    DialogHelper.getInstance()
                        .showGeneralCertificationDialog(ActivityUtils.getTopActivity())
                    ToastUtil.toastShortMessage(msg)
                }

                else -> ToastUtil.toastShortMessage(msg)
            }
        }

        override fun onSuccess(response: BaseResponse<*>?) {
            // The payload is parsed a second time into the channel-specific reply; any type other
            // than 1 or 2 yields null and falls to the Error branch.
            val str = response?.data
            val gson = Gson()
            val respEntry: BaseResponse<*>? = when (type) {
                1 -> {
                    val aliPayResponse = gson.fromJson(str, AliPayResponse::class.java)
                    // payChannel is set as soon as the payload is parsed, before resultCode is
                    // checked.
                    DateConstants.payChannel = "alipay"
                    aliPayResponse
                }

                2 -> {
                    val wxPayResponse = gson.fromJson(str, WxPayResponse::class.java)
                    DateConstants.payChannel = "weixinpay"
                    wxPayResponse
                }

                else -> null
            }
            // Success needs a non-null parsed reply with resultCode 0; the userReport flag in the
            // same payload switches tracking on or off.
            if (null != respEntry && respEntry.resultCode == 0) {
                val userReport = JsonUtils.getBoolean(str, "userReport")
                TrackingManager.getInstance().setEnabled(userReport)
                setLiveDataValue(
                    model.resultLiveData,
                    UiState.PaySuccess(respEntry, type)
                )
            } else {
                // Prefers the server's resultInfo and falls back to a fixed message ("payment
                // request failed, please try again later").
                val msg = response?.resultInfo ?: "支付请求失败,请稍后再试"
                setLiveDataValue(
                    model.resultLiveData,
                    UiState.Error(msg)
                )
            }
            // Sent after the result in both branches so the loading UI is dismissed; observers
            // must act on PaySuccess or Error before this state replaces it.
            setLiveDataValue(model.resultLiveData, UiState.Hidden)
        }
    }

    /**
     * Reports outTradeNo with rechargeStatus 2 on the same endpoint name and emits no UI state.
     */
    fun reportRechargeVoucher(lifecycleOwner: LifecycleOwner, outTradeNo: String) {
        val params = ArrayMap<String, Any>()
        params["userId"] = UserInfo.getInstance().userId
        params["outTradeNo"] = outTradeNo
        params["rechargeStatus"] = 2
        ApiClient.request(
            lifecycleOwner,
            27,
            "userRechargeRecord",
            params,
            BaseResponse::class.java,
            object : ResponseCallback<BaseResponse<*>>() {
                override fun onSuccess(response: BaseResponse<*>?) {
                    LogUtil.d(TAG, "reportRechargeVoucherId onSuccess")
                }

                override fun onFailure(code: Int, error: String) {
                    LogUtil.d(TAG, "reportRechargeVoucherId onFailure")
                }
            }
        )
    }

    /**
     * States that resultLiveData carries to the pay UI; PaySuccess keeps the type so the observer
     * knows which channel's reply it holds.
     */
    sealed class UiState {
        object Hidden : UiState()
        object Loading : UiState()
        data class PaySuccess(val response: BaseResponse<*>, val type: Int) : UiState()
        data class Error(val msg: String) : UiState()
    }
}
