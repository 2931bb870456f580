package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * The server's answer to a paid message or greeting (sendIM): the notice to show once the free
 * greetings are used up, empty while some are left.
 */
class DeductionResponse : BaseResponse<DeductionResponse>() {
    var freeMsgTips: String? = null
}
