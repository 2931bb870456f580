/*
 * Collects FamilyMembers responses from the request flow and posts each one, as is, to the
 * LiveRequestCallback supplied when the collector is made.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class QueryFamilyMembersCollector(private val liveRequestCallback: LiveRequestCallback<FamilyMembers>) :
    FlowCollector<GamResponse<FamilyMembers>> {

    override suspend fun emit(value: GamResponse<FamilyMembers>) {
        liveRequestCallback.postValue(value)
    }

}
