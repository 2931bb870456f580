package com.zy.gamapp.model

import com.zy.gamapp.model.responseBean.FateMatchResponse

/**
 * One entry of the home top area: its key ("video_match", "customer", …), texts, pictures, where a
 * tap jumps (jumpType, jumpUrl), extra layout settings as JSON, and for video_match the match state.
 */
class HomeTop {
    var key: String = ""
    var name: String? = null
    var dsp: String? = null
    var icon: String? = null
    var backImg: String? = null
    var jumpType: Int = 0
    var jumpUrl: String = ""
    var extra: String? = null
    var fateData: FateMatchResponse? = null
}
