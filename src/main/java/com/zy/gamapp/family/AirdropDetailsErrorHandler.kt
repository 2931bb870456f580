/*
 * Turns a failure in an airdrop-details flow into a GamResponse with the NO_NET code and
 * HttpManager's error message.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GamResponse<AirdropDetails>>.airdropDetailsErrorHandler(e:Throwable){
    e.printStackTrace()
    val result = GamResponse<AirdropDetails>()
    result.resultCode = NO_NET
    result.resultInfo = HttpManager.getErrorMessage(e)
    // Emitting on the receiver delivers the error downstream like any normal response.
    emit(result)
}
