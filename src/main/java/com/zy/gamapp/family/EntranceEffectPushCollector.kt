/*
 * Collects family-member responses for the entrance-effect push and updates no observer or state.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal object EntranceEffectPushCollector : FlowCollector<GamResponse<FamilyMembers>> {
    override suspend fun emit(response: GamResponse<FamilyMembers>) {
        // The response is ignored.
    }
}
