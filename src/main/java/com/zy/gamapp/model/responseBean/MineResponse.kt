/*
 * Holds the mine page's server answer as mutable properties and extends BaseResponse typed on
 * itself. userBaseInfo and userInfo are declared non-null and start as fresh empty objects, while
 * family starts null. The three nested classes group the profile, the two levels and the family.
 * Counts and switches default to 0 or false until set.
 */
package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The mine page's data: the user, their levels, counts, family and the page's switches. */
class MineResponse : BaseResponse<MineResponse>() {
    var userBaseInfo: UserBaseInfo = UserBaseInfo()
    var userInfo: LevelInfo = LevelInfo()
    /**
     * Nullable, unlike the two groups above; once present, a FamilyInfo defaults to id 0 and an
     * empty name.
     */
    var family: FamilyInfo? = null
    var badgeCount: Int = 0
    var inviteUrl: String? = null
    var isRealHumanAuthPopup: Boolean = false
    var isFinishedFirstRecharge: Boolean = false
    var showInvite: Int = 0
    var isShowBindInviteCode: Boolean = false
    var isBind: Boolean = false
    var iLikeCount: Int = 0
    var likeMeCount: Int = 0
    var viewMeCount: Int = 0
    var isHaveTaskRewardToObtain: Boolean = false
    var isExistBeginnerTask: Boolean = false
    var poupBindPhone: Boolean = false
    var nobleShow: Int = 0
    var crystalShow: Int = 0
    /** 1 the crystals are about to lapse, 2 a gift bag can be taken. */
    var crystalTipState: Int = 0
    var crystalLevel: Int = 0
    var decorateCardLevel: Int = 0
    var fullCardLevel: Int = 0
    var leftFreeBulletMsgCount: Int = 0
    var isHideMyself: Boolean = false
    var isNewUser: Boolean = false

    class UserBaseInfo {
        var userId: Long = 0
        var nickName: String? = null
        /** 1 the new nickname is being reviewed. */
        var nickNameStatus: Int = 0
        var headImgUrl: String? = null
        var gender: Int = 0
        var phone: String? = null
        var birthday: String? = null
        var birthdayOrigin: String? = null
        var city: String? = null
        var familyProvince: String? = null
        var isVipChecked: Boolean = false
        var isHideLevel: Boolean = false
        var decorateList: List<DressUp>? = null
    }

    class LevelInfo {
        /**
         * Both levels are Int? and start null, so an unset level can be told apart from level 0.
         */
        var charmLevel: Int? = null
        var richLevel: Int? = null
    }

    class FamilyInfo {
        var id: Int = 0
        var familyName: String = ""
    }
}
