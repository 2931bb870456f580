/*
 * Loads family chat menus in two steps. A cached response stored under the key is decoded and
 * posted first. The repository query then runs, its successful results are saved back under the
 * same key, and each result or error reaches the same callback.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import java.lang.reflect.Type
import kotlinx.coroutines.flow.catch
import storage.SharedPrefs

internal suspend fun FamilyViewModel.loadFamilyChatMenus(
    key: String,
    liveRequestCallback: LiveRequestCallback<FamilyChatMenusWrap>,
    owner: LifecycleOwner
) {
    // Post the cached menus first, then refresh them from the server
    val cacheValue = SharedPrefs.prefs.getString(key, "")
    // A missing or blank cache entry skips straight to the query, and an entry that fails to
    // decode only prints its stack trace.
    if (!cacheValue.isNullOrBlank()) {
        val type: Type = object : TypeToken<GamResponse<FamilyChatMenusWrap>>() {}.type
        try {
            val cachedResponse: GamResponse<FamilyChatMenusWrap> = GsonUtils.fromJson(cacheValue, type)
            liveRequestCallback.postValue(cachedResponse)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    familyRepository.queryFamilyChatMenus()
        .let { FamilyChatMenusFlow(it, owner, key) }
        .catch(fetchFamilyChatMenusError(liveRequestCallback))
        .collect(FetchFamilyChatMenusCollector(liveRequestCallback))
}
