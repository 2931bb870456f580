/*
 * Runs a phone-binding step after login. It either reuses a phone number and verify code passed in
 * the intent, or starts the quick-login flow through QuickLoginManager and sends the user to
 * BindPhoneActivity when that flow returns anything other than its success codes. The presenter
 * reports back through the view overrides, which update the shared phone, verifyCode and phoneUsed
 * fields. showInputDialog later sends those fields to the presenter. A banned record builds an
 * IllustrateDialog, and from then on the bind button reopens that dialog instead of submitting
 * again.
 */
package com.zy.gamapp.ui.mine.bindphone

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import app.core.AntiCheatManager
import sdk.QuickLoginManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.App
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseActivity
import com.zy.gamapp.databinding.ActivityLoginBindPhoneBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.dialogs.IllustrateDialog
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.BannedRecord
import com.zy.gamapp.model.responseBean.LoginResponse
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.login.PerfectPersonDataActivity
import com.zy.gamapp.ui.login.splash.SplashActivity
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.utils.CommonUtils
import com.zy.gamapp.utils.DateTimeUtils
import com.zy.gamapp.utils.PointReporter

import me.jessyan.autosize.utils.AutoSizeUtils

import mvp.LoginBindPhonePresenter
import mvp.LoginBindPhoneView

import config.AppState
import config.DateConstants

import config.LiveConfig

import callback.DialogCallback

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Back handling reads sp_bind_phone from the SPUtils store keyed by the current user id, while
 * onLoginSuccess reads the same key from the default store.
 */
class LoginBindPhoneActivity : BaseActivity<ActivityLoginBindPhoneBinding, LoginBindPhonePresenter>(), LoginBindPhoneView {
    /**
     * Set only by updatePhoneUsed and passed as the last argument of presenter.bindPhone.
     */
    private var phoneUsed = false
    /**
     * Kept so showExitConfirm can skip opening a second dialog while one is still showing.
     */
    var exitDialog: BaseXpopup? = null
    /**
     * Non-null once showBannedDialog has run; the bind button then reopens this dialog rather than
     * calling showInputDialog.
     */
    var illustrateDialog: IllustrateDialog? = null
    /**
     * Filled from the intent, from the raw data of a 1014 bind error, or from a BindPhoneActivity
     * result; sent to bindPhone together with verifyCode.
     */
    private var phone: String? = null
    private var verifyCode: String? = null
    private var tipMessage = ""
    private var directLogin = false

    /**
     * Copies the login response into UserInfo, SPUtils and LiveConfig when the dialog reports
     * success, then opens the home screen. Both the response and its regDate must be non-null,
     * because the !! operators throw before any navigation happens.
     */
    private class LoginSuccessCallback(
        private val response: LoginResponse?,
        private val activity: LoginBindPhoneActivity
    ) : DialogCallback<Any?> {
        override fun onSuccess(data: Any?) {
            UserInfo.getInstance().setUserId(response?.userId.toString())
            UserInfo.getInstance().setUserSig(response?.sinVal)
            UserInfo.getInstance().setToken(response?.token)
            UserInfo.getInstance().setRegData(response?.regDate!!)
            UserInfo.getInstance().setNewUserFlag(response!!.newUserFlag)
            SPUtils.getInstance().put("sp_is_real_name", response.isRealNameAuthPassed)
            SPUtils.getInstance().put("sp_last_login", DateConstants.lastLoginDate)
            SPUtils.getInstance().put("sp_url_cos_head", response.cosFileHost)
            SPUtils.getInstance().put("sp_url_cos_source_head", response.getSourceHost)
            // A gender of 0 leaves UserInfo unchanged, 1 stores "man", and any other non-zero
            // value stores "women".
            if (response.userGender != 0) {
                UserInfo.getInstance()
                    .setGender(if (response.userGender == 1) "man" else "women")
            }
            LiveConfig.isLiveOpen = response.isLiveOpenState
            activity.navigateHome()
        }
    }

    override fun createViewBinding(): ViewBinding {
        return ActivityLoginBindPhoneBinding.inflate(layoutInflater)
    }

    /**
     * Reuses an existing presenter, so repeated calls attach this view again without creating a
     * new instance.
     */
    override fun attachPresenter() {
        if (presenter == null) {
            presenter = LoginBindPhonePresenter()
        }
        presenter!!.onAttach(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_bind_phone
    }

    /**
     * A missing or empty "phone" extra starts the quick-login flow. A non-empty one means the
     * activity came from launchWithMessage, so any open auth page is closed instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PointReporter.trackPointOnly("phone_quick_page")
        val errorMsg = intent.getStringExtra("errorMsg")
        verifyCode = intent.getStringExtra("verifyCode")
        phone = intent.getStringExtra("phone")
        if ((phone ?: "").isEmpty()) {
            initLoginFlow()
        } else {
            QuickLoginManager.getInstance().finishAuthPage()
        }
        binding.tvMsg.setText(errorMsg)
        // A null errorMsg becomes "", which leaves phoneUsed false.
        updatePhoneUsed(errorMsg ?: "")
        binding.tvPhoneNumber.setText(maskPhone(phone))
        binding.btnBind.setOnClickListener(View.OnClickListener { v: View? ->
            if (illustrateDialog != null) {
                illustrateDialog!!.show()
            } else {
                this.showInputDialog()
            }
        })
        binding.btnChange.setOnClickListener(View.OnClickListener { v: View? ->
            changePhone()
        })
        // Unlike onBackPressed, the toolbar back button always shows the confirmation, even when
        // sp_bind_phone is 0.
        binding.toolbarBackAll.setOnClickListener(View.OnClickListener { v: View? ->
            val bindPhone = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_bind_phone")
            showExitConfirm(bindPhone)
        })
    }

    /**
     * The first callback receives auth-page events and the second receives token events.
     * initLoginFlow must already have configured the manager before this runs.
     */
    fun registerLoginCallbacks() {
        QuickLoginManager.getInstance().openAuthPage({ type, value -> this.handleLoginResult(type, value) },
            { type, value -> this.handleTokenResult(type, value) })
    }

    /**
     * Type 1000 keeps the auth page open and attaches it to the app context. Any other type, or
     * any exception here, falls back to BindPhoneActivity.
     */
    private fun handleLoginResult(type: Int, value: String?) {
        try {
            if (type == 1000) {
                QuickLoginManager.getInstance().onAuthPageShown()
                QuickLoginManager.getInstance().attachAuthPage(App.getAppContext())
            } else {
                openBindPhone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            openBindPhone()
        }
    }

    /**
     * Type 1000 reads "token" from the JSON value and submits it with empty phone and verifyCode.
     * Type 1011 closes the auth page and this activity with no animation. Other types clear the
     * loading state and fall back. Exceptions, such as unparsable JSON, are only logged.
     */
    private fun handleTokenResult(type: Int, value: String) {
        try {
            if (type == 1000) {
                val token = JSONObject(value).optString("token")
                val params: ArrayMap<String, Any> = ArrayMap()
                params["phone"] = ""
                params["verifyCode"] = ""
                params["accessToken"] = token
                presenter?.submitAccessToken(this, params)
            } else if (type == 1011) {
                QuickLoginManager.getInstance().finishAuthPage()
                finish()
                overridePendingTransition(0, 0)
            } else {
                QuickLoginManager.getInstance().setLoading(false)
                openBindPhone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes here so this activity does not stay behind BindPhoneActivity in the back stack.
     */
    fun openBindPhone() {
        BindPhoneActivity.startWithJumpType(this, 2)
        finish()
    }

    override fun onRequestError(message: String) {
    }

    override fun onRequestStart() {
    }

    /**
     * Only completion does anything here: it dismisses the progress view, while the start and
     * error hooks above are empty.
     */
    override fun onRequestComplete() {
        dismissProgress()
    }

    /**
     * Only code 1014 changes state. It reads "mobile" and "verifyCode" from rawData, shows the
     * message, recomputes phoneUsed and switches the button text. Any other code only clears the
     * loading indicators.
     */
    override fun onBindResultError(errorCode: Int, errorMessage: String, rawData: String) {
        hideLoading()
        QuickLoginManager.getInstance().setLoading(false)
        if (errorCode == 1014) {
            phone = JsonUtils.getString(rawData, "mobile")
            verifyCode = JsonUtils.getString(rawData, "verifyCode")
            binding.tvMsg.setText(errorMessage)
            updatePhoneUsed(errorMessage)
            binding.tvPhoneNumber.setText(maskPhone(phone))
            QuickLoginManager.getInstance().finishAuthPage()
            directLogin = true
            binding.btnBind.setText("直接登录")
        }
    }

    fun updatePhoneUsed(msg: String) {
        // A message containing "已" marks the number as already in use
        if (msg.contains("已")) {
            PointReporter.trackPointOnly("phone_used_page")
            phoneUsed = true
        } else {
            phoneUsed = false
        }
    }

    /**
     * For code 1014 no toast is shown and the quick-login loading flag is left as it is; every
     * other code clears the flag and shows the message as a toast.
     */
    override fun onLoginError(errorCode: Int, errorMessage: String?) {
        hideLoading()
        if (errorCode != 1014) {
            QuickLoginManager.getInstance().setLoading(false)
            ToastUtil.toastShortMessage(errorMessage)
        }
    }

    /**
     * Steps run in order: init with a result callback, enable, apply the UI config, then open the
     * auth page. The loading view shown first is hidden later by handleRequestResult or
     * handleLoginError.
     */
    fun initLoginFlow() {
        showLoading()
        QuickLoginManager.getInstance().init(App.getAppContext(),
            { code, error -> handleRequestResult(code, error) })
        QuickLoginManager.getInstance().setEnabled(true)
        QuickLoginManager.getInstance()
            .setUiConfig(QuickLoginManager.getInstance().createUiConfig(App.getAppContext()))
        registerLoginCallbacks()
    }

    /**
     * Code 1022 goes on to request phone info. Any other code hides loading and falls back to
     * manual binding.
     */
    private fun handleRequestResult(errorLevel: Int, error: String) {
        if (errorLevel == 1022) {
            QuickLoginManager.getInstance().requestPhoneInfo { type, value ->
                handleLoginError(type, value)
            }
        } else {
            hideLoading()
            openBindPhone()
        }
    }

    /**
     * A type other than 1022 leaves for BindPhoneActivity and returns without hiding loading,
     * since this activity is finishing. Type 1022 only hides the loading view.
     */
    private fun handleLoginError(type: Int, value: String) {
        if (type != 1022) {
            try {
                openBindPhone()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                openBindPhone()
            }
        }
        hideLoading()
    }

    /**
     * A value of 2 for sp_bind_phone in the default store opens the profile-completion screen; any
     * other value opens HomeActivity. The auth page is closed in both cases.
     */
    override fun onLoginSuccess() {
        hideLoading()
        if (SPUtils.getInstance().getInt("sp_bind_phone") == 2) {
            PerfectPersonDataActivity.start(this)
        } else {
            ActivityUtils.startActivity(HomeActivity::class.java)
        }
        QuickLoginManager.getInstance().setLoading(false)
        QuickLoginManager.getInstance().finishAuthPage()
        finish()
    }

    /**
     * Handles only request 1001 from changePhone with RESULT_OK. The phone and errorMsg extras are
     * checked separately, so a result can update the number, the message, both or neither.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                val resultPhone = data?.getStringExtra("phone")
                val resultError = data?.getStringExtra("errorMsg")
                if (null != resultPhone) {
                    verifyCode = data?.getStringExtra("verifyCode")
                    phone = resultPhone
                    binding.tvPhoneNumber.setText(maskPhone(resultPhone))
                    binding.btnBind.setText("切换登录")
                    tipMessage = ""
                }
                if (null != resultError) {
                    binding.tvMsg.setText(resultError)
                    updatePhoneUsed(resultError)
                }
            }
        }
    }

    /**
     * A per-user sp_bind_phone of 0 allows the normal back action; any other value asks for
     * confirmation first.
     */
    override fun onBackPressed() {
        val bindPhone = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_bind_phone")
        if (bindPhone != 0) {
            showExitConfirm(bindPhone)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns early while a previous dialog is still showing. Confirming passes bindPhone on to
     * finishWithCode.
     */
    fun showExitConfirm(bindPhone: Int) {
        if (exitDialog != null && exitDialog!!.isShow) {
            return
        }
        exitDialog = BaseXpopup(this)
        exitDialog!!.setTitle("温馨提示")
        exitDialog!!.setContent("您距离交友只差一步了，确定退出吗？")
        exitDialog!!.setCancelText("取消")
        exitDialog!!.setConfirmText("确定")
        exitDialog!!.setOnBtnClickListener { finishWithCode(bindPhone) }
        XPopup.Builder(this).navigationBarColor(Color.BLACK)
            .asCustom(exitDialog).show()
    }

    /**
     * 绑定手机号
     */
    fun showInputDialog() {
        // The presenter call waits for the asynchronous token from AntiCheatManager, which is
        // passed as the fourth argument.
        AntiCheatManager.getTokenB {
            presenter?.bindPhone(this, phone, verifyCode, it, phoneUsed)
        }
    }

    /**
     * Hands the response to LoginSuccessCallback, which stores it and navigates only when the
     * dialog reports success.
     */
    override fun showLoginSuccessDialog(loginType: String?, response: LoginResponse?) {
        DialogHelper.getInstance().showLoggingOutDialog(this, loginType, LoginSuccessCallback(response, this))
    }

    override fun navigateHome() {
        startActivity(HomeActivity.createIntent(this))
        finish()
    }

    /**
     * A null record is ignored, so no dialog is built and the bind button keeps calling
     * showInputDialog.
     */
    override fun onBanned(t: BannedRecord?) {
        if (t != null) {
            showBannedDialog(this, t)
        }
    }

    override fun onVerifyExpired() {
        ToastUtil.toastShortMessage("验证信息已失效，您可以退出重新进入本页面或者选择更换手机号")
    }

    /**
     * punishType selects the ban text, and an unknown type gives empty text. The unban-time line
     * is built for every type except "4". A non-empty customerFeedbackUrl replaces customerUrl and
     * changes the button label. The dialog is stored in illustrateDialog.
     */
    fun showBannedDialog(act: Context?, record: BannedRecord) {
        var contentText: String
        contentText = when (record.punishType) {
            "1" -> "您ID为【" + record.userId + "】的账号因" + record.reasonDesc + ",已被禁止登录1小时，时间到后自动解封。"
            "2" -> "您ID为【" + record.userId + "】的账号因" + record.reasonDesc + ",已被禁止登录6小时，时间到后自动解封。"
            "3" -> "您ID为【" + record.userId + "】的账号因" + record.reasonDesc + ",已被禁止登录24小时，时间到后自动解封。"
            "4" -> "您ID为【" + record.userId + "】的账号因" + record.reasonDesc + ",已被永久封号。"
            "5" -> "您ID为【" + record.userId + "】的账号因" + record.reasonDesc + ",已被禁止登录3天，时间到后自动解封。"
            "6" -> "您ID为【" + record.userId + "】的账号因" + record.reasonDesc + ",已被禁止登录7天，时间到后自动解封。"
            "7" -> "您ID为【" + record.userId + "】的账号因" + record.reasonDesc + ",已被禁止登录3小时，时间到后自动解封。"
            else -> ""
        }
        var unbanTimeText = ""
        unbanTimeText = if (record.punishType != "4") {
            "(解封时间：" + DateTimeUtils.formatDateTime(CommonUtils.parseLongSafe(record.bannedEndDate)) + ")"
        } else {
            ""
        }
        var url: String? = record.customerUrl;
        var btnCustomer = "咨询客服"
        if (!TextUtils.isEmpty(record.customerFeedbackUrl)) {
            url = record.customerFeedbackUrl;
            btnCustomer = "反馈通道"
        }
        // act must be non-null, or the !! throws before any view is built.
        illustrateDialog = IllustrateDialog(act!!)
        val tvContent = TextView(act)
        tvContent.setText(contentText)
        tvContent.setTextColor(Color.parseColor("#CC181818"))
        tvContent.setLineSpacing(10f, 1f)
        tvContent.setTextSize(15f)
        val layoutContent = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutContent.topMargin = AutoSizeUtils.dp2px(App.getAppContext(), 16f)
        tvContent.setLayoutParams(layoutContent)

        val tvContentEnd = TextView(act)
        tvContentEnd.setText(unbanTimeText)
        tvContentEnd.setTextColor(Color.parseColor("#F33161"))
        tvContentEnd.setTextSize(14f)
        tvContentEnd.setGravity(Gravity.CENTER)
        val layoutContentEnd = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutContentEnd.topMargin = AutoSizeUtils.dp2px(App.getAppContext(), 16f)
        layoutContentEnd.bottomMargin = AutoSizeUtils.dp2px(App.getAppContext(), 17f)
        tvContentEnd.setLayoutParams(layoutContentEnd)

        val tvCancel = TextView(act)
        tvCancel.setText("我知道了")
        tvCancel.setTextColor(Color.parseColor("#B3000000"))
        tvCancel.setTextSize(15f)
        tvCancel.setGravity(Gravity.CENTER)
        tvCancel.setBackgroundResource(R.drawable.zentetec_bg_i_know_btn)
        val layoutCancel = LinearLayout.LayoutParams(
            AutoSizeUtils.dp2px(App.getAppContext(), 110f),
            AutoSizeUtils.dp2px(App.getAppContext(), 40f)
        )
        tvCancel.setLayoutParams(layoutCancel)

        val tvSure = TextView(act)
        tvSure.setText(btnCustomer)
        tvSure.setTextColor(Color.parseColor("#FFFFFF"))
        tvSure.setTextSize(15f)
        tvSure.setGravity(Gravity.CENTER)
        tvSure.setBackgroundResource(R.drawable.zentetec_bg_sure_btn)
        val layoutSure = LinearLayout.LayoutParams(
            AutoSizeUtils.dp2px(App.getAppContext(), 110f),
            AutoSizeUtils.dp2px(App.getAppContext(), 40f)
        )
        tvCancel.setOnClickListener { v -> onExitClick(v) }
        tvSure.setOnClickListener { v ->
            onCustomerServiceClick(act, url, record, v)
        }
        illustrateDialog!!.setCornerRadius(24)
            .setCancelable(true)
            .setTitle("温馨提示")
            .setContentView(tvContent)
        // The unban-time view is added only when bannedEndDate parses to a value above 0. An empty
        // or "0" date shows no time line, even though unbanTimeText was already built.
        if (!TextUtils.isEmpty(record.bannedEndDate)
            && CommonUtils.parseLongSafe(record.bannedEndDate) > 0
        ) {
            illustrateDialog!!.setContentView(tvContentEnd)
        }
        illustrateDialog!!.addButton(tvCancel)

        // The customer-service button, with its left margin, is added only when the record allows
        // it; otherwise the dialog has just the cancel button.
        if (record.isShowCustomer) {
            layoutSure.leftMargin = AutoSizeUtils.dp2px(App.getAppContext(), 17f)
            tvSure.setLayoutParams(layoutSure)
            illustrateDialog!!.addButton(tvSure)
        }
        XPopup.Builder(act).navigationBarColor(Color.BLACK).asCustom(illustrateDialog).show()
    }

    companion object {
        /**
         * Constructs the activity directly instead of through an Intent.
         */
        fun newInstance(): LoginBindPhoneActivity {
            return LoginBindPhoneActivity()
        }

        /**
         * When AppState.phoneBindingEnabled is false, this skips this screen and opens
         * BindPhoneActivity with jump type 2.
         */
        fun launch(context: Context) {
            if (!AppState.phoneBindingEnabled) {
                BindPhoneActivity.startWithJumpType(context, 2)
            } else {
                context.startActivity(Intent(context, LoginBindPhoneActivity::class.java))
            }
        }

        /**
         * Passing a non-empty phone makes onCreate skip the quick-login flow.
         */
        fun launchWithMessage(
            context: Context,
            errorMessage: String, verifyCode: String, phone: String
        ) {
            val intent = Intent(context, LoginBindPhoneActivity::class.java)
            intent.putExtra("errorMsg", errorMessage)
            intent.putExtra("verifyCode", verifyCode)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    /**
     * Finishes every activity and then ends the process.
     */
    private fun onExitClick(view: View?) {
        ActivityUtils.finishAllActivities()
        System.exit(0)
        illustrateDialog!!.dismiss()
    }

    /**
     * Jump type 1 opens number entry, and the result comes back to onActivityResult under request
     * code 1001.
     */
    fun changePhone() {
        val intent =
            Intent(this@LoginBindPhoneActivity, BindPhoneActivity::class.java)
        intent.putExtra("jumpType", 1)
        startActivityForResult(intent, 1001)
    }

    /**
     * Appends the record's user id directly to the chosen url before opening it in WebActivity
     * titled "客服".
     */
    private fun onCustomerServiceClick(
        act: Context,
        url: String?,
        record: BannedRecord,
        view: View?
    ) {
        WebActivity.startWithUrlAndTitle(
            act,
            url + record.userId,
            "客服"
        )
        illustrateDialog!!.dismiss()
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    /**
     * A bindPhone value of 2 restarts SplashActivity with true before this activity finishes;
     * other values just finish.
     */
    private fun finishWithCode(bindPhone: Int) {
        if (bindPhone == 2) {
            SplashActivity.start(this@LoginBindPhoneActivity, true)
        }
        finish()
    }

    /**
     * Numbers shorter than 8 characters come back unchanged. Otherwise characters 3 to 6 are
     * replaced: "13812345678" becomes "138****5678", and "12345678" becomes "123****8".
     */
    fun maskPhone(phoneNumber: String?): String {
        if (phoneNumber == null || phoneNumber.length < 8) return phoneNumber ?: ""
        val prefix = phoneNumber.substring(0, 3)
        val suffix = phoneNumber.substring(7)
        return "$prefix****$suffix"
    }

    /** Its handler below hears event 124 (the one-key login page closing). */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * Runs on the main thread. Event 124 finishes this activity; for event 108, a
     * non-LoginResponse payload returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type == 52) {
        } else if (event.type == 108) {
            if (event.objValue !is LoginResponse) {
                return
            }
            val response = event.objValue as LoginResponse
        } else if (event.type == 124) {
            finish()
        }
    }
}
