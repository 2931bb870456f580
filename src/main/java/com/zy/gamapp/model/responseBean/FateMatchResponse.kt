package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * The video match: the entry's state (video is whether a match by video is on) and a match's
 * result: the users met, the price of a minute and the free minutes.
 */
class FateMatchResponse : BaseResponse<FateMatchResponse>() {
    var video: Boolean = false
    var freeDuration: Int = 0
    var videoCost: Int = 0
    var userBaseList: List<UserBaseInfoBean>? = null
}
