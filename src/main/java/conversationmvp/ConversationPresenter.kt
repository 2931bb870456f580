package conversationmvp

import android.app.Activity
import android.content.Context
import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.drake.net.Net
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.zy.gamapp.base.BasePresenter
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.FamilyRecommendNew
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.FlirtResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The messages tab's work: its banners, the IM conversation list, the users to greet, and the
 * family recommended to a user who was put out of one.
 */
class ConversationPresenter : BasePresenter<ConversationView>() {

    /** Loads the conversations from IM again; the kit tells the unread badges. */
    fun loadConversations(owner: LifecycleOwner) {
        ConversationManagerKit.getInstance().getConversationList(CONVERSATION_COUNT, object : ConversationManagerKit.ConversationListCallback {
            override fun onResult(list: List<ConversationInfo>) {}
        })
    }

    /** The banners of the given type (41: the messages tab). */
    fun loadData(owner: LifecycleOwner, bannerType: Int) {
        val params = ArrayMap<String, Any>()
        params["type"] = bannerType
        ApiClient.request(owner, 93, "appBanner", params, BannerResponse::class.java, object : ResponseCallback<BannerResponse>() {
            override fun onSuccess(data: BannerResponse?) {
                mvpView?.onBannersLoaded(data?.responseBean?.appBannerList)
            }

            override fun onFailure(code: Int, message: String?) {
                mvpView?.onErrorMessage(message)
            }
        })
    }

    /** Each time the tab shows: the conversations, and a family recommendation when one waits. */
    fun refreshOnResume(owner: LifecycleOwner) {
        loadConversations(owner)
        request(owner, 241, object : LiveRequestCallback<FamilyRecommendNew>(owner) {
            override fun onSuccessful(response: GamResponse<FamilyRecommendNew>) {
                val data = response.data
                if (response.isSuccessful && data?.recommendFamily != null) mvpView?.showRecommendFamily(data)
            }
        })
    }

    /** The users to greet (server apiUrl 431), for the greet dialog. */
    fun sayHello(owner: LifecycleOwner) {
        request(owner, 431, object : LiveRequestCallback<FlirtResponse>(owner) {
            override fun onSuccessful(response: GamResponse<FlirtResponse>) {
                val data = response.data
                if (response.isSuccessful && data != null) mvpView?.showGreetDialog(data)
                else mvpView?.onErrorMessage(response.resultInfo)
            }

            override fun onFailure(code: Int, msg: String) {
                mvpView?.onErrorMessage(msg)
            }
        })
    }

    /** The context the family calls run in: the activity, or the app once it is gone. */
    fun wrapContext(activity: Activity?): Context = activity ?: Utils.getApp()

    private inline fun <reified T> request(owner: LifecycleOwner, id: Int, callback: LiveRequestCallback<T>) {
        val body = JSONObject().put("requestParam", JSONObject().put("token", UserInfo.getInstance().token))
        owner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val request = Net.post(HttpManager.apiUrl(id))
                request.body = HttpManager.createRequestBody(body)
                callback.postValue(request.execute<GamResponse<T>>())
            } catch (e: Exception) {
                callback.postValue(-1000, HttpManager.getErrorMessage(e))
            }
        }
    }

    companion object {
        const val CONVERSATION_COUNT = 100
    }
}
