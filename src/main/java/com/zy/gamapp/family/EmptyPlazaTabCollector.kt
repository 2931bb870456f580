/*
 * Stateless singleton collector that accepts plaza-tab responses and ignores every one.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal object EmptyPlazaTabCollector : FlowCollector<GamResponse<PlazaTab>> {

        override suspend fun emit(plazaTabBean: GamResponse<PlazaTab>) {}
    }
