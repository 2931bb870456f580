package com.zy.gamapp.ui.chat.chat

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.family.Conf
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.ChatSquareMembersResponse
import com.zy.gamapp.model.responseBean.ChatSquareResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.utils.PointReporter
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

/**
 * The chat square's data: its family group tabs (with the count of families recruiting) and its
 * banners; also, for the live room, the watch task's progress (the task configs the server
 * answers a watch report with) and its click events; the square's members for the member picker.
 */
class ChatSquareViewModel : BaseViewModel() {
    private val squareResponse = MutableLiveData<ChatSquareResponse>()
    private val banners = MutableLiveData<List<BannerBean>>()
    private val toolsNum = MutableLiveData<List<Conf>>()

    fun squareResponseLiveData(): LiveData<ChatSquareResponse> = squareResponse

    private val squareMembers = MutableLiveData<ChatSquareMembersResponse>()
    private val foundSquareMembers = MutableLiveData<ChatSquareMembersResponse>()
    private var squareMembersPage = 0
    private var squareMembersMore = true

    /** The square's members, a page each loadSquareMembers. */
    val squareMembersLiveData: LiveData<ChatSquareMembersResponse> get() = squareMembers

    /** The square's members whose names hold the word searchSquareMembers was given. */
    val squareMembersAdapterLiveData: LiveData<ChatSquareMembersResponse> get() = foundSquareMembers

    /** Whether the last page of members was full, so that another may follow. */
    fun hasMore(): Boolean = squareMembersMore

    fun loadSquareMembers(familyId: Int) = (squareMembersPage + 1).let { page ->
        requestSquareMembers(familyId, "", page) {
            squareMembersPage = page
            squareMembersMore = it.familySquareMembers.orEmpty().size >= 20 // a full page
            squareMembers.value = it
        }
    }

    fun searchSquareMembers(familyId: Int, keyword: String) =
        requestSquareMembers(familyId, keyword, 1) { foundSquareMembers.value = it }

    private fun requestSquareMembers(familyId: Int, keyword: String, page: Int, then: (ChatSquareMembersResponse) -> Unit) {
        val params = ArrayMap<String, Any>()
        params["familyId"] = familyId
        params["keyword"] = keyword
        params["pageNum"] = page
        ApiClient.request(this, 150, "", params, ChatSquareMembersResponse::class.java,
            object : ResponseCallback<ChatSquareMembersResponse>() {
                override fun onSuccess(data: ChatSquareMembersResponse) {
                    then(data)
                }

                override fun onFailure(code: Int, message: String?) {
                }
            })
    }

    fun bannerLiveData(): LiveData<List<BannerBean>> = banners

    /** The task configs (task id, count, where it leads) the last watch report answered. */
    fun getToolsNumData(): LiveData<List<Conf>> = toolsNum

    /** Reports that the user watches a live room (the event it came from); the answer updates the tasks. */
    fun reportWatchLive(eventName: String) {
        val params = ArrayMap<String, Any>()
        params["eventName"] = eventName
        ApiClient.request(this, 291, "requestParam", params, Array<Conf>::class.java,
            object : ResponseCallback<Array<Conf>>() {
                override fun onSuccess(data: Array<Conf>?) {
                    data?.let { toolsNum.value = it.toList() }
                }

                override fun onFailure(code: Int, message: String?) {
                }
            })
    }

    /** A tap worth counting, by its event name. */
    fun reportEvent(eventName: String) {
        PointReporter.trackEvent(eventName)
    }

    fun requestSquareTabs() {
        ApiClient.request(this, 151, "", ArrayMap<String, Any>(), ChatSquareResponse::class.java,
            object : ResponseCallback<ChatSquareResponse>() {
                override fun onSuccess(data: ChatSquareResponse) {
                    data.responseBean?.let { squareResponse.value = it }
                }

                override fun onFailure(code: Int, message: String?) {
                }
            })
    }

    /** type: where the banners show (40 the chat square). */
    fun requestBanners(type: Int) {
        val params = ArrayMap<String, Any>()
        params["type"] = type
        ApiClient.request(this, 93, "appBanner", params, BannerResponse::class.java,
            object : ResponseCallback<BannerResponse>() {
                override fun onSuccess(data: BannerResponse) {
                    data.responseBean?.appBannerList?.let { banners.value = it }
                }

                override fun onFailure(code: Int, message: String?) {
                }
            })
    }

    /** Removes the square's group conversations ("group_<id>") from the user's conversation list. */
    fun deleteConversations(conversationIds: List<String>) {
        conversationIds.forEach { V2TIMManager.getConversationManager().deleteConversation(it, null) }
    }

    override fun onCleared() {
        ApiClient.requestCancel(this)
        super.onCleared()
    }
}
