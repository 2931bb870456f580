/*
 * onViewCreated reads jumpType and wires the back, get-code and bind buttons. sendCode checks the
 * number, asks for an SMS code (66) and on success runs a 60-second timer on the get-code text.
 * bind first fetches a token from AntiCheatManager and only in its callback sends request 69 with
 * the session token, number, code and that token. Success stores the number, calls callback and
 * ends in afterBind; error 1014 with data ends in phoneInUse. Both endings finish the host
 * activity and, when it was started for a result, return the number and code instead of opening a
 * page.
 */
package com.zy.gamapp.ui.mine.bindphone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.AntiCheatManager
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseFragment
import com.zy.gamapp.base.BasePresenter
import com.zy.gamapp.databinding.BindPhoneDataBinding
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.login.PerfectPersonDataActivity
import com.zy.gamapp.utils.CountDownTextTimer

/**
 * Binds a phone number to the logged-in account: an SMS code to the number (66), then the bind
 * (69). A number of another account (1014) goes to the login-bind page, or back to the page that
 * asked for a number. After a bind from login (jumpType not 0) home or the profile follows.
 */
class BindPhoneFragment : BaseFragment<BindPhoneDataBinding, BasePresenter<*>>() {
    /** Told once the number is bound. */
    var callback: (() -> Unit)? = null
    /**
     * 0 unless the arguments give another value.
     */
    private var jumpType = 0

    companion object {
        /**
         * Public so callers can build the same arguments themselves.
         */
        const val ARG_JUMP_TYPE = "jumpType"

        @JvmStatic
        fun newInstance(jumpType: Int): BindPhoneFragment {
            val fragment = BindPhoneFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_JUMP_TYPE, jumpType) }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_bind_phone

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give 0, which afterBind treats as "no page to open".
        jumpType = arguments?.getInt(ARG_JUMP_TYPE) ?: 0
        // The binding is assumed set by BaseFragment before this point.
        val binding = dataBinding!!
        binding.toolbarTitle.text = getString(R.string.bind_phone_title)
        binding.toolbarBackAll.setOnClickListener { requireActivity().onBackPressed() }
        binding.tvGetCode.setOnClickListener { sendCode() }
        binding.btnBind.setOnClickListener { bind() }
    }

    /**
     * Re-read on every call, trimmed of surrounding spaces.
     */
    private fun phone() = dataBinding!!.etPhone.text.toString().trim()

    private fun sendCode() {
        val phone = phone()
        // An invalid number stops here with a message and no request.
        if (!RegexUtils.isMobileExact(phone)) {
            showMessage("请输入正确的电话号码")
            return
        }
        // The response body is not read, hence Any as the type.
        ApiClient.request(this, 66, "userLogin", mapOf("phone" to phone), Any::class.java, object : ResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                showMessage("已发送")
                // The shared timer is cancelled before a new one starts, so a second send restarts
                // the full 60 seconds (60000 ms in 1000 ms steps).
                CountDownTextTimer.cancelInstance()
                CountDownTextTimer.getInstance(dataBinding!!.tvGetCode, 60 * 1000L, 1000L, null).start()
            }

            override fun onFailure(code: Int, message: String) {
                showMessage(message)
            }
        })
    }

    private fun bind() {
        val phone = phone()
        // The code is not checked locally; the server judges it.
        val verifyCode = dataBinding!!.etCode.text.toString().trim()
        // Number and code are read before the token is fetched, so edits while waiting do not
        // change what is sent.
        AntiCheatManager.getTokenB { ydToken ->
            val params = mapOf("token" to UserInfo.getInstance().token, "phone" to phone,
                "verifyCode" to verifyCode, "ydToken" to ydToken)
            ApiClient.request(this, 69, "userLogin", params, Any::class.java, object : ResponseCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    // The number is stored locally before the callback and the exit run.
                    UserInfo.getInstance().setPhone(phone)
                    callback?.invoke()
                    afterBind(phone, verifyCode)
                }

                override fun onFailure(code: Int, message: String) {
                    showMessage(message)
                }

                // This overload carries the error body; only 1014 with a body leads on, taking the
                // mobile and verifyCode fields from its JSON.
                override fun onFailure(code: Int, message: String, data: String?) {
                    if (code == 1014 && data != null) {
                        phoneInUse(message, JsonUtils.getString(data, "mobile"), JsonUtils.getString(data, "verifyCode"))
                    } else {
                        showMessage(message)
                    }
                }
            })
        }
    }

    private fun afterBind(phone: String, verifyCode: String) {
        val activity = activity ?: return
        // callingActivity is set only for a start for result, and then the result replaces
        // navigation; jumpType 0 with no caller just closes the activity.
        if (activity.callingActivity != null) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("phone", phone).putExtra("verifyCode", verifyCode))
        } else if (jumpType != 0) {
            // A stored value of 2 leads to the profile form; any other value, or none, leads home.
            if (SPUtils.getInstance().getInt("sp_bind_phone") == 2) {
                PerfectPersonDataActivity.start(activity)
            } else {
                activity.startActivity(HomeActivity.createIntent(activity))
            }
        }
        activity.finish()
    }

    private fun phoneInUse(message: String, mobile: String, verifyCode: String) {
        val activity = activity ?: return
        // The number returned is the server's mobile field, not the one typed.
        if (activity.callingActivity != null) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("phone", mobile)
                .putExtra("verifyCode", verifyCode).putExtra("errorMsg", message))
        } else {
            // Arguments go in the order message, verifyCode, mobile.
            LoginBindPhoneActivity.launchWithMessage(activity, message, verifyCode, mobile)
        }
        activity.finish()
    }

    /** Leaving while a bind is required ends the session, so the next start logs in again. */
    fun onConfirmExit() {
        UserInfo.getInstance().resetUserInfo()
    }
}
