/*
 * Picks the flow that follows a plaza-tab response: a success is re-emitted alone while flow4
 * drains in the background; otherwise flow4 takes over.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

internal fun FamilyViewModel.loadPlazaTabTransform(
    it: GamResponse<PlazaTab>,
    flow4: Flow<GamResponse<PlazaTab>>
) = if (it.resultCode == 0) {
    // The background job runs on IO in viewModelScope, which cancels it when the view model is
    // cleared.
    viewModelScope.launch(Dispatchers.IO) {
        collectPlazaTab(flow4)
    }
    flowOf(it)
} else {
    flow4
}
