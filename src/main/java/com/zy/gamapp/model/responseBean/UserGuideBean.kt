package com.zy.gamapp.model.responseBean

/** A guide shown to a user: where ("FAMILY", "LIVE"), its text, and the family or live it points to. */
class UserGuideBean {
    var scene: String? = null
    var content: String? = null
    var family: FamilyInfo? = null
    var live: LiveInfo? = null
}
