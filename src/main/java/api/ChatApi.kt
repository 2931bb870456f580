/*
 * Gathers into one interface the app features that the chat and room modules call: dialogs,
 * permission prompts, web pages, point reporting, JSON building and room state. Several methods
 * give their result to a lambda rather than returning it, among them the confirm dialog, the mic
 * permission, the emoticon search and the unread state.
 */
package api

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject

/**
 * What the chat and room modules ask of the app (BaseApplication.createChatApi hands it in;
 * com.zy.gamapp.base.ApiImpl implements it).
 */
interface ChatApi {
    /**
     * The red packet body and message are typed Any, so this interface puts no type on them, and
     * the implementation decides what it accepts.
     */
    fun showRedPacketDialog(appCompatActivity: AppCompatActivity, redPacketMsgBody0: Any, messageInfo0: Any, code: Int, block: () -> Unit)
    fun showConfirmDialog(activity: AppCompatActivity, title: CharSequence, content: CharSequence, block: () -> Unit)
    fun loadEmoticonPackages(requireActivity: FragmentActivity)
    fun logoutTopActivity()
    fun showRechargeDialog2(requireActivity: FragmentActivity)
    fun showEmoticonSearchBottomSheet(requireActivity: FragmentActivity, text: String, block: (String) -> Unit)
    fun openReport(requireActivity: AppCompatActivity, extra: String?, sceneId: String, source: String)
    fun openRedPacketDetail(requireActivity: FragmentActivity, msgBody: String)
    fun requestMicPermission(activity: AppCompatActivity, success: () -> Unit)
    fun setPointEventType(eventType: String)
    /**
     * reportPointEvent and reportPointEventRaw share one signature, so callers choose by name, and
     * the map may be null for either.
     */
    fun reportPointEvent(eventType: String, map: Map<String, Any>?)
    fun reportPointEventRaw(eventType: String, map: Map<String, Any>?)
    fun logEvent(time: Long, s: String, toJson: String)
    fun dismissPermissionDesDialog()
    fun createImageGetter(textView: TextView): Html.ImageGetter
    fun openWeb(context: Context, url: String, title: String)
    fun isHideMyself(): Boolean
    fun sendMessageEvent(value1: Double, value2: Double, code: Int, reason: String)
    fun getAppStateValue(): String
    fun isRoomConversationUnreadShow(block: (Boolean) -> Unit)
    fun getRepository(): Any
    fun buildJsonFromMap(map: Map<String, Any>?, code: Int): JsonObject
    fun buildJsonFromKeyValue(key: String?, value: Any?, code: Int): JsonObject
    fun showPermissionDialog(context: Context?, permissions: Array<String>?, title: String, content: String)
    fun isJoinTalkLiveRoom(): Boolean
}
