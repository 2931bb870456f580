/*
 * Loads the user's family for one LiveRequestCallback in two stages: it first posts a cached
 * response, from FamilyManager if it holds one or else parsed from the JSON under key in
 * SharedPrefs, and then collects the repository flow through MappedMyFamilyFlow. callbackCache is
 * shared with the caller and with FetchMyFamilyCollector, and it turns true once a cached response
 * is posted.
 */
package com.zy.gamapp.family

import family.FamilyManager
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.m.GlobalGamRepository
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.runOnLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import storage.SharedPrefs

class FetchMyFamilyTask(
    private val liveRequestCallback: LiveRequestCallback<MyFamilyWrap>,
    private val key: String,
    private val callbackCache: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    private val viewModel: FamilyViewModel
) {

    suspend fun run() {
        // Post a cached response first, then the fresh one from the repository
        if (FamilyManager.hasCachedFamily()) {
            try {
                val respCache = GamResponse<MyFamilyWrap>()
                respCache.resultCode = 0
                // The !! or the conversion can throw; the empty catch drops the error, so nothing
                // is posted and callbackCache keeps its value.
                respCache.data = FamilyManager.cachedFamily()!!.toMyFamilyWrap()
                liveRequestCallback.postValue(respCache)
                callbackCache.element = true
            } catch (ignore: Throwable) {
            }
        } else {
            val json = SharedPrefs.prefs().getString(key, "")
            // getString returns the empty default when nothing is stored under key, and that case
            // is skipped, so no cache is posted.
            if (!json.isNullOrBlank()) {
                val type = object : TypeToken<GamResponse<MyFamilyWrap>>() {}.type
                try {
                    val respCache = GsonUtils.fromJson<GamResponse<MyFamilyWrap>>(json, type)
                    liveRequestCallback.postValue(respCache)
                    // Marks that a cached response has been posted.
                    callbackCache.element = true
                    val wrapCache = respCache.data
                    if (wrapCache != null) {
                        // Only this disk path copies the cached wrap into FamilyManager, because
                        // the branch above already read it from there.
                        runOnLifecycle(owner) {
                            FamilyManager.updateFamilyWrap(wrapCache)
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        val newsFlow = GlobalGamRepository.repository().myFamilyFlow()
        MappedMyFamilyFlow(newsFlow, owner, key, viewModel)
            .catch {
                FamilyFetchErrorHandler(liveRequestCallback).handle(it)
            }
            .collect(FetchMyFamilyCollector(liveRequestCallback, callbackCache))
    }
}
