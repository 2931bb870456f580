package com.zy.gamapp.pvp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drake.net.Net
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.OwnerInfoCallback
import com.zy.gamapp.business.PriviegeJump
import com.zy.gamapp.model.responseBean.FlirtResponse
import com.zy.gamapp.model.responseBean.UserSubsidyRecord
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The chat screens' data. Scoped to the activity, so every fragment of a chat shares one
 * instance: the emoticon packages loaded once are there for all of them.
 */
class ChatViewModel : BaseViewModel() {
    /** The emoticon packages of the chat input, once loaded. */
    val emoticonPackages = MutableLiveData<EmoticonPackget>()

    /** Loads the emoticon packages (server apiUrl 421) into [emoticonPackages] and hands the answer to [callback]. */
    fun fetchEmoticonPackages(callback: LiveRequestCallback<EmoticonPackget>) =
        request(421, JSONObject(), callback) { emoticonPackages.postValue(it) }

    /** The emoticons whose name holds [keyword] (server apiUrl 422). */
    fun searchEmoticons(keyword: String, callback: LiveRequestCallback<List<EmoticonPackget.Emoticon>>) =
        request(422, JSONObject().put("keyword", keyword), callback) {}

    /** The users to greet (server apiUrl 431), handed to [callback]'s success or failed. */
    fun loadFlirtList(callback: OwnerInfoCallback<FlirtResponse>) =
        request(431, JSONObject(), object : LiveRequestCallback<FlirtResponse>(callback.owner) {
            override fun onSuccessful(response: GamResponse<FlirtResponse>) {
                if (response.isSuccessful) callback.success(response.data)
                else callback.failed(response.resultCode, response.resultInfo)
            }

            override fun onFailure(code: Int, msg: String) = callback.failed(code, msg)
        }) {}

    /** The daily task entry of the messages tab (server apiUrl 432): its icon and where it leads. */
    fun loadDailyTask(callback: LiveRequestCallback<PriviegeJump>) = request(432, JSONObject(), callback) {}

    /** The message subsidy of the chat with [userId] (server apiUrl 433), handed to [callback]. */
    fun getUserSubsidyRecord(userId: String, callback: LiveRequestCallback<UserSubsidyRecord>) =
        request(433, JSONObject().put("userId", userId), callback) {}

    private inline fun <reified T> request(
        id: Int, params: JSONObject, callback: LiveRequestCallback<T>, crossinline keep: (T?) -> Unit
    ) {
        val body = JSONObject().put("requestParam", params.put("token", UserInfo.getInstance().token))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = Net.post(HttpManager.apiUrl(id))
                request.body = HttpManager.createRequestBody(body)
                val response = request.execute<GamResponse<T>>()
                if (response.isSuccessful) keep(response.data)
                callback.postValue(response)
            } catch (e: Exception) {
                callback.postValue(-1000, HttpManager.getErrorMessage(e))
            }
        }
    }
}
