package com.zy.gamapp.family

import com.zy.gamapp.model.responseBean.BannerBean

/** The tabs of the family plaza and the banners above them. */
class PlazaTab {
    var appBannerList: List<BannerBean>? = null
}
