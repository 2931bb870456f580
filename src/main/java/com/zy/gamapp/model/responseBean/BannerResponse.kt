package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The banners of one place in the app. */
class BannerResponse : BaseResponse<BannerResponse>() {
    var appBannerList: List<BannerBean>? = null
}
