package com.zy.gamapp.base

import androidx.fragment.app.Fragment
import com.zy.gamapp.ui.wiget.ChattingSubsilyLayout

/**
 * Base of the chat screens' fragments. The chat-subsidy card ([ChattingSubsilyLayout]) asks its
 * chat, off the main thread, whether the card for [userId] opens expanded; the chat answers by
 * folding or unfolding [layout] on the main thread.
 */
abstract class BaseChatFragment : Fragment() {
    abstract fun isExpandSublilyCard(userId: String, layout: ChattingSubsilyLayout)
}
