/*
 * Builds the close-friends list from chat conversations. If the conversation manager has not
 * finished loading its data, it requests a conversation list and binds users inside that request's
 * callback. Otherwise it takes the current recent-chat list, removes two specific conversation ids
 * and binds the rest.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import java.util.stream.Collectors

internal fun loadRecentChat(
    liveRequestCallback: LiveRequestCallback<CloseFriendsResponse>,
    model: FamilyViewModel
) {
    //判断会话列表是否加载完毕，如果没有加载完毕则先加载会话列表
    if (!ConversationManagerKit.getInstance().isLoadData) {
        // Binding happens only when this request calls back, so the result is posted
        // asynchronously.
        ConversationManagerKit.getInstance()
            .getConversationList(53) { dataSource ->
                bindConversationUsers(
                    dataSource,
                    model,
                    liveRequestCallback
                )
            }
    } else {
        val oldRecentChatList = mutableListOf<ConversationInfo>()
        ConversationManagerKit.getInstance().getRecentChatConversationList(50).stream()
            .filter { conversationInfo ->
                //过滤 id 为 -2015、-2016 的会话
                val id: String? = conversationInfo.id
                // The ids are compared as strings, so a conversation with a null id passes the
                // filter.
                !("-2015" == id || "-2016" == id)

            }.collect(Collectors.toList()).forEach {
                oldRecentChatList.add(it)
            }

        bindConversationUsers(
            oldRecentChatList,
            model,
            liveRequestCallback
        )
    }
}
