package com.zy.gamapp.family

import com.zy.gamapp.model.responseBean.BannerBean

/** The banners shown on a family page. */
class FamilyBanner {
    var appBannerList: List<BannerBean>? = null
}
