/*
 * Passes each family-by-id response on to the wrapped collector unchanged, and also hands
 * successful responses that carry data to FetchFamilyByIdSaver under the key.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FamilyByIdNoCacheEmitter(
    private val unsafeFlow: FlowCollector<GamResponse<FamilyWrap>>,
    private val owner: LifecycleOwner,
    private val key: String,
) : FlowCollector<GamResponse<FamilyWrap>> {
    override suspend fun emit(value: GamResponse<FamilyWrap>) {
        // Only successful responses with data are stored under the key.
        if (value.resultCode == 0 && value.data != null) {
            // The save runs in its own coroutine on the main dispatcher, so emit does not wait for
            // it, and the save is cancelled along with the owner's lifecycle.
            owner.lifecycleScope.launch(Dispatchers.Main) {
                FetchFamilyByIdSaver(key, value)(this)
            }
        }
        unsafeFlow.emit(value)
    }
}
