package com.zy.gamapp.ui.live.bean

import com.tencent.qcloud.tuicore.model.DecorateResourceSimple
import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * The server's answer to a room message sent: the sender's levels, role and fans badge as the
 * message shows them, the message as HTML, and what the sender wears.
 */
class LiveSendMsgResponse : BaseResponse<LiveSendMsgResponse>() {
    var anchorLevel: String? = null
    var richLevel: String? = null
    var role: String? = null
    var wishRuler: String? = null
    var fansLevel: String? = null
    var fansName: String? = null
    var fansStatus: String? = null
    var fansStyle: String? = null
    var htmlContent: String? = null
    var decorateResources: List<DecorateResourceSimple>? = null
}
