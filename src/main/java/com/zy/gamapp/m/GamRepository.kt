package com.zy.gamapp.m

import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/** Base of the app's repositories: the request body shape and the flow that runs a call. */
open class GamRepository {
    companion object {
        private val shared by lazy { GamRepository() }

        /** The shared repository that the chat and room modules post their calls through. */
        @JvmStatic
        fun getInstance(): GamRepository = shared
    }

    /**
     * The body of a call: its parameters under the endpoint's wrapper key, and beside them the
     * session's token (when signed in), as ApiClient sends it with every call.
     */
    fun wrapRequestParam(key: String, param: JSONObject): JSONObject =
        JSONObject().put(key, param).put("token", UserInfo.getInstance().token?.takeIf { it.isNotEmpty() })

    /** A cold flow that runs [block] (which posts a call and emits its answer) off the main thread. */
    fun <T> flowRequest(block: suspend FlowCollector<GamResponse<T>>.() -> Unit): Flow<GamResponse<T>> =
        flow(block).flowOn(Dispatchers.IO)
}
