package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.runOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Saves and shows a fetched "my family" response (or shows the family error for code 2017), then
 * hands every value on downstream. Used by [FetchMyFamilyFlow].
 */
internal class SaveAndShowMyFamilyCollector(
    private val downstream: FlowCollector<GamResponse<MyFamilyWrap>>,
    private val owner: LifecycleOwner,
    private val key: String,
    private val viewModel: FamilyViewModel
) : FlowCollector<GamResponse<MyFamilyWrap>> {

    override suspend fun emit(value: GamResponse<MyFamilyWrap>) {
        if (value.resultCode == 0 && value.data?.myFamily != null) {
            // The save runs on IO without being awaited, so it may finish after downstream gets
            // the value, and it is cancelled with the owner's lifecycle.
            owner.lifecycleScope.launch(Dispatchers.IO) {
                cacheMyFamily(key, value)
            }
            owner.runOnUi { SaveMyFamilyResponseAction(value)() }
        } else if (value.resultCode == 2017) {
            owner.runOnUi { ClearFamilyCacheAction(viewModel)() }
        }
        // Every value is forwarded, whatever its result code.
        downstream.emit(value)
    }
}
