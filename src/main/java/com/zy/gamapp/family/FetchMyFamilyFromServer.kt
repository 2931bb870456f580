/*
 * Collects the repository's family flow through the save-and-show step into the callback, sending
 * upstream errors to FamilyFetchErrorHandler.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.m.GlobalGamRepository
import kotlinx.coroutines.flow.catch

internal suspend fun fetchMyFamilyFromServer(
    owner: LifecycleOwner,
    key: String,
    viewModel: FamilyViewModel,
    liveRequestCallback: LiveRequestCallback<MyFamilyWrap>
) {
    // catch comes after FetchMyFamilyFlow, so it also catches failures in saving or showing, but
    // not those thrown by FamilyResponseCollector.
    FetchMyFamilyFlow(GlobalGamRepository.instance.myFamily, owner, key, viewModel)
        .catch { FamilyFetchErrorHandler(liveRequestCallback).handle(it) }
        .collect(FamilyResponseCollector(liveRequestCallback))
}
