/*
 * Wraps a chat-menus flow so that collecting it routes every item through
 * FamilyChatMenusCollector, which saves successful responses under the key before passing them on.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FamilyChatMenusFlow(
    private val source: Flow<GamResponse<FamilyChatMenusWrap>>,
    private val owner: LifecycleOwner,
    private val key: String
) : Flow<GamResponse<FamilyChatMenusWrap>> {
    override suspend fun collect(collector: FlowCollector<GamResponse<FamilyChatMenusWrap>>) {
        source.collect(FamilyChatMenusCollector(collector, owner, key))
    }
}
