/*
 * Turns a list of chat conversations into a CloseFriendsResponse posted to a LiveRequestCallback.
 * The conversation user ids go to the family repository's queryUserList flow, which is collected
 * on the main dispatcher in a scope tied to the callback's lifecycle owner. Each returned user
 * becomes a UserNetizen and is matched back to its conversation by id, so the declaration can be
 * filled from the last message. A failed result code, an empty user list and a thrown exception
 * are also reported through postValue.
 */
package com.zy.gamapp.family

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.drake.net.scope.AndroidScope
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.toLogString
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

internal fun bindConversationUsers(
    list: List<ConversationInfo>,
    model: FamilyViewModel,
    liveRequestCallback: LiveRequestCallback<CloseFriendsResponse>
) {
    val recentUsersIds: ArrayList<String> = ArrayList<String>()
    // Keyed by userId so that server users can be matched back to their conversations. With a
    // duplicate userId, the map keeps only the last conversation while recentUsersIds keeps every
    // entry: two conversations for "7" give ids ["7","7"] but one map entry.
    val conversationMap: MutableMap<String, ConversationInfo> =
        LinkedHashMap<String, ConversationInfo>()
    for (conversationInfo in list) {
        recentUsersIds.add(conversationInfo.userId)
        conversationMap[conversationInfo.userId] = conversationInfo
    }
    //绑定用户信息
    val flow = model.familyRepository.queryUserList(recentUsersIds)
    // The scope is bound to the owner's ON_DESTROY event, so collection stops once that owner is
    // destroyed.
    AndroidScope(liveRequestCallback.lifecycleOwner, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
        flow.collect(object : FlowCollector<GamResponse<RecentUsers>> {
            override suspend fun emit(recentUsersGamResponse: GamResponse<RecentUsers>) {
                // Any non-zero code counts as failure, and its code and info are copied into a
                // response that carries no data.
                if (recentUsersGamResponse.resultCode != 0) {
                    val failure = GamResponse<CloseFriendsResponse>()
                    failure.resultCode = recentUsersGamResponse.resultCode
                    failure.resultInfo = recentUsersGamResponse.resultInfo
                    liveRequestCallback.postValue(failure)
                    return
                }
                val recentUsers: RecentUsers? = recentUsersGamResponse.data
                // A null or empty user list is still posted as success, with an empty userNetizen
                // list.
                if (null == recentUsers || recentUsers.userList == null || recentUsers.userList!!.isEmpty()) {
                    val closeFriendsResponse = CloseFriendsResponse()

                    closeFriendsResponse.userNetizen = emptyList()
                    val closeFriend = GamResponse<CloseFriendsResponse>()
                    closeFriend.resultCode = 0
                    closeFriend.data = closeFriendsResponse
                    liveRequestCallback.postValue(closeFriend)

                    return
                }
                val userNetizenList: MutableList<CloseFriendsResponse.UserNetizen> =
                    mutableListOf()
                recentUsers.userList!!.forEach {
                    val netizen: CloseFriendsResponse.UserNetizen =
                        CloseFriendsResponse.UserNetizen()
                    netizen.userId = it.userId.toString()
                    netizen.onLine = it.online.toString()
                    netizen.toUserImage = it.headImgUrl
                    netizen.toUserName = it.nickName
                    // The lookup only hits when the server's userId converts to the same string
                    // that the conversation used as its userId.
                    val conversationInfo: ConversationInfo? = conversationMap[it.userId.toString()]
                    var declaration: String? = null
                    // When there is a last message, the declaration is its extra as text, or stays
                    // null if there is no extra. A missing conversation or last message gives an
                    // empty string.
                    if (null != conversationInfo && conversationInfo.lastMessage != null) {
                        val extra = conversationInfo.lastMessage.getExtra()
                        if (extra != null) {
                            declaration = extra.toString()
                        }
                    } else {
                        LogUtils.e("conversationInfo:", conversationInfo?.let { info -> toLogString(info) })
                        declaration = ""
                    }
                    netizen.declaration = declaration
                    netizen.closeNum = ""
                    userNetizenList.add(netizen)
                }
                val closeFriendsResponse = CloseFriendsResponse()
                closeFriendsResponse.userNetizen = userNetizenList
                val closeFriend = GamResponse<CloseFriendsResponse>()
                closeFriend.resultCode = 0
                closeFriend.data = closeFriendsResponse
                liveRequestCallback.postValue(closeFriend)
            }
        })
    }.catch { throwable ->
        liveRequestCallback.postValue(
            NO_NET, HttpManager.getErrorMessage(throwable)
        )
    }


}
