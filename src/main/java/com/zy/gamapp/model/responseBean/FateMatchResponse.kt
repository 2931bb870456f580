package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The video match entry's state; video is whether a match by video is on. */
class FateMatchResponse : BaseResponse<FateMatchResponse>() {
    var video: Boolean = false
}
