package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * As with airdrop details, the failure travels downstream as a -1000 response rather than as an
 * exception.
 */
internal suspend fun FlowCollector<GamResponse<AirdropList>>.airdropListErrorHandler(e:Throwable){
    e.printStackTrace()
    val result = GamResponse<AirdropList>()
    result.resultCode = -1000
    result.resultInfo = HttpManager.errorHelper.getErrorMessage(e)
    emit(result)
}
