package com.zy.gamapp.business

import androidx.lifecycle.viewModelScope
import com.drake.net.Net
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.Visitors
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The task and reward data of the mine page, the visitors page's lists, and a gift's details. */
class BusinessViewModel : BaseViewModel() {

    /** The signed-in user's daily tasks (server apiUrl 115). */
    fun queryDailyTasks(callback: LiveRequestCallback<DailyTaskEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = Net.post(HttpManager.apiUrl(115))
                val params = JSONObject().put("token", UserInfo.getInstance().token)
                request.body = HttpManager.createRequestBody(JSONObject().put("requestParam", params))
                callback.postValue(request.execute<GamResponse<DailyTaskEntity>>())
            } catch (e: Exception) {
                callback.postValue(-1000, HttpManager.getErrorMessage(e))
            }
        }
    }

    /** One gift's details by its id (server apiUrl 116). */
    fun getGiftDetail(giftId: Int, callback: LiveRequestCallback<GiftWrapper>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = Net.post(HttpManager.apiUrl(116))
                val params = JSONObject().put("token", UserInfo.getInstance().token).put("giftId", giftId)
                request.body = HttpManager.createRequestBody(JSONObject().put("requestParam", params))
                callback.postValue(request.execute<GamResponse<GiftWrapper>>())
            } catch (e: Exception) {
                callback.postValue(-1000, HttpManager.getErrorMessage(e))
            }
        }
    }

    /** Who viewed the user, a page (from 1) of 20 (api/userLike/212, list type [visitorType]). */
    fun queryFameleVisitors(page: Int, visitorType: Int, callback: LiveRequestCallback<Visitors>) {
        val params = JSONObject().put("token", UserInfo.getInstance().token).put("userId", UserInfo.getInstance().userId)
            .put("listType", visitorType).put("startRow", page)
        post(HttpManager.url("api/userLike", 212), JSONObject().put("userLike", params), callback)
    }

    /** Users to meet, a page (from 1) of 20: those the home tab offers (api/141). */
    fun queryRecommendFemaleUsers(page: Int, visitorType: Int, callback: LiveRequestCallback<Visitors>) {
        post(HttpManager.url("api", 141), JSONObject().put("token", UserInfo.getInstance().token).put("page", page), callback)
    }

    private fun post(url: String, body: JSONObject, callback: LiveRequestCallback<Visitors>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = Net.post(url)
                request.body = HttpManager.createRequestBody(body)
                callback.postValue(request.execute<GamResponse<Visitors>>())
            } catch (e: Exception) {
                callback.postValue(-1000, HttpManager.getErrorMessage(e))
            }
        }
    }
}
