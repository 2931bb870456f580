/*
 * Builds a bottom sheet in code: a title above a ListView, shown at once and filled later when the
 * IM SDK answers its conversation request. The setters must run before show() for the title, which
 * is read while the sheet is built; shareType and photoPath are read only when a row is tapped.
 * The friends list is shared by the SDK callback, which fills it, and the click listener, which
 * indexes it by row position.
 */
package com.zy.gamapp.family

import android.util.ArrayMap
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import eventbus.EventBusHelper

/**
 * The sheet of the user's one-to-one chats to share to: tapping one shares to that user the way
 * the share sheet's send does (event 106, or 160 with the picture when one is set).
 */
class ShareUserListsBottomSheetDialogFragment(private val activity: AppCompatActivity) {
    private var shareType = 1
    private var title: String? = null
    private var photoPath: String? = null

    fun setShareType(shareType: Int) {
        this.shareType = shareType
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setDynamicPhotoPath(path: String?) {
        photoPath = path
    }

    fun show() {
        val dialog = BottomSheetDialog(activity)
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // The title is read once here, so setTitle after show() leaves the header unchanged; the
        // padding is in pixels.
        root.addView(TextView(activity).apply { text = title; setPadding(32, 32, 32, 16) })
        val list = ListView(activity)
        root.addView(list)
        dialog.setContentView(root)
        // Until the callback below fills this, the list has no adapter and no rows, so no tap can
        // reach it.
        val friends = ArrayList<ConversationInfo>()
        list.setOnItemClickListener { _, _, position, _ ->
            val params = ArrayMap<String, Any?>()
            params["shareType"] = shareType
            // Row positions line up with friends because the adapter below is built from friends
            // in the same order.
            params["toUserIdList"] = arrayListOf(friends[position].id)
            if (photoPath.isNullOrEmpty()) {
                EventBusHelper.getDefault().post(MessageEvent(106, params))
            } else {
                // The picture variant adds a fixed activityType, the picture path and a fixed
                // caption to the same params.
                params["activityType"] = 157
                params["picturePath"] = photoPath
                params["content"] = "今日份收获！一条大鱼~"
                EventBusHelper.getDefault().post(MessageEvent(160, params))
            }
            dialog.dismiss()
        }
        // One request for up to 100 conversations from the start of the list; no further page is
        // asked for.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult?> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                // Group conversations are dropped, leaving only one-to-one chats; a null result
                // counts as no conversations.
                ConversationUtils.convertV2TIMConversationList(result?.conversationList ?: emptyList())
                    ?.filter { !it.isGroup }?.let { friends.addAll(it) }
                list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, friends.map { it.title })
            }

            // On an error the sheet stays open with an empty list.
            override fun onError(code: Int, desc: String) {}
        })
        dialog.show()
    }
}
