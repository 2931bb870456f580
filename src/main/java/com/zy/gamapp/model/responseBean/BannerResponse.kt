package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The banners of one place in the app, and a live room's action entries (actList). */
class BannerResponse : BaseResponse<BannerResponse>() {
    var appBannerList: List<BannerBean>? = null
    var actList: List<ActionBean>? = null

    /** An action entry of a live room: its icon, the page it opens and its caption. */
    class ActionBean {
        var icon: String? = null
        var h5url: String? = null
        var tips: String? = null
    }
}
