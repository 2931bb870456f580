package com.zy.gamapp.business

import androidx.lifecycle.viewModelScope
import com.drake.net.Net
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The task and reward data of the mine page, and a gift's details. */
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
}
