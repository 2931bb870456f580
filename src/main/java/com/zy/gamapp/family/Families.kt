package com.zy.gamapp.family

import com.zy.gamapp.model.responseBean.BannerBean

/** A page of families (plaza, search) with the banners shown above it. */
class Families {
    var appBannerList: List<BannerBean>? = null
    var familyList: List<Family>? = null
}
