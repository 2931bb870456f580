package com.zy.gamapp.family

import com.zy.gamapp.model.responseBean.BannerBean

/** The tabs of the family plaza and the banners above them. */
class PlazaTab {
    var appBannerList: List<BannerBean>? = null
    var tabs: List<Tab>? = null

    /** One tab: the pageType its families are asked for by, and its name. */
    class Tab {
        var pageType: Int = 0
        var tabName: String? = null
    }
}
