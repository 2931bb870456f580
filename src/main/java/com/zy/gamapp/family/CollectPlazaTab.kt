/*
 * Waits 200 ms, then drains a plaza-tab flow and discards every response.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal suspend fun collectPlazaTab(flow4: Flow<GamResponse<PlazaTab>>) {
        delay(200)
        // Upstream errors are caught and dropped, so collection ends quietly.
        flow4.catch { ignoreLoadPlazaTabError(it) }.collect(EmptyPlazaTabCollector)
    }
