package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The user's privacy and exposure switches, and the setting menus the server offers. */
class PrivacySettingResponse : BaseResponse<PrivacySettingResponse>() {
    var privacyConf: PrivacyConf? = null
    var menuList: List<Menu> = ArrayList()

    class PrivacyConf {
        /** Cupid matching ("丘比特牵线") turned off. */
        var isNoDisturb: Boolean = false
        var isCoverVideo: Boolean = false
        var isCloseMatchVideo: Boolean = false
        var isCloseHighFace: Boolean = false
    }

    class Menu {
        var menuCode: String = ""
    }
}
