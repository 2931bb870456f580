package com.zy.gamapp.model.responseBean

/** A guide shown to a user: where ("FAMILY", "LIVE"), its text. */
class UserGuideBean {
    var scene: String? = null
    var content: String? = null
}
