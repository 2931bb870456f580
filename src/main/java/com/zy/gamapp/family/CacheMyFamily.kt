/*
 * Serializes a my-family response to JSON and stores it in shared preferences under the given key.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.toJsonString
import com.zy.gamapp.network.model.GamResponse
import storage.SharedPrefs

internal fun cacheMyFamily(key: String, response: GamResponse<MyFamilyWrap>) {
    SharedPrefs.prefs.putString(key, response.toJsonString())
}
