package com.zy.gamapp.model.responseBean

/** A couple's memorial days: both avatars, since when and which day of their love, anniversaries. */
class MemorialResponse {
    var userHeadImg: String? = null
    var toUserHeadImg: String? = null
    var loversDate: String? = null
    var loversDay: Int = 0
    var guardLoversAnniversary: List<Anniversary>? = null

    /** One anniversary: its name, its date and the days left until it. */
    class Anniversary {
        var title: String? = null
        var anniversaryDate: String? = null
        var remainDays: Int = 0
    }
}
