/*
 * Fetches a family by id from the repository and saves successful responses under the key on the
 * way through; exceptions from the flow go to the catch handler, and each response goes to the
 * collector, both built from the callback.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.m.GlobalGamRepository
import kotlinx.coroutines.flow.catch

internal suspend fun fetchFamilyByIdNoCache(
    familyId: Int,
    owner: LifecycleOwner,
    key: String,
    liveRequestCallback: LiveRequestCallback<FamilyWrap>,
) {
    val data = GlobalGamRepository.instance.getFamilyById(familyId)
    // Because catch comes before collect, it handles exceptions from the repository flow and the
    // saving wrapper, but not from the final collector.
    FamilyByIdNoCacheFlow(data, owner, key)
        .catch(FamilyViewModelFetchFamilyByIdNoCacheCatch(liveRequestCallback))
        .collect(FamilyViewModelFetchFamilyByIdNoCacheCollector(liveRequestCallback))
}
