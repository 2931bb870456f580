/*
 * Response type holding tab channels and a recruit count; squareTabs is read-only outside, while
 * familyRecruitNum is publicly writable and defaults to 0.
 */
package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

class ChatSquareResponse : BaseResponse<ChatSquareResponse>() {
    var squareTabs: List<TabChannelBean>? = null
        private set
    var familyRecruitNum = 0

    class TabChannelBean {
        var familyId: Int? = null
            private set
        var groupId: String? = null
            private set
        val tab: String? = null
    }
}
