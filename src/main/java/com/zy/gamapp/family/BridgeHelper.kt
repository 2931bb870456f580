package com.zy.gamapp.family

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.drake.net.Net
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.zy.gamapp.ui.voiceroom.bean.RoomRecentMgs

/** Family actions that screens outside the family pages start. */
object BridgeHelper {
    /**
     * A party room's recent messages as its public screen shows them: each one's sender (id and
     * name) and text, as the server keeps them ({userId, userName, content}).
     */
    fun transform(history: RoomRecentMgs): ArrayList<TUIBarrageModel> = ArrayList(history.recentTextMsg.map { text ->
        val message = runCatching { JSONObject(text) }.getOrNull()
        TUIBarrageModel().apply {
            content = message?.optString("content") ?: text
            this.message = content
            message?.let {
                extInfo["userId"] = it.optString("userId")
                extInfo["userName"] = it.optString("userName")
            }
        }
    })

    /**
     * Applies to join family [familyId] (server apiUrl 243), invited by [inviteUserId] (empty when
     * no one invited) at [timestamp]; the user is told whether the application went in.
     */
    fun applyFamily(context: Context, inviteUserId: String, familyId: String, timestamp: Long, activity: AppCompatActivity) {
        val param = JSONObject().put("token", UserInfo.getInstance().token)
            .put("familyId", familyId.toIntOrNull() ?: 0).put("inviteUserId", inviteUserId).put("timestamp", timestamp)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val message = try {
                val request = Net.post(HttpManager.apiUrl(243))
                request.body = HttpManager.createRequestBody(JSONObject().put("requestParam", param))
                val response = request.execute<GamResponse<Any>>()
                if (response.isSuccessful) context.getString(R.string.family_apply_sent) else response.resultInfo
            } catch (e: Exception) {
                HttpManager.getErrorMessage(e)
            }
            withContext(Dispatchers.Main) { ToastUtil.toastShortMessage(message) }
        }
    }
}
