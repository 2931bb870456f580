/*
 * Runs a one-tap phone login and routes the user either into the server login or to manual phone
 * binding. onCreate registers for bus events and calls startLoginFlow, which sends a pre-login
 * request and then starts authorization. An auth result carrying a token goes to loginWithToken,
 * which calls the "userLogin" API. On success, navigateAfterBind picks the next screen from a
 * stored preference, and a failure with code 1014 hands the user to LoginBindPhoneActivity. Most
 * other failing branches fall back to startBindPhone, which closes this screen.
 */
package com.zy.gamapp.ui.mine.bindphone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import core.LoginManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.blankj.utilcode.util.SPUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.App
import com.zy.gamapp.model.responseBean.LoginResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.login.PerfectPersonDataActivity
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ShanYanBindPhoneActivity : AppCompatActivity() {
    /**
     * Starts empty and is overwritten by each loginWithToken call with the token taken from the
     * auth result.
     */
    private var token: String = ""

    companion object {
        /**
         * Adds no extras to the intent, since onCreate reads nothing from it.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ShanYanBindPhoneActivity::class.java))
        }
    }

    /**
     * startAuth is called right after requestPreLogin, not from inside its callback, so
     * authorization does not wait for the pre-login outcome.
     */
    private fun startLoginFlow() {
        LoginManager.getInstance()
            .requestPreLogin(App.getAppContext()) { code, result ->
                if (code != 1022) {
                    startBindPhone()
                } else {
                    LoginManager.getInstance()
                        .retryLogin { code, result ->
                            when (code) {
                                // A second 1022 does nothing here, so this screen stays open until
                                // the auth callbacks act.
                                1022 -> {}
                                else -> {
                                    // If the first call throws, it runs once more, and once finish
                                    // has run the isFinishing guard stops a second launch.
                                    try {
                                        startBindPhone()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        startBindPhone()
                                    }
                                }
                            }
                        }
                }
            }
        LoginManager.getInstance().setAutoLogin(false)
        LoginManager.getInstance().setPreLoginToken(LoginManager.getInstance().readStoredToken(App.getAppContext()))

        // The first callback handles code 1000 by marking the login verified and calling
        // onAuthorized. The second callback receives the result JSON.
        LoginManager.getInstance()
            .startAuth({ code, result ->
                try {
                    when (code) {
                        1000 -> {
                            LoginManager.getInstance().markVerified()
                            LoginManager.getInstance().onAuthorized(App.getAppContext())
                        }
                        else -> startBindPhone()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    startBindPhone()
                }
            }) { code, result ->

                try {
                    when (code) {
                        1000 -> {
                            // A missing "token" key makes optString return an empty string, which
                            // is still sent to the server. Text that is not JSON throws, and the
                            // outer catch only prints the stack trace.
                            val jsonObject = JSONObject(result)
                            val token = jsonObject.optString("token")
                            loginWithToken(token)
                        }
                        1011 -> {
                            // Code 1011 clears the login state and posts event 124, which this
                            // activity's own handler also answers with finish. The screen then
                            // closes without a transition animation.
                            LoginManager.getInstance().clearState()
                            val event = MessageEvent(124)
                            EventBusHelper.getInstance().post(event)
                            finish()
                            overridePendingTransition(0, 0)
                        }
                        else -> {
                            LoginManager.getInstance().setLoading(false)
                            startBindPhone()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

    }

    private fun startBindPhone() {
        if (isFinishing) return
        // Passes jump type 1, then finishes so that Back does not return to this screen.
        BindPhoneActivity.startWithJumpType(
            this, 1
        )
        finish()
    }

    private fun loginWithToken(token: String) {
        this.token = token
        // The request sends blank phone and verifyCode fields and puts the token in accessToken.
        val map = ArrayMap<String, String>()
        map["phone"] = ""
        map["verifyCode"] = ""
        map["accessToken"] = token
        ApiClient.request(
            this@ShanYanBindPhoneActivity,
            67,
            "userLogin",
            map,
            BaseResponse::class.java,
            object : ResponseCallback<BaseResponse<*>>() {
                override fun onFailure(code: Int, errorMsg: String) {
                    // Code 1014 is skipped here, because handleBindResult deals with it from the
                    // three-argument overload.
                    if (code != 1014) {
                        ToastUtil.toastShortMessage(errorMsg)
                        LoginManager.getInstance().setLoading(false)
                    }
                }

                override fun onSuccess(response: BaseResponse<*>?) {
                    navigateAfterBind()
                }

                override fun onFailure(code: Int, errorMsg: String, response: String?) {
                    super.onFailure(code, errorMsg, response)
                    handleBindResult(code, errorMsg, response)
                }
            })
    }

    private fun handleBindResult(code: Int, errorMsg: String, response: String?) {
        // Loading is switched off for every code before branching.
        LoginManager.getInstance().setLoading(false)
        if (code == 1014) {
            // LoginBindPhoneActivity opens only when a raw response exists, but the state is
            // cleared and this screen finishes either way.
            if (response != null) {
                val content = JsonUtils.getString(response, "verifyCode")
                val riskPhoneNumber = JsonUtils.getString(response, "mobile")
                LoginBindPhoneActivity.launchWithMessage(
                    this@ShanYanBindPhoneActivity, errorMsg, content, riskPhoneNumber)
            }
            LoginManager.getInstance().clearState()
            finish()
        } else {
            ToastUtils.showShort(errorMsg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before startLoginFlow so that the 124 event from the auth callback
        // can reach this activity. It is undone in onDestroy.
        EventBusHelper.getInstance().register(this)
        startLoginFlow()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getInstance().unregister(this)
    }

    /**
     * Closes this page when the login page is to be closed.
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {

        // Only type 124 changes anything here, and it closes this screen.
        if (event.type == 52) {
        } else if (event.type == 108) {
            if (event.objValue !is LoginResponse) return
            val response = event.objValue as LoginResponse
        } else if (event.type == 124) {
            finish()
        }
    }

    private fun navigateAfterBind() {
        //完善资料
        if (SPUtils.getInstance().getInt("sp_bind_phone") == 2) {
            PerfectPersonDataActivity.launch(this@ShanYanBindPhoneActivity)
        }
        else {
            ActivityUtils.startActivity(HomeActivity::class.java)
        }
        // Loading and login state are reset after the next screen has been started, and only then
        // does this one finish.
        LoginManager.getInstance().setLoading(false)
        LoginManager.getInstance().clearState()
        finish()
    }
}
