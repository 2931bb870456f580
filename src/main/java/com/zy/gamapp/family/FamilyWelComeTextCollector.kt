/*
 * Adapts a LiveRequestCallback to a FlowCollector, so each welcome-text GamResponse a flow emits
 * is passed to postValue unchanged.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FamilyWelComeTextCollector<T>(val liveRequestCallback: LiveRequestCallback<FamilyWelComeText>) : FlowCollector<GamResponse<FamilyWelComeText>>{
    override suspend fun emit(value: GamResponse<FamilyWelComeText>) {
       liveRequestCallback.postValue(value)
    }

}
