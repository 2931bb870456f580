/*
 * Posts my-family responses that carry data, and posts an error for responses without data unless
 * the shared flag says not to.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FetchMyFamilyCollector(
    private val liveRequestCallback: LiveRequestCallback<MyFamilyWrap>,
    private val callbackCache: Ref.BooleanRef
) : FlowCollector<GamResponse<MyFamilyWrap>> {
    override suspend fun emit(value: GamResponse<MyFamilyWrap>) {
        if (value.data != null) {
            liveRequestCallback.postValue(value)
        } else {
            // The flag is read on each emit, so changes made through the shared reference apply; a
            // null resultInfo is posted as an empty string.
            if (!callbackCache.element) {
                liveRequestCallback.postValue(value.resultCode, value.resultInfo ?: "")
            }
        }
    }
}
