/*
 * Passes each chat-menus response through to a downstream collector, first starting a background
 * save of successful ones.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FamilyChatMenusCollector(
    private val collector: FlowCollector<GamResponse<FamilyChatMenusWrap>>,
    private val owner: LifecycleOwner,
    private val key: String
) : FlowCollector<GamResponse<FamilyChatMenusWrap>> {
    override suspend fun emit(value: GamResponse<FamilyChatMenusWrap>) {
        if (value.resultCode == 0 && value.data != null) {
            // Only resultCode 0 with data is saved, and the save is not awaited, so it may finish
            // after downstream handling; it is cancelled if the owner's lifecycle scope ends
            // first.
            owner.lifecycleScope.launch(Dispatchers.IO) {
                saveFamilyChatMenus(key, value)
            }
        }
        collector.emit(value)
    }
}
