/*
 * Implements ChatApi so the chat module can reach the app's dialogs, activities, permission flow,
 * analytics and JSON builders without depending on them directly. Most methods take the caller's
 * activity and forward to an app helper such as DialogHelper, PointReporter, ApiClient or a target
 * activity, sometimes after casting loosely typed Any arguments to concrete message types. Results
 * go back through the supplied callbacks rather than return values in the dialog, permission and
 * conversation methods. The micPermissionRequesting field is the only mutable state, and only the
 * microphone permission callbacks write it.
 */
package com.zy.gamapp.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import api.ChatApi
import config.AppState
import app.chat.ChatRoomType
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody
import com.tencent.qcloud.tuikit.tuibarrage.widget.html.HtmlGetter
import com.zentetec.trtc.talk.room.ktx.toJson
import com.zy.gamapp.R
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.family.Router
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.pvp.ChatViewModel
import com.zy.gamapp.redpackage.RedPacketDetailActivity
import com.zy.gamapp.redpackage.RedPacketStatusDialog
import com.zy.gamapp.redpackage.StyleRedPacketDialog
import com.zy.gamapp.ui.emoticon.EmoticonSearchBottomSheetFragment
import com.zy.gamapp.ui.mine.report.ReportActivity
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.utils.PermissionRequester
import com.zy.gamapp.utils.PointReporter
import com.zy.gamlib.base.constant.getCurrentUserExt
import eventbus.EventBusHelper

class ApiImpl : ChatApi {
    override fun showRedPacketDialog(
        appCompatActivity: AppCompatActivity,
        redPacketMsgBody0: Any,
        messageInfo0: Any,
        code: Int,
        block: () -> Unit
    ) {
        // Callers must pass a RedPacketMsgBody and a MessageInfo; any other type makes these casts
        // throw ClassCastException.
        val body = redPacketMsgBody0 as RedPacketMsgBody
        val info = messageInfo0 as MessageInfo
        // A non-null cover selects the styled dialog, otherwise the status dialog; both get the
        // same callback, attached after show().
        if (body.redPacketCover != null) {
            val dialog = StyleRedPacketDialog(appCompatActivity, info)
            dialog.show()
            dialog.setCallback(block)
        } else {
            val dialog = RedPacketStatusDialog(appCompatActivity, info)
            dialog.show()
            dialog.setCallback(block)
        }
    }

    override fun showConfirmDialog(
        activity: AppCompatActivity,
        title: CharSequence,
        content: CharSequence,
        block: () -> Unit
    ) {
        // The custom popup is fully configured here before XPopup.Builder wraps and shows it.
        val xPopup = BaseXpopup(activity)
        xPopup.setContent(content.toString())
        xPopup.setTitle(title)
        xPopup.setCancelText("取消")
        xPopup.setCancelButtonBackground(R.drawable.zentetec_bg_cancel_btn3)
        xPopup.cancelTextColor = Color.parseColor("#333333")
        xPopup.setConfirmText("确认")
        xPopup.clearTitleBold()
        xPopup.setOnBtnClickListener { block() }
        // Touching outside and pressing back are both disabled, so the popup closes only through
        // its own buttons.
        XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .navigationBarColor(ContextCompat.getColor(activity, R.color.black))
            .asCustom(xPopup).show()
    }

    override fun loadEmoticonPackages(requireActivity: FragmentActivity) {
        // The ViewModel is scoped to the activity, so fragments of that activity share this
        // ChatViewModel instance; the fetch result goes to EmoticonPackageCallback.
        ViewModelProvider(requireActivity)[ChatViewModel::class.java]
            .fetchEmoticonPackages(EmoticonPackageCallback(requireActivity))
    }

    override fun logoutTopActivity() {
        // With no top activity the call does nothing.
        ActivityUtils.getTopActivity()?.let { DialogHelper.getInstance().logout(it) }
    }

    /**
     * 充值弹窗
     */
    override fun showRechargeDialog2(requireActivity: FragmentActivity) {
        // Passes the fixed scene tag "LIVE" and the diamond amount
        // ChatRoomType.consumeRequiredDiamond() computes.
        DialogHelper.getInstance().showRechargeDialog(requireActivity, "LIVE", ChatRoomType.consumeRequiredDiamond())
    }

    override fun showEmoticonSearchBottomSheet(
        requireActivity: FragmentActivity,
        text: String,
        block: (String) -> Unit
    ) {
        val emoticonSearchFragment = EmoticonSearchBottomSheetFragment()
        emoticonSearchFragment.setOnEmojiClick {
            // A null emoji reaches block as an empty string; otherwise it is serialized to JSON.
            block(it?.toJson() ?: "")
        }
        // The keyword is set before show() so the sheet has it when it is displayed.
        emoticonSearchFragment.setKeyword(text)
        emoticonSearchFragment.show(requireActivity.supportFragmentManager, "EmoticonSearch")
    }

    override fun openReport(requireActivity: AppCompatActivity, extra: String?, sceneId: String, source: String) {
        // The report source is always ReportActivity.sourceCodeF; the extra may be null and is
        // passed through unchanged.
        requireActivity.startActivity(
            ReportActivity.createIntent(
                requireActivity, extra,
                ReportActivity.sourceCodeF,
                sceneId,
                source
            )
        )
    }

    override fun openRedPacketDetail(requireActivity: FragmentActivity, msgBody: String) {
        requireActivity.startActivity(
            Intent(requireActivity, RedPacketDetailActivity::class.java)
                .putExtra("redpacketinfo", msgBody)
        )
    }

    /**
     * Cleared to false when the settings dialog's callback runs, on success and on explain result;
     * onRequestFail leaves it unchanged.
     */
    var micPermissionRequesting = false

    override fun requestMicPermission(activity: AppCompatActivity, success: () -> Unit) {
        val permissions = PermissionRequester.MIC_PERMISSIONS
        // The explanation dialog goes up before the system request and is dismissed in
        // onRequestSuccess or onRequestFail.
        DialogHelper.getInstance().showPermissionDesDialog(activity,
            "麦克风权限说明", "上麦交流，需要您先允许麦克风权限。",
            permissions
        )
        PermissionRequester
            .request(
                activity,
                object : PermissionRequester.PermissionCallback {
                    override fun onForwardToSettings(deniedList: List<String>) {
                        // Collect readable names of the denied permissions for the settings dialog
                        var str = " "
                        // Only RECORD_AUDIO maps to a name; other denied permissions add nothing,
                        // so str can end up as just whitespace.
                        for (permission in deniedList) {
                            when (permission) {
                                Manifest.permission.RECORD_AUDIO -> {
                                    str += "麦克风 "
                                }
                            }
                        }
                        // Trimming strips the padding; for example [RECORD_AUDIO] builds " 麦克风 "
                        // and trims to "麦克风", which has no inner space, so the replace below is
                        // skipped.
                        str = str.trim { it <= ' ' }
                        // If two or more names were collected, the spaces between them become "、"
                        // separators.
                        if (str.contains(" ")) {
                            str = str.replace(" ".toRegex(), "、")
                        }
                        DialogHelper.getInstance().showPermissionDialog(activity, str) {
                            micPermissionRequesting = false
                        }
                    }
                    override fun onRequestSuccess() {
                        DialogHelper.getInstance().dismissPermissionDesDialog()
                        // The caller's success action runs before the flag is cleared.
                        success()
                        micPermissionRequesting = false
                    }
                    override fun onExplainResult(deniedList: List<String>) {
                        micPermissionRequesting = false
                    }
                    override fun onRequestFail() {
                        DialogHelper.getInstance().dismissPermissionDesDialog()
                        ToastUtils.showShort("上麦交流，需要您先允许麦克风权限")
                    }
                },
                *permissions
            )
    }

    override fun setPointEventType(eventType: String) {
        // Only stores the type in PointReporter.lastLog; nothing is sent here.
        PointReporter.lastLog = eventType
    }

    override fun reportPointEvent(eventType: String, map: Map<String, Any>?) {
        // Forwards to trackPoint, while reportPointEventRaw below uses trackEvent; the map may be
        // null in both.
        PointReporter.trackPoint(eventType, map)
    }

    override fun reportPointEventRaw(eventType: String, map: Map<String, Any>?) {
        PointReporter.trackEvent(eventType, map)
    }

    override fun logEvent(time: Long, s: String, toJson: String) {
    }

    override fun dismissPermissionDesDialog() {
        DialogHelper.getInstance().dismissPermissionDesDialog()
    }

    override fun createImageGetter(textView: TextView): Html.ImageGetter {
        // The returned getter is bound to this TextView.
        return HtmlGetter(textView)
    }

    override fun openWeb(context: Context, url: String, title: String) {
        // The URL goes through WebUrlUtils.appendCommonParams before the page opens.
        WebActivity.startWithUrlAndTitle(
            context, WebUrlUtils.appendCommonParams(url),
            title
        )
    }

    override fun isHideMyself(): Boolean {
        // Reads the flag from the current user's extension data on every call.
        return getCurrentUserExt().hideMyself
    }

    override fun sendMessageEvent(value1: Double, value2: Double, code: Int, reason: String) {
        // Posts a MessageEvent carrying the code 128 on the default bus; the numeric arguments and
        // reason are not put into the event.
        EventBusHelper.getDefault()
            .post(MessageEvent(128))
    }

    override fun getAppStateValue(): String {
        return AppState.value
    }

    override fun isRoomConversationUnreadShow(block: (Boolean) -> Unit) {
        // The answer arrives through block from inside the list callback rather than as a return
        // value.
        ConversationManagerKit.getInstance().getRoomConversationList(53) {
            var any = false
            for (conversationInfo in it) {
                // The loop keeps going after a match, but the result is the same: true if any
                // conversation has unRead above zero, false for an empty list.
                if (conversationInfo.unRead > 0) {
                    any = true
                }
            }
            block(any)
        }
    }

    override fun getRepository(): Any {
        // Returned as Any, so callers must cast to GamRepository themselves.
        return GamRepository.getInstance()
    }

    override fun buildJsonFromMap(map: Map<String, Any>?, code: Int): JsonObject {
        // Delegates both the map, which may be null, and the code to ApiClient.getJsonObject.
        return ApiClient.getJsonObject(
            map,
            code
        )
    }

    override fun buildJsonFromKeyValue(
        key: String?,
        value: Any?,
        code: Int
    ): JsonObject {
        // Same as buildJsonFromMap, but the single key/value overload builds the object.
        return ApiClient.getJsonObject(
            key,
            value,
            code
        )
    }

    override fun showPermissionDialog(
        context: Context?,
        permissions: Array<String>?,
        title: String,
        content: String
    ) {
        // A null context shows nothing; a null permissions array is passed through as is.
        context?.let { DialogHelper.getInstance().showPermissionDesDialog(it, title, content, permissions) }
    }

    override fun isJoinTalkLiveRoom(): Boolean {
        return Router.isJoinTalkLiveRoom()
    }

    /**
     * Ties LiveRequestCallback to the given activity and fixes its payload type to EmoticonPackget
     * for loadEmoticonPackages.
     */
    class EmoticonPackageCallback(activity: FragmentActivity) :
        LiveRequestCallback<EmoticonPackget>(activity)
}
