/*
 * Writes the whole response as JSON to SharedPrefs under key, where FetchMyFamilyTask reads it
 * back with the same key.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.toJsonString
import com.zy.gamapp.network.model.GamResponse
import storage.SharedPrefs

class FamilyResponseCacheTask(
    private val key: String,
    private val response: GamResponse<MyFamilyWrap>
) {

    fun run() {
        SharedPrefs.prefs().putString(key, response.toJsonString())
    }
}
