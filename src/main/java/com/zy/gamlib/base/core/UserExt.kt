package com.zy.gamlib.base.core

/** What the app keeps of the signed-in user beside UserInfo, for the running process only. */
class UserExt {
    var nickname: String? = null
    var avatar: String? = null
    var age: Int = 0
    var gender: Int = 0
    var isVip: Boolean = false
    var isNewUser: Boolean = false
    var city: String? = null
    var familyProvince: String? = null
    var crystalLevel: Int = 0
    var decorateCardLevel: Int = 0
    var fullCardLevel: Int = 0
    var maxCardLevel: Int = 0
    var charmLevel: String = ""
    var richLevel: String = ""
    var isHideLevel: Boolean = false
    var hideMyself: Boolean = false
    var leftFreeBulletMsgCount: Int = 0
    var familyId: Int = 0
    var familyName: String = ""
}
