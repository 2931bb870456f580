/*
 * Coroutine body that converts one response to JSON and stores it in SharedPrefs under key,
 * replacing any earlier value. The map collector launches it on Dispatchers.IO.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.toJsonString
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.CoroutineScope
import storage.SharedPrefs

internal class FamilyViewModelFetchFamilyByIdNoCacheWrite(
    private val key: String,
    private val response: GamResponse<FamilyWrap>,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        SharedPrefs.prefs.putString(key, response.toJsonString())
    }
}
