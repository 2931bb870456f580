package com.zy.gamapp.family

import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

// Turns the error into a response with result code -1000 and emits it downstream.
suspend fun handleUpdateFamilyData0Error(error: Throwable, collector: FlowCollector<GamResponse<Empty>>) {
    error.printStackTrace()
    val response = GamResponse<Empty>()
    response.resultCode = NO_NET
    // Collectors receive a -1000 response instead of the exception; other response fields keep
    // defaults.
    collector.emit(response)
}
