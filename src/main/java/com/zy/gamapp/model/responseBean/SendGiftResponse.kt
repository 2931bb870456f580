package com.zy.gamapp.model.responseBean

import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean
import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * The server's answer to a gift sent in a room: the gift's pictures, whether it may combo, and
 * the sender's diamonds left.
 */
class SendGiftResponse : BaseResponse<SendGiftResponse>() {
    var effectImgUrl: String? = null
    var staticImgUrl: String? = null
    var isEnableCombo: Boolean = false
    var diamond: Int = 0
    /** The diamonds the gift needs (answered when the user has too few). */
    var requiredDiamond: Int = 0
    /** The room's PK play progress after this gift, during a PK. */
    var pkPlayConfig: PkGroupAttributeBean.LivePKPlayConfig? = null
}
