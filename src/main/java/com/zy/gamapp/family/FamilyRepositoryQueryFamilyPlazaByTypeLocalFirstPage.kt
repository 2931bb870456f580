/*
 * Serves the first plaza page for a given type from a JSON string kept in SharedPrefs, without
 * making any network call.
 */
package com.zy.gamapp.family

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import storage.SharedPrefs

suspend fun FamilyRepository.queryFamilyPlazaByTypeLocalFirstPage(
    type: Int
): Flow<GamResponse<Families>> {
    return flow {
        // The key embeds the type, so type 3 reads queryFamilyPlazaByTypeFirstPageLocal_3; a
        // missing entry gives the empty default.
        val cacheResponse =
            SharedPrefs.instance()
                .getString("queryFamilyPlazaByTypeFirstPageLocal_$type", "")
        // Nothing cached yet: emit a failed response instead
        if (cacheResponse.isNullOrEmpty())
            emit(
                GamResponse<Families>()
                    .apply {
                        // Collectors can check resultCode for -1 to detect a cache miss.
                        resultCode = -1
                    })
        else {
            val response =
                GsonUtils.fromJson<GamResponse<Families>>(
                    cacheResponse,
                    object : TypeToken<GamResponse<Families>>() {}.type
                )
            emit(response)
        }
    }
}
