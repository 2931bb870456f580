/*
 * Runs side effects for each server response before passing it on. The storage write is launched
 * in the owner's lifecycleScope rather than awaited, so emit does not wait for it. The write is
 * cancelled if that scope ends first.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.zy.gamapp.network.model.GamResponse
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Saves successful responses under [key], posts an event for result code 2017
 * and forwards every response to [downstream].
 */
internal class FamilyViewModelFetchFamilyByIdMapCollector<T>(
    private val downstream: FlowCollector<GamResponse<FamilyWrap>>,
    private val owner: LifecycleOwner,
    private val familyId: Int,
    private val key: String,
) : FlowCollector<T> {
    public override suspend fun emit(`value`: T) {
        val response: GamResponse<FamilyWrap> = `value` as GamResponse<FamilyWrap>
        // Only resultCode 0 with non-null data is saved, so error responses never overwrite a
        // previously stored good one.
        if (response.resultCode == 0 && response.data != null) {
            owner.lifecycleScope.launch(Dispatchers.IO,
                block = FamilyViewModelFetchFamilyByIdNoCacheWrite(key, response))
        } else if (response.resultCode == 2017) {
            val event: MessageEvent = MessageEvent(112, familyId)
            EventBus.getDefault().post(event)
        }

        // Every response is forwarded after its side effect starts, including code 2017 and other
        // failures.
        downstream.emit(response)
    }
}
