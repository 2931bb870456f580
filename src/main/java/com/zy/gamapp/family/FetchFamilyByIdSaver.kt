/*
 * Writes one fetch-by-id response, turned into a JSON string by toJsonString, into SharedPrefs
 * under the key given at construction.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.toJsonString
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.CoroutineScope
import storage.SharedPrefs

internal class FetchFamilyByIdSaver (
    private val key: String,
    private val response: GamResponse<FamilyWrap>
) {
    suspend operator fun invoke(scope: CoroutineScope){
        SharedPrefs.instance.putString(key, response.toJsonString())
    }
}
