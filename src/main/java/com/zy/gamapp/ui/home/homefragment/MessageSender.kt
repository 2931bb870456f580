/*
 * Builds a greeting request from the signed-in user's id, the target id and two caller-given
 * source tags, then posts it through ApiClient. The result goes to whichever DynamicPresenter was
 * last given to onAttach. If onAttach was never called, both callbacks skip the view, but a
 * failure still shows the server's message as a toast.
 */
package com.zy.gamapp.ui.home.homefragment

import android.app.Activity
import android.util.ArrayMap
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.mine.wholookme.DynamicPresenter

/** Greets a user from a list (the say-hi call, api/sendIM/3) and tells the list it went out. */
class MessageSender {
    /**
     * Stays null until onAttach, and the callbacks use safe calls, so a missing view only drops
     * the screen updates.
     */
    private var view: DynamicPresenter? = null

    fun onAttach(view: DynamicPresenter) {
        this.view = view
    }

    fun sendMessage(activity: Activity?, toUserId: String, source: String, pageSource: String) {
        val params = ArrayMap<String, Any>()
        // The sender id is read from UserInfo each time sendMessage runs, so it belongs to whoever
        // is signed in at that moment.
        params["formUserId"] = UserInfo.getInstance().userId
        params["toUserId"] = toUserId
        params["isSayHello"] = 1
        params["source"] = source
        params["pageSource"] = pageSource
        ApiClient.request(activity, 3, "sendIM", params, BaseResponse::class.java, object : ResponseCallback<BaseResponse<*>>() {
            override fun onSuccess(data: BaseResponse<*>?) {
                view?.hideLoading()
                // hookUpSuccess always gets -1 here, whatever the response holds.
                view?.hookUpSuccess(-1)
            }

            override fun onFailure(code: Int, message: String?) {
                view?.hideLoading()
                ToastUtil.toastShortMessage(message)
            }
        })
    }
}
