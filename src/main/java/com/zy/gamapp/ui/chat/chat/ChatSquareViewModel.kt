package com.zy.gamapp.ui.chat.chat

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMManager
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.ChatSquareResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

/** The chat square's data: its family group tabs (with the count of families recruiting) and its banners. */
class ChatSquareViewModel : BaseViewModel() {
    private val squareResponse = MutableLiveData<ChatSquareResponse>()
    private val banners = MutableLiveData<List<BannerBean>>()

    fun squareResponseLiveData(): LiveData<ChatSquareResponse> = squareResponse

    fun bannerLiveData(): LiveData<List<BannerBean>> = banners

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
