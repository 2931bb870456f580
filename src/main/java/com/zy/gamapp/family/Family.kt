package com.zy.gamapp.family

/** A family as the server describes it in lists and recommendations. */
class Family {
    var id: Int = 0
    var familyName: String? = null
    var coverImage: String? = null
    var declaration: String? = null
    var memberNum: Int = 0
    /** The family's level, shown as its badge. */
    var familyLevel: Int = 0
}
