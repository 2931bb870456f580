package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** A page of users with cover videos for the swiped video cards, and the user's free call coupons. */
class UserVideoListBean : BaseResponse<UserVideoListBean>() {
    var userBases: List<UserBaseInfoBean>? = null
    var videoCouponNum: Int = 0
}
