/*
 * Response type whose familySquareMembers list holds SquareMember entries, each pointing to a
 * BelongFamily and a UserBase; every nested property is nullable and starts null.
 */
package com.zy.gamapp.model.responseBean

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase
import com.zy.gamapp.network.model.responseBean.BaseResponse

class ChatSquareMembersResponse : BaseResponse<ChatSquareMembersResponse>() {
    /**
     * Unlike the nested properties this is val, so it has no setter at all and starts null.
     */
    val familySquareMembers: List<SquareMember>? = null

    class SquareMember {
        var createDate: Long? = null
            private set
        var userId: Int? = null
            private set
        var familyId: Int? = null
            private set
        var hideMyself: Boolean? = null
            private set
        var nickName: String? = null
            private set
        var family: BelongFamily? = null
            private set
        var userBase: UserBase? = null
            private set
    }

    class BelongFamily {
        var familyName: String? = null
            private set
        var userId: Int? = null
            private set
    }
}
