/*
 * Holds helpers for the family chat-menus fetch: one stores a response as JSON in shared
 * preferences under a key, one turns a flow failure into a NO_NET post with an error message, and
 * one collector posts each response.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.toJson
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import storage.SharedPrefs

internal fun saveFamilyChatMenus(key: String, response: GamResponse<FamilyChatMenusWrap>) {
    SharedPrefs.instance.putString(key, toJson(response))
}

/**
 * Returns a lambda shaped for Flow.catch, with the collector as receiver; it emits nothing, so the
 * flow ends once the failure is posted.
 */
internal fun fetchFamilyChatMenusError(
    liveRequestCallback: LiveRequestCallback<FamilyChatMenusWrap>,
): suspend FlowCollector<GamResponse<FamilyChatMenusWrap>>.(Throwable) -> Unit = { e ->
    // Request failures are reported with result code -1000.
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
}

/**
 * The last collector of the chat-menus fetch: posts each response to the callback.
 */
internal class FetchFamilyChatMenusCollector(
    private val liveRequestCallback: LiveRequestCallback<FamilyChatMenusWrap>,
) : FlowCollector<GamResponse<FamilyChatMenusWrap>> {
    override suspend fun emit(value: GamResponse<FamilyChatMenusWrap>) {
        // A response with data is posted whole, whatever its result code; without data, only the
        // code and message are posted, and a null message becomes an empty string.
        if (value.data != null) {
            liveRequestCallback.postValue(value)
        } else {
            liveRequestCallback.postValue(value.resultCode, value.resultInfo ?: "")
        }
    }
}
