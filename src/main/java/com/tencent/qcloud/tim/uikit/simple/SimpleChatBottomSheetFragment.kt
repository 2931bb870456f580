/*
 * Builds its view in code: a title above a RecyclerView that the inner adapter fills from the
 * conversations field. Create it with newInstance, which keeps the host activity, then call
 * show(). Once the view exists, it asks IM for the 100 newest conversations, keeps the one-to-one
 * ones and refreshes the list. A tap starts ChatActivity for that user, and closing the sheet runs
 * the dismiss listener if one was set.
 */
package com.tencent.qcloud.tim.uikit.simple

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zy.gamapp.base.DimenUtils
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment

/**
 * The user's private chats as a bottom sheet over a room (live or party): the one-to-one
 * conversations, newest first, with their unread counts; a tap opens that chat. In a live room
 * the sheet takes half the height.
 */
class SimpleChatBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set only by newInstance; without it show() returns doing nothing.
     */
    private var host: FragmentActivity? = null
    private var dismissListener: (() -> Unit)? = null
    /**
     * Filled by the load callback and read directly by the adapter for its size and rows.
     */
    private val conversations = mutableListOf<V2TIMConversation>()

    /** Shown over a live room. */
    var live: Boolean = false

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun show() {
        val activity = host ?: return
        // Committing after the activity saved its state would make the fragment manager throw, so
        // the sheet is skipped then, and also while the activity is finishing.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        show(activity.supportFragmentManager, TAG)
    }

    /**
     * 400 dp in a live room, 552 dp otherwise, converted to pixels by DimenUtils.
     */
    override fun getBottomSheetHeight(): Int = DimenUtils.dp(if (live) 400 else 552)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(context).apply {
            text = "私信"
            textSize = 17f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#333333"))
            setPadding(0, DimenUtils.dp(14), 0, DimenUtils.dp(14))
        })
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = ConversationAdapter()
        // Zero height with weight 1 lets the list take all the height the title leaves.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page starts at 0 and asks for 100 conversations, groups included, so one-to-one
        // chats beyond the 100 newest never appear.
        V2TIMManager.getConversationManager().getConversationList(0, 100,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    conversations.clear()
                    // The list is then found as the root's second child, the one onCreateView
                    // added after the title; if that cast fails, nothing is refreshed.
                    conversations.addAll(result.conversationList.filter { it.type == V2TIMConversation.V2TIM_C2C })
                    (view as? ViewGroup)?.let { root ->
                        (root.getChildAt(1) as? RecyclerView)?.adapter?.notifyDataSetChanged()
                    }
                }

                // A failed load leaves the list as it was, which is empty on first show.
                override fun onError(code: Int, desc: String?) {}
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener, when set, runs after the base dismissal handling.
        dismissListener?.invoke()
    }

    private inner class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context).apply {
                setTextColor(Color.parseColor("#333333"))
                setPadding(DimenUtils.dp(16), DimenUtils.dp(12), DimenUtils.dp(16), DimenUtils.dp(12))
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val conversation = conversations[position]
            // A conversation with no display name falls back to the user id, which is also the
            // title handed to the chat. For example, 3 unread messages give "name (3)".
            val name = conversation.showName ?: conversation.userID
            val unread = conversation.unreadCount
            (holder.itemView as TextView).text = if (unread > 0) "$name ($unread)" else name
            holder.itemView.setOnClickListener {
                ChatActivity.start(it.context, V2TIMConversation.V2TIM_C2C, conversation.userID, name)
            }
        }

        override fun getItemCount(): Int = conversations.size
    }

    companion object {
        private const val TAG = "SimpleChatBottomSheetFragment"

        /**
         * The host must be set here because show() relies on it; a sheet the system recreates with
         * the no-argument constructor has no host.
         */
        fun newInstance(activity: FragmentActivity): SimpleChatBottomSheetFragment =
            SimpleChatBottomSheetFragment().also { it.host = activity }
    }
}
