/*
 * Response type passing itself to BaseResponse; its four nullable properties have private setters,
 * so callers only read them, null until filled.
 */
package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

class BuildRelationsResponse : BaseResponse<BuildRelationsResponse>() {
    var userBase: UserBasesBean? = null
        private set
    var giftList: List<GiftListBean>? = null
        private set
    var configList: List<FamilyRelationConfig>? = null
        private set
    var disableInviteList: List<Int>? = null
        private set

}
