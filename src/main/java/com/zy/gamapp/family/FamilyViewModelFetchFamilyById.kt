/*
 * Posts a family's data to a LiveRequestCallback in two stages: a response previously saved in
 * SharedPrefs under key goes first, then the server flow for familyId. Server responses pass
 * through FamilyViewModelFetchFamilyByIdMap, which saves and forwards them. The shared
 * callbackCache Ref goes to both the error handler and the collector.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.m.GlobalGamRepository
import com.zy.gamapp.network.model.GamResponse
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlin.jvm.internal.Ref
import storage.SharedPrefs

internal class FamilyViewModelFetchFamilyById(
    private val key: String,
    private val callbackCache: Ref.BooleanRef,
    private val liveRequestCallback: LiveRequestCallback<FamilyWrap>,
    private val familyId: Int,
    private val owner: LifecycleOwner,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // 首先获取本地数据
        val json: String? = SharedPrefs.prefs.getString(key, "")
        // A missing or blank stored string skips the cache stage, so only server results reach the
        // callback.
        if (!json.isNullOrBlank()) {
            val type: Type = object : TypeToken<GamResponse<FamilyWrap>>() {}.type
            // A stored string that fails to parse is only printed, and callbackCache is left
            // unchanged.
            try {
                val response: GamResponse<FamilyWrap> =
                    GsonUtils.fromJson<GamResponse<FamilyWrap>>(json, type)
                // This is set before posting, so the handlers that share this Ref can tell a
                // cached value was already delivered.
                callbackCache.element = true
                liveRequestCallback.postValue(response)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }

        }

        // 获取服务器数据
        val flow: Flow<GamResponse<FamilyWrap>> =
            GlobalGamRepository.getRepository().getFamilyFlow(familyId)
        // catch covers failures from the repository flow and from the map collector. It does not
        // cover the final collector below.
        val mapped: Flow<GamResponse<FamilyWrap>> =
            FamilyViewModelFetchFamilyByIdMap(owner, familyId, key, flow).catch { FetchFamilyByIdErrorHandler(callbackCache,
                liveRequestCallback)(this, it) }
        mapped.collect(FetchFamilyByIdCollector(liveRequestCallback,
            callbackCache))
    }
}
