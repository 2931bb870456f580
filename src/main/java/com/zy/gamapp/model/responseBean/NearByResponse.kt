package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** A page of a home user list, and the number of free video call coupons the user holds. */
class NearByResponse : BaseResponse<NearByResponse>() {
    var userBases: List<UserBasesBean>? = null
    var videoCouponNum: Int = 0
}
