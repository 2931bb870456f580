package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The gift TV: gifts sent, newest last. */
class TvLoopResponse : BaseResponse<TvLoopResponse>() {
    var giftTvList: List<GiftTvListBean>? = null

    /** One gift on the TV: its text (HTML with images), when it was sent, how long it stays. */
    class GiftTvListBean {
        var loopDes: String? = null
        var timestamp: String = ""
        var isLocked: Boolean = false
        var lockTime: Int = 0
    }
}
