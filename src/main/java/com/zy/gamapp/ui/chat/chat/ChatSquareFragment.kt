package com.zy.gamapp.ui.chat.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R

/**
 * One tab of the chat square: the chat of a family group (the "ChatInfo" argument). While the page
 * shows, its group is the chat open (joined); the group's text messages arrive in the list, and
 * what the user types is sent to the group.
 */
class ChatSquareFragment : Fragment() {
    private val messages = mutableListOf<String>()
    private var messagesView: TextView? = null
    private val chatInfo: ChatInfo? get() = arguments?.getSerializable("ChatInfo") as ChatInfo?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_square, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messagesView = view.findViewById(R.id.tv_messages)
        val input = view.findViewById<EditText>(R.id.et_input)
        view.findViewById<View>(R.id.btn_send).setOnClickListener {
            val text = input.text.toString().trim()
            val groupId = chatInfo?.id ?: return@setOnClickListener
            if (text.isEmpty()) return@setOnClickListener
            V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, 0, object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage) {
                    input.setText("")
                    addMessage("我", text)
                }

                override fun onError(code: Int, desc: String?) {
                    ToastUtil.toastShortMessage(desc)
                }
            })
        }
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        enterChat()
    }

    override fun onDestroyView() {
        view?.removeCallbacks(reload)
        messagesView = null
        super.onDestroyView()
    }

    private fun enterChat() {
        val info = chatInfo ?: return
        GroupChatManagerKit.getInstance().setCurrentChatInfo(info, { groupId, sender, text ->
            if (groupId == info.id) addMessage(sender, text)
        }, object : V2TIMCallback {
            override fun onSuccess() {}

            override fun onError(code: Int, desc: String?) {}
        })
    }

    private fun addMessage(sender: String, text: String) {
        messages.add("$sender：$text")
        refreshList()
    }

    /** Shows the messages of the chat. */
    fun refreshList() {
        messagesView?.text = messages.joinToString("\n")
    }

    private val reload = Runnable {
        if (isResumed) enterChat()
        refreshList()
    }

    /** After delay ms the chat is opened again (e.g. when the app comes back to the front: [reason]). */
    fun reloadMessages(reason: String, delay: Long) {
        val v = view ?: return
        v.removeCallbacks(reload)
        v.postDelayed(reload, delay)
    }
}
