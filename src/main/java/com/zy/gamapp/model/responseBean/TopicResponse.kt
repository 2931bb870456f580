package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The server's tab lists: the home tabs and the live page's navigation tabs. */
class TopicResponse : BaseResponse<TopicResponse>() {
    var homeTabs: List<Topic>? = null
    var navigations: List<Topic>? = null

    /** One tab: its id, its code ("recommend", "live", "voiceParty", …), its titles, whether it is chosen first. */
    class Topic {
        var id: Int = 0
        var code: String? = null
        var name: String? = null
        var remake: String? = null
        var isSelected: Boolean = false
    }
}
